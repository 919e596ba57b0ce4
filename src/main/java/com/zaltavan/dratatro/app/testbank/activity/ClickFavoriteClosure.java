/*
 * Closure for clickFavorite. run reads the activity, GoodView and join point from the captured
 * state, in the order clickFavorite packs them, and calls clickFavoriteBody.
 */
package com.zaltavan.dratatro.app.testbank.activity;

import com.wx.goodview.GoodView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickFavoriteClosure extends AroundClosure {
    public ClickFavoriteClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] clickLikeBody) {
        ArticleContentActivity.clickFavoriteBody((ArticleContentActivity) state[0], (GoodView) state[1], (JoinPoint) state[2]);
        return null;
    }
}
