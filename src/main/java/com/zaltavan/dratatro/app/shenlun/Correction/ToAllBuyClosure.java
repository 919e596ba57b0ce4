/*
 * Closure passed to CheckLoginAspect by SLManualActivity.toAllBuy. Its run takes the activity and
 * join point from state, calls toAllBuyImpl and returns null.
 */
package com.zaltavan.dratatro.app.shenlun.Correction;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ToAllBuyClosure extends AroundClosure {
    public ToAllBuyClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SLManualActivity.toAllBuyImpl((SLManualActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
