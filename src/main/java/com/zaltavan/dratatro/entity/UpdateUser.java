/*
 * Holds six text fields of a user's profile: name, gender, province, city, town and an exam type.
 * Each is a String with a getter and setter and no validation, and unset fields stay null.
 */
package com.zaltavan.dratatro.entity;

public class UpdateUser {
    /**
     * Gender is free text rather than a flag or enum, so whatever string the caller sets is kept
     * as it is.
     */
    private String gender;
    private String province;
    private String city;
    private String town;
    private String examType;
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getTown() {
        return town;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public String getExamType() {
        return examType;
    }

    public void setExamType(String examType) {
        this.examType = examType;
    }
}
