/*
 * Holds the arguments captured by toItem and runs the real toItem body with them when the aspect
 * proceeds; the state order must be activity, boxed position, join point.
 */
package com.zaltavan.dratatro.app.shenlun.Correction;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class SLZhenTiAssessActivity$AjcClosure1 extends AroundClosure {
    public SLZhenTiAssessActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Unboxes the position with Conversions.intValue, and returns null because the wrapped
        // body is void.
        SLZhenTiAssessActivity.toItem_aroundBody0((SLZhenTiAssessActivity) state[0], Conversions.intValue(state[1]), (JoinPoint) state[2]);
        return null;
    }
}
