/*
 * Holds the fragment and its join point in state, so that when the aspect proceeds, run casts them
 * and calls goToMineInfomationImpl, returning null.
 */
package com.zaltavan.dratatro.app.mine;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// aspectj
public class MineFragment$GoToMineInfomationClosure extends AroundClosure {
    public MineFragment$GoToMineInfomationClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        MineFragment.goToMineInfomationImpl((MineFragment) state[0], (JoinPoint) state[1]);
        return null;
    }
}
