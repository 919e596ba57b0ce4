/*
 * Describes a tree: the top-level list holds nodes, and each node holds its own childrenList of
 * the same node type, so nesting can go to any depth. Every node carries a long id, a name and two
 * integer counts. A node's childrenList stays null unless a setter stores a list, so a walk over
 * the tree must stop on null as well as on an empty list.
 */
package com.zaltavan.dratatro.app.shenlun.bean;

import java.util.List;

public class SLPracticeTitleListBean {
    private List<ResultsBean> result;

    public List<ResultsBean> getResult() {
        return result;
    }

    public void setResult(List<ResultsBean> result) {
        this.result = result;
    }

    public static class ResultsBean {
        private long typeId;
        private String typeName;
        private int answeredCount;
        private int totalCount;
        private List<ResultsBean> childrenList;

        public long getTypeId() {
            return typeId;
        }

        public void setTypeId(long typeId) {
            this.typeId = typeId;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public int getAnsweredCount() {
            return answeredCount;
        }

        public void setAnsweredCount(int answeredCount) {
            this.answeredCount = answeredCount;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public List<ResultsBean> getChildrenList() {
            return childrenList;
        }

        public void setChildrenList(List<ResultsBean> childrenList) {
            this.childrenList = childrenList;
        }
    }
}
