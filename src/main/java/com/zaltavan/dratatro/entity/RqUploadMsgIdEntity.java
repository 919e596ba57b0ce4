/*
 * Carries a client id string and an int xcOrSl field.
 */
package com.zaltavan.dratatro.entity;

public class RqUploadMsgIdEntity {


    /**
     * clientid : 5555571
     * xcOrSl : 0
     */

    private String clientid;
    /**
     * Explicitly set to 0, the same as the int default, so it stays 0 unless setXcOrSl is called.
     */
    private int xcOrSl=0;

    public int getXcOrSl() {
        return xcOrSl;
    }

    public void setXcOrSl(int xcOrSl) {
        this.xcOrSl = xcOrSl;
    }

    public String getClientid() {
        return clientid;
    }

    public void setClientid(String clientid) {
        this.clientid = clientid;
    }
}
