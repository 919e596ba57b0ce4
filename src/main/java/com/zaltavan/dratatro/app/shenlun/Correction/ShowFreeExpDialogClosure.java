/*
 * Closure passed to CheckLoginAspect by SLManualActivity.showFreeExpDialog. Its run casts state as
 * activity and join point, then calls showFreeExpDialogImpl and returns null.
 */
package com.zaltavan.dratatro.app.shenlun.Correction;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShowFreeExpDialogClosure extends AroundClosure {
    public ShowFreeExpDialogClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SLManualActivity.showFreeExpDialogImpl((SLManualActivity) state[0],
                (JoinPoint) state[1]);
        return null;
    }
}
