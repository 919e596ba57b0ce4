/*
 * Around closure that SLZhenTiLastFragment.standardAction hands to CheckLoginAspect. run reads the
 * fragment and the join point from the state array, in that order, calls standardActionImpl and
 * returns null.
 */
package com.zaltavan.dratatro.app.shenlun.ZhenTi.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class StandardActionClosure extends AroundClosure {

    public StandardActionClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SLZhenTiLastFragment fragment = (SLZhenTiLastFragment) state[0];
        JoinPoint joinPoint = (JoinPoint) state[1];
        SLZhenTiLastFragment.standardActionImpl(fragment, joinPoint);
        return null;
    }
}
