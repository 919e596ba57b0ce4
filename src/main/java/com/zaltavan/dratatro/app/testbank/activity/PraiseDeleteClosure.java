/*
 * Closure for praiseDelete. run casts state[1] to the parsed page entity and calls
 * praiseDeleteBody with it, the activity and the join point.
 */
package com.zaltavan.dratatro.app.testbank.activity;

import com.zaltavan.dratatro.entity.ArticleContentParamsEntity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PraiseDeleteClosure extends AroundClosure {
    public PraiseDeleteClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] clickLikeBody) {
        ArticleContentActivity.praiseDeleteBody((ArticleContentActivity) state[0], (ArticleContentParamsEntity) state[1], (JoinPoint) state[2]);
        return null;
    }
}
