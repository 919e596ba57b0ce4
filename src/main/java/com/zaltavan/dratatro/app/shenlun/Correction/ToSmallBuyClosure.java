/*
 * Closure passed to CheckLoginAspect by SLManualActivity.toSmallBuy. Its run takes the activity
 * and join point from state, calls toSmallBuyImpl and returns null.
 */
package com.zaltavan.dratatro.app.shenlun.Correction;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ToSmallBuyClosure extends AroundClosure {
    public ToSmallBuyClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SLManualActivity.toSmallBuyImpl((SLManualActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
