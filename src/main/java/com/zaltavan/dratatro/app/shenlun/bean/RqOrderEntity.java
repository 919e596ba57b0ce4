/*
 * Carries five device and client strings and a list of goods entries. Each goods entry holds an
 * integer id, a string type and an integer number. Every field has a getter and setter that store
 * and return the value or reference as given, with no checks. Strings and the list stay null, and
 * an entry's integers stay zero, until their setters run.
 */
package com.zaltavan.dratatro.app.shenlun.bean;

import java.util.List;

public class RqOrderEntity {
    private String terminal;
    private String deviceCode;
    private String deviceType;
    private String deviceOperation;
    private String clientVersion;
    /**
     * Stays null until setGoodses is called, and the getter returns the same list object that the
     * setter received.
     */
    private List<GoodsesBean> goodses;

    public String getTerminal() {
        return terminal;
    }

    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceOperation() {
        return deviceOperation;
    }

    public void setDeviceOperation(String deviceOperation) {
        this.deviceOperation = deviceOperation;
    }

    public String getClientVersion() {
        return clientVersion;
    }

    public void setClientVersion(String clientVersion) {
        this.clientVersion = clientVersion;
    }

    public List<GoodsesBean> getGoodses() {
        return goodses;
    }

    public void setGoodses(List<GoodsesBean> goodses) {
        this.goodses = goodses;
    }

    public static class GoodsesBean {
        private int goodsId;
        private String goodsType;
        private int number;

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(String goodsType) {
            this.goodsType = goodsType;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }
    }
}
