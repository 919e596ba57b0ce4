/*
 * Closure for buyCourse. run ignores its argument array, calls buyCourseBody with the activity,
 * params bean and join point from state indexes 0 to 2, and returns null.
 */
package com.zaltavan.dratatro.app.testbank.activity;

import com.qualatec.commonlibrary.utils.H5ChapterEntity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BuyCourseClosure extends AroundClosure {
    public BuyCourseClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] clickLikeBody) {
        ArticleContentActivity.buyCourseBody((ArticleContentActivity) state[0], (H5ChapterEntity.ParamsBean) state[1], (JoinPoint) state[2]);
        return null;
    }
}
