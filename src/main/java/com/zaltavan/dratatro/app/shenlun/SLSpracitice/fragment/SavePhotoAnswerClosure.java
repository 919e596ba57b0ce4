/*
 * Holds the fragment, the boxed commit flag and the JoinPoint, in that order; run ignores its
 * argument array, unboxes the flag with Conversions.booleanValue, calls savePhotoAnswerImpl and
 * returns null.
 */
package com.zaltavan.dratatro.app.shenlun.SLSpracitice.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class SavePhotoAnswerClosure extends AroundClosure {
  public SavePhotoAnswerClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    SLSpecialLastFragment.savePhotoAnswerImpl((SLSpecialLastFragment)state[0], Conversions.booleanValue(state[1]), (JoinPoint)state[2]);
    return null;
  }
}
