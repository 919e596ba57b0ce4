// Replacement for OkGo 3.x DownloadManager (com.lzy.okgo.db): download records in an SQLite table.
package com.lzy.okgo.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DownloadManager extends SQLiteOpenHelper {
    private static final String TABLE = "download";
    private static DownloadManager instance;

    private DownloadManager() {
        super(OkGo.getInstance().getContext(), "okgo.db", null, 1);
    }

    public static synchronized DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (tag TEXT PRIMARY KEY, url TEXT, folder TEXT, filePath TEXT,"
                + " fileName TEXT, fraction REAL, totalSize INTEGER, currentSize INTEGER, status INTEGER,"
                + " priority INTEGER, date INTEGER, extra1 BLOB)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public List<Progress> getAll() {
        return query(null, null);
    }

    public List<Progress> getFinished() {
        return query("status = ?", new String[]{String.valueOf(Progress.FINISH)});
    }

    public Progress get(String tag) {
        List<Progress> list = query("tag = ?", new String[]{tag});
        return list.isEmpty() ? null : list.get(0);
    }

    public void replace(Progress progress) {
        ContentValues values = new ContentValues();
        values.put("tag", progress.tag);
        values.put("url", progress.url);
        values.put("folder", progress.folder);
        values.put("filePath", progress.filePath);
        values.put("fileName", progress.fileName);
        values.put("fraction", progress.fraction);
        values.put("totalSize", progress.totalSize);
        values.put("currentSize", progress.currentSize);
        values.put("status", progress.status);
        values.put("priority", progress.priority);
        values.put("date", progress.date);
        // Only extra1 goes into the row here, while OkGo's download record also stores extra2,
        // extra3 and the request.
        values.put("extra1", toBytes(progress.extra1));
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void delete(String tag) {
        getWritableDatabase().delete(TABLE, "tag = ?", new String[]{tag});
    }

    private List<Progress> query(String selection, String[] args) {
        List<Progress> list = new ArrayList<>();
        try (Cursor c = getReadableDatabase().query(TABLE, null, selection, args, null, null, "date, tag")) {
            while (c.moveToNext()) {
                Progress p = new Progress();
                p.tag = c.getString(c.getColumnIndexOrThrow("tag"));
                p.url = c.getString(c.getColumnIndexOrThrow("url"));
                p.folder = c.getString(c.getColumnIndexOrThrow("folder"));
                p.filePath = c.getString(c.getColumnIndexOrThrow("filePath"));
                p.fileName = c.getString(c.getColumnIndexOrThrow("fileName"));
                p.fraction = c.getFloat(c.getColumnIndexOrThrow("fraction"));
                p.totalSize = c.getLong(c.getColumnIndexOrThrow("totalSize"));
                p.currentSize = c.getLong(c.getColumnIndexOrThrow("currentSize"));
                p.status = c.getInt(c.getColumnIndexOrThrow("status"));
                p.priority = c.getInt(c.getColumnIndexOrThrow("priority"));
                p.date = c.getLong(c.getColumnIndexOrThrow("date"));
                p.extra1 = fromBytes(c.getBlob(c.getColumnIndexOrThrow("extra1")));
                list.add(p);
            }
        }
        return list;
    }

    private static byte[] toBytes(Serializable value) {
        if (value == null) {
            return null;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    private static Serializable fromBytes(byte[] data) {
        if (data == null) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data))) {
            return (Serializable) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
    }
}
