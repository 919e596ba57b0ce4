/*
 * Closure passed to the login-check aspect for buyMock; when run, it ignores its argument and
 * calls buyMockBody with the activity and join point stored at construction.
 */
package com.zaltavan.dratatro.app.mock.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MockInfoActivity$BuyMockClosure extends AroundClosure {
    public MockInfoActivity$BuyMockClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MockInfoActivity.buyMockBody((MockInfoActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
