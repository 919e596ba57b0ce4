/*
 * Wraps a list of test questions. Each ResultBean has an id, a type code, the question text and a
 * list of QuestionOptionListBean, and each option carries a label, a value and a selected flag.
 * The item and option classes implement Serializable but the outer wrapper does not, so single
 * questions can be serialized while the wrapper cannot.
 */
package com.zaltavan.dratatro.entity;

import java.io.Serializable;
import java.util.List;

public class TestQuestionsEntity {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Serializing this needs every element of questionOptionList to be serializable, which
     * QuestionOptionListBean is, and the List instance set here must be serializable too.
     */
    public static class ResultBean implements Serializable {
        private long questionId;
        private int type;
        private String question;
        /**
         * Stored by reference, so changes made through the getter, such as setSelected on an
         * option, change the same objects this question holds.
         */
        private List<QuestionOptionListBean> questionOptionList;

        public long getQuestionId() {
            return questionId;
        }

        public void setQuestionId(long questionId) {
            this.questionId = questionId;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public List<QuestionOptionListBean> getQuestionOptionList() {
            return questionOptionList;
        }

        public void setQuestionOptionList(List<QuestionOptionListBean> questionOptionList) {
            this.questionOptionList = questionOptionList;
        }

        /**
         * Implements Serializable so that a ResultBean holding these options can be serialized.
         */
        public static class QuestionOptionListBean implements Serializable {
            private String option;
            private String optionValue;
            /**
             * Defaults to false and is the only option field beyond the two strings; setSelected
             * changes it in place on the shared option object.
             */
            private boolean selected;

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

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}
