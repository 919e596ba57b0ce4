/*
 * Wraps one result that carries three long identifiers: planId, taskId and relationId.
 */
package com.zaltavan.dratatro.entity;

public class PlanAgainTestEntity {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * Primitive longs default to 0, so an id that was never set reads as 0 and looks the same
         * as a real id of 0.
         */
        private long planId;
        private long taskId;
        private long relationId;

        public long getPlanId() {
            return planId;
        }

        public void setPlanId(long planId) {
            this.planId = planId;
        }

        public long getTaskId() {
            return taskId;
        }

        public void setTaskId(long taskId) {
            this.taskId = taskId;
        }

        public long getRelationId() {
            return relationId;
        }

        public void setRelationId(long relationId) {
            this.relationId = relationId;
        }
    }
}
