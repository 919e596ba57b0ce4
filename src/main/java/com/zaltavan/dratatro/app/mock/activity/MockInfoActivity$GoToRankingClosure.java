/*
 * Closure passed to the login-check aspect for goToRanking; when run, it ignores its argument and
 * calls goToRankingBody with the activity and join point stored at construction.
 */
package com.zaltavan.dratatro.app.mock.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MockInfoActivity$GoToRankingClosure extends AroundClosure {
    public MockInfoActivity$GoToRankingClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MockInfoActivity.goToRankingBody((MockInfoActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
