package com.zaltavan.dratatro.app.shenlun.Correction;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around closure for the service action: when the CheckLoginAspect advice proceeds, run takes the
 * activity and join point from the packed state array and calls toKefu_aroundBody2, which opens
 * ServiceActivity.
 */
public class SLCorrectingOrderChoseActivity$AjcClosure3 extends AroundClosure {
	
	public SLCorrectingOrderChoseActivity$AjcClosure3(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = (Object[])this.state;
		SLCorrectingOrderChoseActivity activity = (SLCorrectingOrderChoseActivity)state[0];
		SLCorrectingOrderChoseActivity.toKefu_aroundBody2(activity, (JoinPoint) state[1]);
		return null;
	}

}
