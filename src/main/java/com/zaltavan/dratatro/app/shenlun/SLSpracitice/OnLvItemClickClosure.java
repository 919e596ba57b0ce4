/*
 * Carries the activity, item position and join point through the login-check aspect; run unpacks
 * state slots 0 to 2, in the order onLvItemClick stores them, into onLvItemClickBody.
 */
package com.zaltavan.dratatro.app.shenlun.SLSpracitice;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class OnLvItemClickClosure extends AroundClosure {

    public OnLvItemClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SLSpecialListActivity.onLvItemClickBody((SLSpecialListActivity) state[0], Conversions.intValue(state[1]), (JoinPoint) state[2]);
        return null;
    }
}
