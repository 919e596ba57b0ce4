/*
 * AspectJ around-closure: when proceeded, it calls zhuanXiangPiGaiBody with the XinKeActivity,
 * chapter params and join point held in state, ignoring run's own arguments.
 */
package com.zaltavan.dratatro.app.main;

import com.qualatec.commonlibrary.utils.H5ChapterEntity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ZhuanXiangPiGaiClosure2 extends AroundClosure {
    public ZhuanXiangPiGaiClosure2(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        XinKeActivity.zhuanXiangPiGaiBody((XinKeActivity) state[0], (H5ChapterEntity.ParamsBean) state[1], (JoinPoint) state[2]);
        return null;
    }
}
