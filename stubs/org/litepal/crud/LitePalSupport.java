// Replacement for LitePal's LitePalSupport (library not served): the base of models stored in a table named after their class.
package org.litepal.crud;

public class LitePalSupport {

    /** The row id, 0 while not saved. */
    long baseObjId;

    /** Inserts the model, or updates its row once it has one. */
    public boolean save() {
        ModelTable table = ModelTable.of(getClass());
        if (baseObjId > 0 && table.update(this, baseObjId) > 0) {
            return true;
        }
        return table.insert(this) != -1;
    }

    public void saveAsync() {
        new Thread(this::save).start();
    }

    /** Writes this model's values into the row with the given id. */
    public int update(long id) {
        return ModelTable.of(getClass()).update(this, id);
    }
}
