/*
 * Wraps one list of material ids; the setter keeps the caller's list object, so later changes to
 * that list show through the getter.
 */
package com.zaltavan.dratatro.entity;

import java.util.ArrayList;

public class RqMaterialEntity {
    private ArrayList<String> materialIds;

    public ArrayList<String> getMaterialIds() {
        return materialIds;
    }

    public void setMaterialIds(ArrayList<String> materialIds) {
        this.materialIds = materialIds;
    }
}
