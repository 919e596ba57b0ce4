package com.zaltavan.dratatro.helper;

import org.litepal.LitePal;
import org.litepal.crud.LitePalSupport;

import java.util.List;

/**
 * The app's access to its LitePal tables.
 */
public class DbLitepalHelper {

    private static final DbLitepalHelper INSTANCE = new DbLitepalHelper();

    public static DbLitepalHelper getInstance() {
        return INSTANCE;
    }

    public <T> List<T> findAllList(Class<T> modelClass) {
        return LitePal.findAll(modelClass);
    }

    /**
     * conditions[0] is the where clause with ? placeholders, the rest are its values.
     */
    public <T> List<T> findAllListWhere(Class<T> modelClass, String... conditions) {
        return LitePal.where(conditions).find(modelClass);
    }

    public <T extends LitePalSupport> void saveAllList(List<T> list) {
        LitePal.saveAll(list);
    }

    public void saveAsync(LitePalSupport model) {
        model.saveAsync();
    }

    public void update(LitePalSupport model, long id) {
        model.update(id);
    }
}
