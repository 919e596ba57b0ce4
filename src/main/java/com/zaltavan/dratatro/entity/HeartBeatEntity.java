/*
 * Declares no members of its own beyond what it inherits from BaseEntity.
 */
package com.zaltavan.dratatro.entity;

public class HeartBeatEntity extends BaseEntity {
}
