/*
 * Packages the fragment's exam-launch body as an AspectJ around-closure, so that an aspect can
 * decide whether to run it.
 */
package com.zaltavan.dratatro.app.testbank.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class SpecializedTrainingFragment$AjcClosure1 extends AroundClosure {
   public SpecializedTrainingFragment$AjcClosure1(Object[] args) {
      super(args);
   }

   public Object run(Object[] args) {
      Object[] state = this.state;
      // The state entries are read in the order goToTraningExam stores them: fragment, boxed
      // position, join point. Any change there must be mirrored here.
      SpecializedTrainingFragment.goToTraningExam_aroundBody0((SpecializedTrainingFragment)state[0], Conversions.intValue(state[1]), (JoinPoint)state[2]);
      return null;
   }
}
