/*
 * Response model whose result is a list of DbMessage rows; the list stays null if never set.
 */
package com.zaltavan.dratatro.entity;

import com.zaltavan.dratatro.entity.dbEntity.DbMessage;

import java.util.List;

public class MineMessageEntity extends BaseEntity {
    private List<DbMessage> result;

    public List<DbMessage> getResult() {
        return result;
    }

    public void setResult(List<DbMessage> result) {
        this.result = result;
    }
}
