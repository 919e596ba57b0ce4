// Replacement for LitePal's FluentQuery (library not served): a where clause with its values, run by find().
package org.litepal;

import org.litepal.crud.ModelTable;

import java.util.Arrays;
import java.util.List;

public class FluentQuery {

    private final String[] mConditions;

    FluentQuery(String[] conditions) {
        mConditions = conditions;
    }

    public <T> List<T> find(Class<T> modelClass) {
        String selection = mConditions.length > 0 ? mConditions[0] : null;
        String[] args = mConditions.length > 1 ? Arrays.copyOfRange(mConditions, 1, mConditions.length) : null;
        return ModelTable.of(modelClass).find(selection, args);
    }
}
