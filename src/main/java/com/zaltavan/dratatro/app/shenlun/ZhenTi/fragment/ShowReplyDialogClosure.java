/*
 * Around closure that SLZhenTiLastFragment.showReplyDialog builds and hands to CheckLoginAspect.
 * run reads the state as fragment, boxed position and join point, unboxes the position with
 * Conversions.intValue and calls showReplyDialogImpl. The order must match the wrapper's array.
 */
package com.zaltavan.dratatro.app.shenlun.ZhenTi.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ShowReplyDialogClosure extends AroundClosure {

    public ShowReplyDialogClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SLZhenTiLastFragment fragment = (SLZhenTiLastFragment) state[0];
        int position = Conversions.intValue(state[1]);
        JoinPoint joinPoint = (JoinPoint) state[2];
        SLZhenTiLastFragment.showReplyDialogImpl(fragment, position, joinPoint);
        return null;
    }
}
