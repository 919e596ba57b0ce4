/*
 * Holds one question under result. Its nested type adds nothing to
 * SpecialPracticeBean.SpecialExamQusetionBean; it only gives that type a name inside this class.
 */
package com.zaltavan.dratatro.app.dratezo.bean;

public class PracticeRecordBean {
    private SpecialExamQusetionBean result;

    public SpecialExamQusetionBean getResult() {
        return result;
    }

    public void setResult(SpecialExamQusetionBean result) {
        this.result = result;
    }

    public static class SpecialExamQusetionBean extends SpecialPracticeBean.SpecialExamQusetionBean {
    }
}
