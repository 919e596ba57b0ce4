/*
 * Runs HomeZjztFragment.goToZhenTiBody as an AspectJ around-closure, so CheckLoginAspect can
 * decide whether the tap proceeds.
 */
package com.zaltavan.dratatro.app.testbank.fragment;

import org.aspectj.lang.JoinPoint;

public class GoToZhenTiClosure extends org.aspectj.runtime.internal.AroundClosure {

  public GoToZhenTiClosure(java.lang.Object[] args) {
    super(args);
  }

  @Override
  public java.lang.Object run(java.lang.Object[] args) {
    // The state array holds the fragment, the boxed position and the join point, in the order
    // goToZhenTi packs them; changing one side means changing the other.
    Object[] state = (Object[])this.state;
    com.zaltavan.dratatro.app.testbank.fragment.HomeZjztFragment.goToZhenTiBody((com.zaltavan.dratatro.app.testbank.fragment.HomeZjztFragment) state[0],org.aspectj.runtime.internal.Conversions.intValue(state[1]),(JoinPoint) state[2]);
    return null;
  }
}
