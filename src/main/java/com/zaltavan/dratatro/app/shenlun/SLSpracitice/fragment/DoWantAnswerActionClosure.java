/*
 * Holds the fragment and its JoinPoint, in that order, as closure state; run ignores its argument
 * array, calls doWantAnswerActionImpl with them and returns null.
 */
package com.zaltavan.dratatro.app.shenlun.SLSpracitice.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DoWantAnswerActionClosure extends AroundClosure {
  public DoWantAnswerActionClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    SLSpecialLastFragment.doWantAnswerActionImpl((SLSpecialLastFragment)state[0], (JoinPoint)state[1]);
    return null;
  }
}
