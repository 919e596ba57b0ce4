/*
 * Holds a list of nested entries with an id and a paper name, the same two string fields that
 * GetZtListEntity's entries have, though the classes are distinct types.
 */
package com.zaltavan.dratatro.entity;

import java.util.List;

public class MoreHotZtEntity {
    /**
     * Null until set; the stored list itself is returned.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        private String sysId;
        private String paperName;

        public String getSysId() {
            return sysId;
        }

        public void setSysId(String sysId) {
            this.sysId = sysId;
        }

        public String getPaperName() {
            return paperName;
        }

        public void setPaperName(String paperName) {
            this.paperName = paperName;
        }
    }
}
