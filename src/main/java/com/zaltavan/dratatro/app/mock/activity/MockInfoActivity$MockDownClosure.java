/*
 * Closure passed to the login-check aspect for mockDown; when run, it ignores its argument and
 * calls mockDownBody with the activity and join point stored at construction.
 */
package com.zaltavan.dratatro.app.mock.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MockInfoActivity$MockDownClosure extends AroundClosure {
    public MockInfoActivity$MockDownClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MockInfoActivity.mockDownBody((MockInfoActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
