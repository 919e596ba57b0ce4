/*
 * Closure for praiseSave. run passes the captured activity, parsed page entity and join point to
 * praiseSaveBody; the casts need the exact order praiseSave packs.
 */
package com.zaltavan.dratatro.app.testbank.activity;

import com.zaltavan.dratatro.entity.ArticleContentParamsEntity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PraiseSaveClosure extends AroundClosure {
    public PraiseSaveClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] clickLikeBody) {
        ArticleContentActivity.praiseSaveBody((ArticleContentActivity) state[0], (ArticleContentParamsEntity) state[1], (JoinPoint) state[2]);
        return null;
    }
}
