/*
 * An AspectJ around advice calls run to go on into the activity's clickLike body,
 * clickLikeAroundBody, with the arguments it saved.
 */
package com.zaltavan.dratatro.app.testbank.activity;

import com.wx.goodview.GoodView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickLikeClosure2 extends AroundClosure {
    public ClickLikeClosure2(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The casts follow the constructor array's order: activity, GoodView, join point.
        HotTopicContentActivity.clickLikeAroundBody((HotTopicContentActivity) state[0], (GoodView) state[1], (JoinPoint) state[2]);
        return null;
    }
}
