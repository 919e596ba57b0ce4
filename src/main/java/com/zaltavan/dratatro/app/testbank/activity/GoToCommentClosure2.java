/*
 * An AspectJ around advice calls run to go on into goToCommentAroundBody, the activity's
 * goToComment body.
 */
package com.zaltavan.dratatro.app.testbank.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GoToCommentClosure2 extends AroundClosure {
    public GoToCommentClosure2(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // run ignores args; state holds the activity, then the join point.
        HotTopicContentActivity.goToCommentAroundBody((HotTopicContentActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
