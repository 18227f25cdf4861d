package com.privorio.wallboxutils.bapi.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Read at runtime by PrivorioJsonProcessor.shouldExcludeNull; a class without it keeps nulls.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface JsonParamExcludeNulls {

    boolean exclude() default false;

}
