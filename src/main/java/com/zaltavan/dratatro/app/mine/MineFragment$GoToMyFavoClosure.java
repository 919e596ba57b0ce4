/*
 * Around-closure whose run takes the fragment from state[0] and the JoinPoint from state[1], calls
 * goToMyFavoImpl with them, and returns null.
 */
package com.zaltavan.dratatro.app.mine;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// aspectj
public class MineFragment$GoToMyFavoClosure extends AroundClosure {
    public MineFragment$GoToMyFavoClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        MineFragment.goToMyFavoImpl((MineFragment) state[0], (JoinPoint) state[1]);
        return null;
    }
}
