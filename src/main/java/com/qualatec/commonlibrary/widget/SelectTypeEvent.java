/*
 * Holds two public mutable strings, type and value, both set by the constructor.
 */
package com.qualatec.commonlibrary.widget;

/**
 * 选择类型事件，type 为选择的种类，value 为选中的值
 */
public class SelectTypeEvent {
    public String type;
    public String value;

    public SelectTypeEvent(String type, String value) {
        this.type = type;
        this.value = value;
    }
}
