// Replacement for RxErrorHandler 2.x me.jessyan.rxerrorhandler.core.RxErrorHandler: hands errors to one listener.
package me.jessyan.rxerrorhandler.core;

import android.content.Context;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

public class RxErrorHandler {
    private final Context mContext;
    private final ResponseErrorListener mListener;

    public RxErrorHandler(Context context, ResponseErrorListener listener) {
        mContext = context;
        mListener = listener;
    }

    public void handleError(Throwable t) {
        mListener.handleResponseError(mContext, t);
    }
}
