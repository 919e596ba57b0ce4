/*
 * Closure for zhuanXiangPiGai. run casts the captured state back to the activity, the H5 params
 * bean and the join point, calls zhuanXiangPiGaiBody and returns null.
 */
package com.zaltavan.dratatro.app.testbank.activity;

import com.qualatec.commonlibrary.utils.H5ChapterEntity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ZhuanXiangPiGaiClosure extends AroundClosure {
    public ZhuanXiangPiGaiClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] clickLikeBody) {
        ArticleContentActivity.zhuanXiangPiGaiBody((ArticleContentActivity) state[0], (H5ChapterEntity.ParamsBean) state[1], (JoinPoint) state[2]);
        return null;
    }
}
