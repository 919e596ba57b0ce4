/*
 * Holds the fragment and its JoinPoint, in that order, as closure state; run ignores its argument
 * array, calls standardActionImpl with them and returns null.
 */
package com.zaltavan.dratatro.app.shenlun.SLSpracitice.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class StandardActionClosure extends AroundClosure {
  public StandardActionClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    SLSpecialLastFragment.standardActionImpl((SLSpecialLastFragment)state[0], (JoinPoint)state[1]);
    return null;
  }
}
