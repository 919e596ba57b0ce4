/*
 * Around closure that SLZhenTiLastFragment.deletePraise builds and hands to CheckLoginAspect. run
 * reads the state as fragment, boxed position, comment id and join point, unboxes the position
 * with Conversions.intValue and calls deletePraiseImpl. This order must match the array
 * deletePraise builds.
 */
package com.zaltavan.dratatro.app.shenlun.ZhenTi.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DeletePraiseClosure extends AroundClosure {

    public DeletePraiseClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SLZhenTiLastFragment fragment = (SLZhenTiLastFragment) state[0];
        int position = Conversions.intValue(state[1]);
        String id = (String) state[2];
        JoinPoint joinPoint = (JoinPoint) state[3];
        SLZhenTiLastFragment.deletePraiseImpl(fragment, position, id, joinPoint);
        return null;
    }
}
