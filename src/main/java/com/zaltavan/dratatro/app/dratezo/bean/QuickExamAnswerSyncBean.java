/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.zaltavan.dratatro.app.dratezo.bean;

public class QuickExamAnswerSyncBean {
}
