/*
 * Around closure that SLZhenTiLastFragment.doPraise builds and hands to CheckLoginAspect. run
 * reads the state as fragment, boxed position, comment id and join point, unboxes the position
 * with Conversions.intValue and calls doPraiseImpl. This order must match the array doPraise
 * packs.
 */
package com.zaltavan.dratatro.app.shenlun.ZhenTi.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DoPraiseClosure extends AroundClosure {

    public DoPraiseClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SLZhenTiLastFragment fragment = (SLZhenTiLastFragment) state[0];
        int position = Conversions.intValue(state[1]);
        String commentId = (String) state[2];
        JoinPoint joinPoint = (JoinPoint) state[3];
        SLZhenTiLastFragment.doPraiseImpl(fragment, position, commentId, joinPoint);
        return null;
    }
}
