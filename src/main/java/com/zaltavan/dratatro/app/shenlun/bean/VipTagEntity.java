/*
 * Declares an empty type with no fields, constructors or methods of its own.
 */
package com.zaltavan.dratatro.app.shenlun.bean;

public class VipTagEntity {
}
