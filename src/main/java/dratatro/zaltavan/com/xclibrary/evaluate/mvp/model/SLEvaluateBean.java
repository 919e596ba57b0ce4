/*
 * Carries the evaluation answers as plain fields of a request body: seven int codes, then a list
 * whose items each hold a type name, an int flag and a score. Nothing here validates a code or a
 * score. Unset ints stay 0, and mList stays null until a setter runs.
 */
package dratatro.zaltavan.com.xclibrary.evaluate.mvp.model;

import java.util.List;

/**
 * The evaluation answers sent to the server: one code per question and the scored types in mList.
 */
public class SLEvaluateBean {

    private int gender;
    private int age;
    private int profession;
    private int major;
    private int examType;
    private int examSubject;
    private int area;
    /**
     * The element type is the nested class named list, declared below.
     */
    private List<list> mList;

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getProfession() {
        return profession;
    }

    public void setProfession(int profession) {
        this.profession = profession;
    }

    public int getMajor() {
        return major;
    }

    public void setMajor(int major) {
        this.major = major;
    }

    public int getExamType() {
        return examType;
    }

    public void setExamType(int examType) {
        this.examType = examType;
    }

    public int getExamSubject() {
        return examSubject;
    }

    public void setExamSubject(int examSubject) {
        this.examSubject = examSubject;
    }

    public int getArea() {
        return area;
    }

    public void setArea(int area) {
        this.area = area;
    }

    public List<list> getMList() {
        return mList;
    }

    /**
     * setMList and setmList both replace the same field with the caller's list reference, so later
     * changes to that list show through getMList.
     */
    public void setMList(List<list> mList) {
        this.mList = mList;
    }

    public void setmList(List<list> mList) {
        this.mList = mList;
    }

    /**
     * One question type to score; isSlXc 0 scores 5 to 7, otherwise 10 to 14.
     */
    public static class list {

        private String typeName;
        private int isSlXc;
        /**
         * A primitive int, so an item built without setScore carries 0.
         */
        private int score;

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public int getIsSlXc() {
            return isSlXc;
        }

        public void setIsSlXc(int isSlXc) {
            this.isSlXc = isSlXc;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }
    }
}
