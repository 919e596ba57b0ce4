/*
 * Plain data holder for an exam result report: an outer object with a status code, message,
 * timestamp and one ResultBean, which in turn carries score figures, counts and two lists of
 * nested beans. It has no logic. Every field starts at Java's default (0 for numbers, null for
 * strings and lists) and changes only through its setter, and every getter returns the stored
 * value or reference as is. Per-question rows sit in XcExamQuestionAnswerDTOListBean and per-type
 * summaries in XcExamEvaluationAnswerSituationDTOListBean. Each summary can hold a further list of
 * ChildSituationDTOListBean rows with the same six scalar fields, which gives a two-level tree.
 */
package com.zaltavan.dratatro.app.dratezo.bean;

import java.util.List;

public class ExamReportBean {

    private String message;
    /**
     * A single nested object, not a list, and null until setResult is called, so a caller reading
     * getResult().getScore() must handle a report whose result was never set.
     */
    private ResultBean result;
    private int status;
    /**
     * The timestamp is kept as a raw long; no unit conversion or formatting is applied here.
     */
    private long timestamp;

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getMessage() {
        return message;
    }

    public ResultBean getResult() {
        return result;
    }

    public int getStatus() {
        return status;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * ResultBean groups the summary figures and the two detail lists. The score is a String while
     * totalScore is an int, so comparing or adding them needs a parse step by the caller.
     * correctRate is a whole long, so a fractional rate such as 66.7 would have to be scaled or
     * rounded before it is set.
     */
    public static class ResultBean {
        private int answerTime;
        private String score;
        private int totalScore;
        private long correctRate;
        private String evaluationType;
        private long recordId;
        /**
         * rightAnswerCount and totalQuestionCount are independent ints. Nothing here keeps
         * rightAnswerCount at or below totalQuestionCount, or derives correctRate from them. For
         * example, setting 7 and 10 leaves correctRate at whatever was set separately, or 0 by
         * default.
         */
        private int rightAnswerCount;
        private int totalQuestionCount;
        private List<XcExamEvaluationAnswerSituationDTOListBean> xcExamEvaluationAnswerSituationDTOList;
        private List<XcExamQuestionAnswerDTOListBean> xcExamQuestionAnswerDTOList;

        public int getAnswerTime() {
            return answerTime;
        }

        public void setAnswerTime(int answerTime) {
            this.answerTime = answerTime;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public int getTotalScore() {
            return totalScore;
        }

        public void setTotalScore(int totalScore) {
            this.totalScore = totalScore;
        }

        public long getCorrectRate() {
            return correctRate;
        }

        public void setCorrectRate(long correctRate) {
            this.correctRate = correctRate;
        }

        public void setEvaluationType(String evaluationType) {
            this.evaluationType = evaluationType;
        }

        public void setRecordId(long recordId) {
            this.recordId = recordId;
        }

        public void setRightAnswerCount(int rightAnswerCount) {
            this.rightAnswerCount = rightAnswerCount;
        }

        public void setTotalQuestionCount(int totalQuestionCount) {
            this.totalQuestionCount = totalQuestionCount;
        }

        /**
         * Both list setters keep the caller's List object itself, so later adds or removes on that
         * list show through the getter. A null argument leaves the field null.
         */
        public void setXcExamEvaluationAnswerSituationDTOList(List<XcExamEvaluationAnswerSituationDTOListBean> xcExamEvaluationAnswerSituationDTOList) {
            this.xcExamEvaluationAnswerSituationDTOList = xcExamEvaluationAnswerSituationDTOList;
        }

        public void setXcExamQuestionAnswerDTOList(List<XcExamQuestionAnswerDTOListBean> xcExamQuestionAnswerDTOList) {
            this.xcExamQuestionAnswerDTOList = xcExamQuestionAnswerDTOList;
        }

        public String getEvaluationType() {
            return evaluationType;
        }

        public long getRecordId() {
            return recordId;
        }

        public int getRightAnswerCount() {
            return rightAnswerCount;
        }

        public int getTotalQuestionCount() {
            return totalQuestionCount;
        }

        public List<XcExamEvaluationAnswerSituationDTOListBean> getXcExamEvaluationAnswerSituationDTOList() {
            return xcExamEvaluationAnswerSituationDTOList;
        }

        public List<XcExamQuestionAnswerDTOListBean> getXcExamQuestionAnswerDTOList() {
            return xcExamQuestionAnswerDTOList;
        }

        /**
         * One row per answered question, with the question id, type id and answer time as ints.
         * rightOrNot is an int flag whose values are not checked here.
         */
        public static class XcExamQuestionAnswerDTOListBean {
            private int answerTime;
            private int questionId;
            private int rightOrNot;
            private int typeId;

            public void setAnswerTime(int answerTime) {
                this.answerTime = answerTime;
            }

            public void setQuestionId(int questionId) {
                this.questionId = questionId;
            }

            public void setRightOrNot(int rightOrNot) {
                this.rightOrNot = rightOrNot;
            }

            public void setTypeId(int typeId) {
                this.typeId = typeId;
            }

            public int getAnswerTime() {
                return answerTime;
            }

            public int getQuestionId() {
                return questionId;
            }

            public int getRightOrNot() {
                return rightOrNot;
            }

            public int getTypeId() {
                return typeId;
            }
        }

        /**
         * A summary row for one question type: right and total counts, answer time, a situation
         * String, and the type's id and name. The counts are stored as given and no ratio is
         * computed, so rightCount 3 with totalCount 4 stays two raw numbers for the caller to turn
         * into 75%.
         */
        public static class XcExamEvaluationAnswerSituationDTOListBean {
            private int answerTime;
            private int rightCount;
            private String situation;
            private int totalCount;
            private int typeId;
            private String typeName;
            /**
             * This optional second level is null until setChildSituationDTOList is called. The
             * child type has no list of its own, so the tree stops at two levels.
             */
            private List<ChildSituationDTOListBean> childSituationDTOList;

            public void setAnswerTime(int answerTime) {
                this.answerTime = answerTime;
            }

            public void setRightCount(int rightCount) {
                this.rightCount = rightCount;
            }

            public void setSituation(String situation) {
                this.situation = situation;
            }

            public void setTotalCount(int totalCount) {
                this.totalCount = totalCount;
            }

            public void setTypeId(int typeId) {
                this.typeId = typeId;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            public void setChildSituationDTOList(List<ChildSituationDTOListBean> childSituationDTOList) {
                this.childSituationDTOList = childSituationDTOList;
            }

            public int getAnswerTime() {
                return answerTime;
            }

            public int getRightCount() {
                return rightCount;
            }

            public String getSituation() {
                return situation;
            }

            public int getTotalCount() {
                return totalCount;
            }

            public int getTypeId() {
                return typeId;
            }

            public String getTypeName() {
                return typeName;
            }

            public List<ChildSituationDTOListBean> getChildSituationDTOList() {
                return childSituationDTOList;
            }

            /**
             * Holds the same six scalar fields as its parent row, without the nested list; typeId
             * is an int here, as in the parent.
             */
            public static class ChildSituationDTOListBean {
                private int answerTime;
                private int rightCount;
                private String situation;
                private int totalCount;
                private int typeId;
                private String typeName;

                public void setAnswerTime(int answerTime) {
                    this.answerTime = answerTime;
                }

                public void setRightCount(int rightCount) {
                    this.rightCount = rightCount;
                }

                public void setSituation(String situation) {
                    this.situation = situation;
                }

                public void setTotalCount(int totalCount) {
                    this.totalCount = totalCount;
                }

                public void setTypeId(int typeId) {
                    this.typeId = typeId;
                }

                public void setTypeName(String typeName) {
                    this.typeName = typeName;
                }

                public int getAnswerTime() {
                    return answerTime;
                }

                public int getRightCount() {
                    return rightCount;
                }

                public String getSituation() {
                    return situation;
                }

                public int getTotalCount() {
                    return totalCount;
                }

                public int getTypeId() {
                    return typeId;
                }

                public String getTypeName() {
                    return typeName;
                }
            }
        }
    }
}
