/*
 * AspectJ around-closure: when proceeded, it replays a captured XinKeActivity call to
 * alreadyMasterBody from its state array, ignoring the args passed to run.
 */
package com.zaltavan.dratatro.app.main;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AlreadyMasterClosure2 extends AroundClosure {
    public AlreadyMasterClosure2(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // state[3] holds a boxed boolean, which Conversions unwraps; slots are read in fixed
        // order, so packing and unpacking must agree.
        XinKeActivity.alreadyMasterBody((XinKeActivity) state[0], (java.lang.String) state[1], (java.lang.String) state[2], org.aspectj.runtime.internal.Conversions.booleanValue(state[3]), (JoinPoint) state[4]);
        return null;
    }
}
