/*
 * AspectJ around-closure for the feedback submit: run ignores its arguments and calls
 * submitFeedback with the activity and join point held in state, returning null.
 */
package com.zaltavan.dratatro.app.mine.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SuggestionsActivity$AjcClosure1 extends AroundClosure
{
  public SuggestionsActivity$AjcClosure1(Object[] state)
  {
    super(state);
  }
  
  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    SuggestionsActivity.submitFeedback((SuggestionsActivity)state[0], (JoinPoint)state[1]);
    return null;
  }
}
