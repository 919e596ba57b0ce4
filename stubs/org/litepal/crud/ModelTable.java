// Replacement part of LitePal (library not served): maps a model class to an SQLite table; values always go as parameters.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;

import org.litepal.LitePal;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The table is named after the class, a column after each String, number or boolean field; a field "id" holds the row id. */
public class ModelTable {

    private static final Map<Class<?>, ModelTable> TABLES = new HashMap<>();

    private final Class<?> mClass;
    private final List<Field> mColumns = new ArrayList<>();
    private Field mIdField;

    private ModelTable(Class<?> modelClass) {
        mClass = modelClass;
        // This stub creates the table on first use with CREATE TABLE IF NOT EXISTS and never
        // alters it, so a field added to a model later gets no column. LitePal builds its tables
        // from the litepal.xml mapping and upgrades them when that mapping's version rises.
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(modelClass.getSimpleName())
                .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                String type = sqlType(field.getType());
                if (type == null || (field.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) != 0) {
                    continue;
                }
                field.setAccessible(true);
                if (field.getName().equalsIgnoreCase("id")) {
                    mIdField = field;
                } else {
                    mColumns.add(field);
                    sql.append(", ").append(field.getName()).append(' ').append(type);
                }
            }
        }
        LitePal.getDatabase().execSQL(sql.append(')').toString());
    }

    public static synchronized ModelTable of(Class<?> modelClass) {
        ModelTable table = TABLES.get(modelClass);
        if (table == null) {
            table = new ModelTable(modelClass);
            TABLES.put(modelClass, table);
        }
        return table;
    }

    public <T> List<T> find(String selection, String[] args) {
        List<T> models = new ArrayList<>();
        // In this stub, rows come back sorted by id, whereas LitePal's find adds no ORDER BY
        // unless order() is called.
        try (Cursor cursor = LitePal.getDatabase().query(mClass.getSimpleName(), null, selection, args,
                null, null, "id")) {
            while (cursor.moveToNext()) {
                @SuppressWarnings("unchecked")
                T model = (T) mClass.getDeclaredConstructor().newInstance();
                long id = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
                if (model instanceof LitePalSupport) {
                    ((LitePalSupport) model).baseObjId = id;
                }
                setId(model, id);
                for (Field field : mColumns) {
                    int index = cursor.getColumnIndexOrThrow(field.getName());
                    if (!cursor.isNull(index)) {
                        field.set(model, read(cursor, index, field.getType()));
                    }
                }
                models.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return models;
    }

    long insert(LitePalSupport model) {
        long id = LitePal.getDatabase().insert(mClass.getSimpleName(), null, values(model));
        if (id != -1) {
            model.baseObjId = id;
            setId(model, id);
        }
        return id;
    }

    int update(LitePalSupport model, long id) {
        return LitePal.getDatabase().update(mClass.getSimpleName(), values(model), "id = ?",
                new String[]{String.valueOf(id)});
    }

    private ContentValues values(Object model) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : mColumns) {
                Object value = field.get(model);
                String column = field.getName();
                if (value == null) {
                    values.putNull(column);
                } else if (value instanceof Boolean) {
                    values.put(column, (Boolean) value ? 1 : 0);
                } else if (value instanceof Double || value instanceof Float) {
                    values.put(column, ((Number) value).doubleValue());
                } else if (value instanceof Number) {
                    values.put(column, ((Number) value).longValue());
                } else {
                    values.put(column, (String) value);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    private void setId(Object model, long id) {
        try {
            if (mIdField == null) {
                return;
            }
            Class<?> type = mIdField.getType();
            if (type == int.class || type == Integer.class) {
                mIdField.set(model, (int) id);
            } else if (type == long.class || type == Long.class) {
                mIdField.set(model, id);
            } else if (type == String.class) {
                mIdField.set(model, String.valueOf(id));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object read(Cursor cursor, int index, Class<?> type) {
        if (type == String.class) {
            return cursor.getString(index);
        } else if (type == int.class || type == Integer.class) {
            return cursor.getInt(index);
        } else if (type == long.class || type == Long.class) {
            return cursor.getLong(index);
        } else if (type == boolean.class || type == Boolean.class) {
            return cursor.getInt(index) != 0;
        } else if (type == float.class || type == Float.class) {
            return cursor.getFloat(index);
        }
        return cursor.getDouble(index);
    }

    /**
     * In this stub, only String, int, long, boolean, float and double, and their boxed forms, get
     * columns, and fields of any other type, such as Date or byte[], are skipped without error.
     * LitePal also stores those types.
     */
    private static String sqlType(Class<?> type) {
        if (type == String.class) {
            return "TEXT";
        } else if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == boolean.class || type == Boolean.class) {
            return "INTEGER";
        } else if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        return null;
    }
}
