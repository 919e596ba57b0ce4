/*
 * Closure that wraps doSubmitAction for around advice: run ignores its argument and calls
 * doSubmitActionBody on the activity held in state slot 0, passing the join point from slot 1.
 */
package com.zaltavan.dratatro.app.shenlun.ZhenTi;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SLZhenTiCommitActivity$AjcClosure3 extends AroundClosure {
    public SLZhenTiCommitActivity$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ((SLZhenTiCommitActivity) state[0]).doSubmitActionBody((JoinPoint) state[1]);
        return null;
    }
}
