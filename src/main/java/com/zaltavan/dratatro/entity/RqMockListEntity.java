/*
 * Declares no fields of its own; all it carries comes from BaseRqEntity.
 */
package com.zaltavan.dratatro.entity;

public class RqMockListEntity extends BaseRqEntity{
}
