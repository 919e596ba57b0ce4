/*
 * Closure passed to the login-check aspect for mockLookResoving; when run, it ignores its argument
 * and calls mockLookResovingBody with the activity and join point stored at construction.
 */
package com.zaltavan.dratatro.app.mock.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MockInfoActivity$MockLookResolvingClosure extends AroundClosure {
    public MockInfoActivity$MockLookResolvingClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MockInfoActivity.mockLookResovingBody((MockInfoActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
