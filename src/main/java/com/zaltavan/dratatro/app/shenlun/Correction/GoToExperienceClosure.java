/*
 * Closure passed to CheckLoginAspect by SLManualActivity.goToExperience. Its run casts state as
 * activity, AdvertiseBean and join point, which must match the array built there, then calls
 * goToExperienceImpl.
 */
package com.zaltavan.dratatro.app.shenlun.Correction;

import com.zaltavan.dratatro.app.dratezo.bean.AdvertiseBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GoToExperienceClosure extends AroundClosure {
    public GoToExperienceClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SLManualActivity.goToExperienceImpl((SLManualActivity) state[0],
                (AdvertiseBean) state[1], (JoinPoint) state[2]);
        return null;
    }
}
