/*
 * An AspectJ around advice calls run to go on into praiseDeleteAroundBody with the activity, the
 * article's parameters and the join point saved in state.
 */
package com.zaltavan.dratatro.app.testbank.activity;

import com.zaltavan.dratatro.entity.ArticleContentParamsEntity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PraiseDeleteClosure2 extends AroundClosure {
    public PraiseDeleteClosure2(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        HotTopicContentActivity.praiseDeleteAroundBody((HotTopicContentActivity) state[0], (ArticleContentParamsEntity) state[1], (JoinPoint) state[2]);
        // run always answers null.
        return null;
    }
}
