/*
 * Around closure for the pay action: when the CheckLoginAspect advice proceeds, run takes the
 * activity and join point from the packed state array and calls toPay_aroundBody0.
 */
package com.zaltavan.dratatro.app.shenlun.Correction;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SLCorrectingOrderChoseActivity$AjcClosure1 extends AroundClosure {
	
	public SLCorrectingOrderChoseActivity$AjcClosure1(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = (Object[])this.state;
		SLCorrectingOrderChoseActivity activity = (SLCorrectingOrderChoseActivity)state[0];
		SLCorrectingOrderChoseActivity.toPay_aroundBody0(activity, (JoinPoint) state[1]);
		return null;
	}

}
