/*
 * Closure for goToComment. The state holds only the activity and the join point, which run passes
 * to goToCommentBody before returning null.
 */
package com.zaltavan.dratatro.app.testbank.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GoToCommentClosure extends AroundClosure {
    public GoToCommentClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] clickLikeBody) {
        ArticleContentActivity.goToCommentBody((ArticleContentActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
