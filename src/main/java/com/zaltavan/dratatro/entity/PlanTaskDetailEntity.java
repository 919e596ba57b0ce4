/*
 * Wraps a list of task details in result. Each ResultBean pairs a long taskId and a name with the
 * integer codes status, recommendTime and relationType and a string relationId.
 */
package com.zaltavan.dratatro.entity;

import java.util.List;

public class PlanTaskDetailEntity {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        private long taskId;
        private String name;
        /**
         * status and relationType are bare int codes with no constants defined here, and both read
         * 0 when absent.
         */
        private int status;
        /**
         * recommendTime is an int whose unit this class does not state; it reads 0 when absent.
         */
        private int recommendTime;
        private int relationType;
        /**
         * relationId is a String here while PlanAgainTestEntity holds it as a long, so passing it
         * between the two needs a conversion.
         */
        private String relationId;

        public long getTaskId() {
            return taskId;
        }

        public void setTaskId(long taskId) {
            this.taskId = taskId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getRecommendTime() {
            return recommendTime;
        }

        public void setRecommendTime(int recommendTime) {
            this.recommendTime = recommendTime;
        }

        public int getRelationType() {
            return relationType;
        }

        public void setRelationType(int relationType) {
            this.relationType = relationType;
        }

        public String getRelationId() {
            return relationId;
        }

        public void setRelationId(String relationId) {
            this.relationId = relationId;
        }
    }
}
