// Replacement for MVPArt 2.x me.jessyan.art.mvp.Message: a result handed back to an IView.
package me.jessyan.art.mvp;

import android.os.Handler;
import android.os.Looper;

public final class Message {
    public int what;
    public Object obj;
    private IView target;

    public static Message obtain(IView target, Object obj) {
        Message message = new Message();
        message.target = target;
        message.obj = obj;
        return message;
    }

    public IView getTarget() {
        return target;
    }

    /**
     * Calls target.handleMessage(this) on the main thread.
     */
    public void handleMessageToTarget() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            target.handleMessage(this);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> target.handleMessage(this));
        }
    }
}
