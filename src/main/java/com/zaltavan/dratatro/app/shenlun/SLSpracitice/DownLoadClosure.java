/*
 * Around-advice closure for the download join point: run takes the activity and join point from
 * its state array, passes them to SLSpecialActivity.performDownLoad and returns null.
 */
package com.zaltavan.dratatro.app.shenlun.SLSpracitice;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DownLoadClosure extends AroundClosure {
    public DownLoadClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        SLSpecialActivity.performDownLoad((SLSpecialActivity) this.state[0], (JoinPoint) this.state[1]);
        return null;
    }
}
