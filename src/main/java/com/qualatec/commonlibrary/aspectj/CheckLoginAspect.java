/*
 * Around advice runs in place of every method annotated with CheckLogin and lets the call through
 * only when BaseApplication finds a stored token. Otherwise it takes the host Activity from the
 * intercepted object, shows a toast and opens the login screen through StartUtil.
 */
package com.qualatec.commonlibrary.aspectj;

import android.app.Activity;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.qualatec.commonlibrary.base.BaseApplication;
import com.qualatec.commonlibrary.utils.LogUtil;
import com.qualatec.commonlibrary.utils.StartUtil;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * 功能描述: 拦截带有@CheckLogin注解的方法，未登录时跳转登录
 */
@Aspect
public class CheckLoginAspect {

    /**
     * 此处Pointcut的value值必须设置为需要注入的的注解的路径
     */
    private static final String POINTCUT_METHOD ="execution(@com.qualatec.commonlibrary.aspectj.CheckLogin * *(..))";

    private static final CheckLoginAspect INSTANCE = new CheckLoginAspect();

    /**
     * The one instance that the woven call sites use (the weaver adds this accessor to the aspect it weaves).
     */
    public static CheckLoginAspect aspectOf() {
        return INSTANCE;
    }

    //定义Pointcut *代表所有的返回类型，*代表所有的方法名,(..)表示任意参数
    @Pointcut(POINTCUT_METHOD)
    public void executionCheckLogin() {

    }
    /**
     * 已登录则继续执行原方法，否则提示并跳转登录
     */
    @Around("executionCheckLogin()")
    public Object weaveJoinPoint(ProceedingJoinPoint joinPoint) throws Throwable {
        LogUtil.e("aop拦截：executionCheckLogin");
        Activity activity = null;
        // The Fragment check comes second, so a Fragment target uses its host Activity, which is
        // null once the Fragment is detached.
        if(Activity.class.isInstance(joinPoint.getThis())){
            activity = (Activity) joinPoint.getThis();
        }
        if(Fragment.class.isInstance(joinPoint.getThis())){
            activity = ((Fragment) joinPoint.getThis()).getActivity();
        }
        // When not logged in, the original body never runs and the advice returns null as the
        // call's result.
        if (BaseApplication.isLogin()){
            return joinPoint.proceed();
        }else{
            Toast.makeText(activity, "请登录", Toast.LENGTH_SHORT).show();
            StartUtil.goLogin(activity);
        }
        return null;
    }

}
