/*
 * Around-closure whose run takes the fragment from state[0] and the JoinPoint from state[1], calls
 * gotoReportImpl with them, and returns null.
 */
package com.zaltavan.dratatro.app.mine;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// aspectj
public class MineFragment$GotoReportClosure extends AroundClosure {
    public MineFragment$GotoReportClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        MineFragment.gotoReportImpl((MineFragment) state[0], (JoinPoint) state[1]);
        return null;
    }
}
