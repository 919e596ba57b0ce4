/*
 * Wraps a call to PlanItemFragment.goToQuestionBody as an AspectJ around-closure: state holds the
 * fragment, boxed position and join point, which run unpacks in that order.
 */
package com.zaltavan.dratatro.app.plan;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class GoToQuestionClosure extends AroundClosure {
    public GoToQuestionClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PlanItemFragment.goToQuestionBody((PlanItemFragment) state[0],Conversions.intValue(state[1]), (JoinPoint) state[2]);
        return null;
    }
}
