/*
 * Declares one method that hands back an int time value.
 */
package com.zaltavan.dratatro.app.dratezo.intf;

/**
 * 快速测试或者分类练习里面选线  子类fragmrnt与父类的交互
 */
public interface OnTimeGetListenner {

    int getTimeFromActivity();

}
