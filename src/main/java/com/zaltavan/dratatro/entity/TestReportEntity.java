/*
 * Wraps one test report. Its ResultBean holds encourage and star strings plus a list of
 * QuestionRecordListBean. Each record holds the question, the correct option, the user's answer,
 * an int right status, an analysis string and its own list of options. The report's
 * QuestionOptionListBean is a separate nested class with only option and optionValue, with no
 * selected flag. It is therefore not the same type as the option class in TestQuestionsEntity, and
 * values cannot be passed between the two without copying them.
 */
package com.zaltavan.dratatro.entity;

import java.io.Serializable;
import java.util.List;

public class TestReportEntity {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Not Serializable, while the record and option classes inside it are, so only single records
     * can be serialized.
     */
    public static class ResultBean {
        private String encourage;
        /**
         * A String, like star in SLSpecialLastEntity, so no numeric parsing happens here.
         */
        private String star;
        private List<QuestionRecordListBean> questionRecordList;

        public String getEncourage() {
            return encourage;
        }

        public void setEncourage(String encourage) {
            this.encourage = encourage;
        }

        public String getStar() {
            return star;
        }

        public void setStar(String star) {
            this.star = star;
        }

        public List<QuestionRecordListBean> getQuestionRecordList() {
            return questionRecordList;
        }

        public void setQuestionRecordList(List<QuestionRecordListBean> questionRecordList) {
            this.questionRecordList = questionRecordList;
        }

        /**
         * Implements Serializable, so serializing a record also needs its options list, and every
         * element in that list, to be serializable.
         */
        public static class QuestionRecordListBean implements Serializable {
            private String question;
            private String correctOption;
            private String userAnswer;
            /**
             * An int with no named constants here; it reads as 0 when never set.
             */
            private int rightStatus;
            private String analysis;
            /**
             * Stored by reference, not copied; null until set.
             */
            private List<QuestionOptionListBean> questionOptionList;

            public String getQuestion() {
                return question;
            }

            public void setQuestion(String question) {
                this.question = question;
            }

            public String getCorrectOption() {
                return correctOption;
            }

            public void setCorrectOption(String correctOption) {
                this.correctOption = correctOption;
            }

            public String getUserAnswer() {
                return userAnswer;
            }

            public void setUserAnswer(String userAnswer) {
                this.userAnswer = userAnswer;
            }

            public int getRightStatus() {
                return rightStatus;
            }

            public void setRightStatus(int rightStatus) {
                this.rightStatus = rightStatus;
            }

            public String getAnalysis() {
                return analysis;
            }

            public void setAnalysis(String analysis) {
                this.analysis = analysis;
            }

            public List<QuestionOptionListBean> getQuestionOptionList() {
                return questionOptionList;
            }

            public void setQuestionOptionList(List<QuestionOptionListBean> questionOptionList) {
                this.questionOptionList = questionOptionList;
            }

            /**
             * Declared inside QuestionRecordListBean, so outside code must name it as
             * TestReportEntity.ResultBean.QuestionRecordListBean.QuestionOptionListBean to avoid
             * confusion with the class of the same simple name in TestQuestionsEntity.
             */
            public static class QuestionOptionListBean implements Serializable {
                private String option;
                private String optionValue;

                public String getOption() {
                    return option;
                }

                public void setOption(String option) {
                    this.option = option;
                }

                public String getOptionValue() {
                    return optionValue;
                }

                public void setOptionValue(String optionValue) {
                    this.optionValue = optionValue;
                }
            }
        }
    }
}
