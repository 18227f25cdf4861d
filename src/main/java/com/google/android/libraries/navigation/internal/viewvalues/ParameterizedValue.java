/*
 * Value object whose identity is a ValueKey built from its runtime class and its constructor
 * arguments; equals and hashCode both delegate to that key. An instance is cacheable when any
 * argument is cacheable according to CacheableValues.
 */
package com.google.android.libraries.navigation.internal.viewvalues;

import com.google.android.libraries.navigation.SubclassesAreGetClassed;
import com.google.android.libraries.navigation.internal.viewbinding.Keyed;
import com.google.android.libraries.navigation.internal.viewbinding.ValueKey;

@SubclassesAreGetClassed
public class ParameterizedValue implements Keyed, CacheableValue {
  private final boolean cacheable;
  private final ValueKey key;

  public ParameterizedValue(Object[] objArr) {
    this(containsCacheable(objArr), objArr);
  }

  /**
   * Returns true at the first cacheable argument; an empty array yields false.
   */
  private static boolean containsCacheable(Object[] objArr) {
    for (Object arg : objArr) {
      if (CacheableValues.isCacheable(arg)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj instanceof ParameterizedValue) {
      ParameterizedValue parameterizedValue = (ParameterizedValue) obj;
      if (this.key.equals(parameterizedValue.key)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean isCacheable() {
    return this.cacheable;
  }

  @Override
  public final int hashCode() {
    return this.key.hashCode();
  }

  public ParameterizedValue(boolean z, Object[] objArr) {
    // getClass() gives the runtime subclass, so the key depends on the concrete type as well as
    // the arguments.
    this.key = new ValueKey(getClass(), objArr);
    this.cacheable = z;
  }
}
