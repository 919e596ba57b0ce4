/*
 * Holds one password string; only the constructor sets it, and no setter can replace it later.
 */
package com.zaltavan.dratatro.entity;

public class RqSetEntity {
    private String password;

    public RqSetEntity(String password) {
        this.password = password;
    }

    public String getPassword() {
        return password;
    }
}
