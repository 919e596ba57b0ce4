/*
 * Declares a single no-argument callback for implementers to react to.
 */
package com.zaltavan.dratatro.app.dratezo.intf;

public interface OnDoCardListenner {

    void doCardActionCallBack();

}
