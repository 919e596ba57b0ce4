/*
 * Around-closure whose run takes the fragment from state[0] and the JoinPoint from state[1], calls
 * goToXinKeImpl with them, and returns null.
 */
package com.zaltavan.dratatro.app.mine;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// aspectj
public class MineFragment$GoToXinKeClosure extends AroundClosure {
    public MineFragment$GoToXinKeClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        MineFragment.goToXinKeImpl((MineFragment) state[0], (JoinPoint) state[1]);
        return null;
    }
}
