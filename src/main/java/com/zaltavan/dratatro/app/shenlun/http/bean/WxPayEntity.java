/*
 * Empty type with no fields or methods, so it carries no data.
 */
package com.zaltavan.dratatro.app.shenlun.http.bean;

public class WxPayEntity {
}
