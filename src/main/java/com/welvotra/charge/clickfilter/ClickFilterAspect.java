/*
 * Throttles clicks through AspectJ advice woven around three kinds of click handler: any
 * View.OnClickListener.onClick, the onClick wired from XML by the support AppCompat inflater, and
 * any method annotated with ButterKnife's @OnClick. A click runs only if at least one second has
 * passed since the last click that was let through. One static timestamp serves every woven
 * handler, so the limit is shared across all views rather than kept per button. Handlers annotated
 * with SkipClickFilter always run and leave the timestamp untouched.
 */
package com.welvotra.charge.clickfilter;

import android.util.Log;
import android.view.View;

import java.lang.reflect.Method;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;

/**
 * 防止连点的aop
 */
@Aspect
public class ClickFilterAspect {
    /**
     * 两次点击按钮之间的间隔，单位:毫秒，目前设置的是1秒
     */
    private static final Long clickInterval = 1000L;
    /**
     * 最后一次点击的时间
     */
    private static long lastClickTime = 0;

    private static int clickCount;
    /**
     * org.aspectj.lang.annotation.Pointcut 这里配置哪些方法需要被代理
     */
    private static final String CLICK_LISTENER_POINTCUT = "execution(* android.view.View.OnClickListener.onClick(..))";

    @Pointcut("execution(* android.view.View.OnClickListener.onClick(..))")
    public void onClickPointcuts() {
    }


    /**
     * xml布局中onClick的pointcuts
     */
    private static final String DECLARED_ONCLICK_POINTCUT = "execution(* android.support.v7.app.AppCompatViewInflater.DeclaredOnClickListener.onClick(..))";

    /**
     * Matches only listeners that the support library's AppCompatViewInflater creates for
     * android:onClick attributes.
     */
    @Pointcut(DECLARED_ONCLICK_POINTCUT)
    public void onClickInXmlPointcuts() {
    }

    /**
     * ButterKnife中onClick的pointcuts
     */
    private static final String BUTTERKNIFE_POINTCUT = "execution(@butterknife.OnClick * *(..))";

    @Pointcut(BUTTERKNIFE_POINTCUT)
    public void onClickInButterKnifePointcuts() {
    }


    /**
     * org.aspectj.lang.annotation.Around 需要拦截pointcut()中配置的方法
     *
     * @param JoinPoint
     * @throws Throwable
     */
    @Around("onClickPointcuts() || onClickInXmlPointcuts() || onClickInButterKnifePointcuts()")
    public void aroundClick(ProceedingJoinPoint JoinPoint) throws Throwable {
        Log.e("ClickFilterHook", "ProceedingJoinPoint");
        Object[] args = JoinPoint.getArgs();
        for (Object item : args) {
            if (item instanceof View) {
                View button = (View) item;
                break;
            }
        }
        MethodSignature signature = (MethodSignature) JoinPoint.getSignature();
        Method method = signature.getMethod();
        // The annotation is read from the intercepted method itself, so SkipClickFilter must be
        // placed on the onClick or @OnClick method.
        if (!method.isAnnotationPresent(SkipClickFilter.class)) {
            // A rapid click is dropped by never calling proceed(), so the original handler body
            // does not run at all.
            if (!isRapidClick(clickInterval)) {
                Log.e("ClickFilterHook", "1");
                JoinPoint.proceed();
            }
        } else {
            JoinPoint.proceed();
        }
    }

    /**
     * @return 是否连续点击
     */
    public boolean isRapidClick(long clickInterval) {
        long curClickTime = System.currentTimeMillis();


        long timeInterval = Math.abs(curClickTime - lastClickTime);
        if (timeInterval < clickInterval) {
            Log.e("ClickFilterHookeeeee", "3");
            return true;
        } else {
            // Only an accepted click moves the timestamp: after one accepted at 10,000 ms, a click
            // at 10,600 gives 600 < 1000 and is dropped, and one at 11,050 gives 1,050 and runs.
            lastClickTime = curClickTime;
            Log.e("ClickFilterHookeeeee", "4");
            return false;
        }
    }
}
