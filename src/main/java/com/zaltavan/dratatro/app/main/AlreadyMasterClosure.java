/*
 * Lets CheckLoginAspect's around advice run WebBannerActivity.alreadyMasterBody when it proceeds:
 * run ignores its argument, unpacks state in the order alreadyMaster packs it, and unboxes
 * state[3] to the boolean.
 */
package com.zaltavan.dratatro.app.main;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class AlreadyMasterClosure extends AroundClosure {

  public AlreadyMasterClosure(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    WebBannerActivity.alreadyMasterBody(((WebBannerActivity) state[0]), ((java.lang.String) state[1]), ((java.lang.String) state[2]), Conversions.booleanValue(state[3]), ((JoinPoint) state[4]));
    return null;
  }

}
