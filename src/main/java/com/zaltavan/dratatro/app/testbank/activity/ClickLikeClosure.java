/*
 * Closure for clickLike. run unpacks the captured activity, GoodView and join point and calls
 * clickLikeBody; its own argument array is not used.
 */
package com.zaltavan.dratatro.app.testbank.activity;

import com.wx.goodview.GoodView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickLikeClosure extends AroundClosure {
    public ClickLikeClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] clickLikeBody) {
        ArticleContentActivity.clickLikeBody((ArticleContentActivity) state[0], (GoodView) state[1], (JoinPoint) state[2]);
        return null;
    }
}
