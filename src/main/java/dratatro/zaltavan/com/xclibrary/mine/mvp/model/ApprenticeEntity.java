/*
 * Carries an apprentice count, a commission ratio kept as text, and a list of per-apprentice rows,
 * each with commission, consumption and phone text plus an int num. The outer object and its
 * nested MentoringVOListBean rows are plain holders: setters store whatever they are given and
 * getters return it, with no validation or derived values. apprenticeNum is not computed from the
 * list size, so the two can differ.
 */
package dratatro.zaltavan.com.xclibrary.mine.mvp.model;

import java.util.List;

public class ApprenticeEntity {

    private int apprenticeNum;
    /**
     * Held as a String, so callers must parse it before doing arithmetic with it.
     */
    private String commissionRatio;
    /**
     * Null until setMentoringVOList is called; the setter keeps the caller's list reference, so
     * later changes to that list show through getMentoringVOList.
     */
    private List<MentoringVOListBean> mentoringVOList;

    public int getApprenticeNum() {
        return apprenticeNum;
    }

    public void setApprenticeNum(int apprenticeNum) {
        this.apprenticeNum = apprenticeNum;
    }

    public String getCommissionRatio() {
        return commissionRatio;
    }

    public void setCommissionRatio(String commissionRatio) {
        this.commissionRatio = commissionRatio;
    }

    public List<MentoringVOListBean> getMentoringVOList() {
        return mentoringVOList;
    }

    public void setMentoringVOList(List<MentoringVOListBean> mentoringVOList) {
        this.mentoringVOList = mentoringVOList;
    }

    public static class MentoringVOListBean {

        private String apprenticeCommission;
        private String apprenticeConsume;
        private String apprenticePhone;
        private int num;

        public String getApprenticeCommission() {
            return apprenticeCommission;
        }

        public void setApprenticeCommission(String apprenticeCommission) {
            this.apprenticeCommission = apprenticeCommission;
        }

        public String getApprenticeConsume() {
            return apprenticeConsume;
        }

        public void setApprenticeConsume(String apprenticeConsume) {
            this.apprenticeConsume = apprenticeConsume;
        }

        public String getApprenticePhone() {
            return apprenticePhone;
        }

        public void setApprenticePhone(String apprenticePhone) {
            this.apprenticePhone = apprenticePhone;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }
}
