/*
 * Class-level annotation kept at runtime, so reflection can read the layout resource id it
 * carries.
 */
package com.welvotra.charge.common.annotation;

import android.support.annotation.LayoutRes;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 *类的注解
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface ValueAnnotation {
    /**
     * Defaults to 0 when no layout is given.
     */
    @LayoutRes
    int value() default 0;
}
