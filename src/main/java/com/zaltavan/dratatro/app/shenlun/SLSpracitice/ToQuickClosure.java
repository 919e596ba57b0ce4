/*
 * Closure that calls SLCommitSuccessActivity.doToQuick when the around advice proceeds.
 */
package com.zaltavan.dratatro.app.shenlun.SLSpracitice;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ToQuickClosure extends AroundClosure {

    public ToQuickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // state is the {activity, joinPoint} array passed to the constructor, in that order; the
        // run argument is ignored.
        Object[] state = (Object[]) this.state;
        SLCommitSuccessActivity activity = (SLCommitSuccessActivity) state[0];
        SLCommitSuccessActivity.doToQuick(activity, (JoinPoint) state[1]);
        return null;
    }

}
