/*
 * Adapts an md3 function to db by calling it with the item state. It also exposes that function
 * through FunctionDelegateProvider, so two wrappers can be compared by their delegates.
 */
package com.google.android.libraries.navigation.internal.wh;

import com.google.android.libraries.navigation.internal.nb.db;

import unnamed.FunctionDelegateProvider;
import unnamed.md3;
import unnamed.wd3;
import unnamed.x94;

// Wraps a function as a db; equality and hash follow the wrapped function.
final class bm implements FunctionDelegateProvider, db {
  private final md3 a;

  public bm(md3 function) {
    x94.k(function, "function");
    this.a = function;
  }

  /**
   * The result is whatever the wrapped function returns for this item state, with no caching.
   */
  @Override
  public final Object a(com.google.android.libraries.navigation.internal.nb.cq itemState) { return this.a.invoke(itemState); }

  @Override
  public final boolean b() { return false; }

  @Override
  public final boolean equals(Object other) {
    // Equal only to an object that is both a db and a FunctionDelegateProvider and whose delegate
    // x94.f reports equal to this one, whatever its concrete class.
    return other instanceof db && other instanceof FunctionDelegateProvider ? x94.f(this.a, ((FunctionDelegateProvider)other).getFunctionDelegate()) : false;
  }

  @Override
  public final wd3 getFunctionDelegate() { return this.a; }

  @Override
  public final int hashCode() { return this.a.hashCode(); }
}
