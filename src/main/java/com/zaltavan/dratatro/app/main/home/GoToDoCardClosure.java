/*
 * An AroundClosure that lets CheckLoginAspect proceed into goToDoCardAroundBody. run takes the
 * fragment and join point from state, ignores its args and returns null because the body returns
 * nothing.
 */
package com.zaltavan.dratatro.app.main.home;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GoToDoCardClosure extends AroundClosure {

    public GoToDoCardClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        APPHomeFragment.goToDoCardAroundBody((APPHomeFragment) state[0], (JoinPoint) state[1]);
        return null;
    }
}
