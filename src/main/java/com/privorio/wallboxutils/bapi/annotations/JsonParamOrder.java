/*
 * Runtime-visible class annotation listing JSON parameter names in order, which
 * PrivorioJsonProcessor.getParamOrder reads by reflection.
 */
package com.privorio.wallboxutils.bapi.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface JsonParamOrder {

    String[] paramsOrder();

}
