/*
 * Bundles a mobile number, a password, a product code and a regSource value. All are set once by
 * the constructor and exposed only through getters, with no validation or trimming.
 */
package com.zaltavan.dratatro.entity;

public class LoginEntity {
    private String mobile;
    private String password;
    private String productCode;
    private String regSource;

    /**
     * All four parameters are strings, so passing two in the wrong order still compiles.
     */
    public LoginEntity(String mobile, String password, String productCode, String regSource) {
        this.mobile = mobile;
        this.password = password;
        this.productCode = productCode;
        this.regSource = regSource;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPassword() {
        return password;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getRegSource() {
        return regSource;
    }
}
