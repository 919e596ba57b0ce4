/*
 * Closure passed to CheckLoginAspect by SLManualActivity.toBigBuy. Its run takes the activity and
 * join point from state, calls toBigBuyImpl and returns null.
 */
package com.zaltavan.dratatro.app.shenlun.Correction;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ToBigBuyClosure extends AroundClosure {
    public ToBigBuyClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SLManualActivity.toBigBuyImpl((SLManualActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
