/*
 * Lets the advice around alreadyMaster proceed. The constructor keeps the state array built by the
 * wrapper, and run unpacks the activity, the two ids, the boxed flag and the join point into
 * alreadyMasterBody.
 */
package com.zaltavan.dratatro.app.testbank.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class AlreadyMasterClosure extends AroundClosure {
    public AlreadyMasterClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] clickLikeBody) {
        // The argument array of run is not used. Every value comes from the captured state, at the
        // same indexes and in the same order that alreadyMaster packs them.
        ArticleContentActivity.alreadyMasterBody((ArticleContentActivity) state[0], (String) state[1], (String) state[2], Conversions.booleanValue(state[3]), (JoinPoint) state[4]);
        return null;
    }
}
