/*
 * Holds one Cache instance, created when the holder is constructed.
 */
package com.google.android.libraries.navigation.internal.identitycache;

import unnamed.Cache;

public final class CacheHolder {
  public final Cache cache;

  public CacheHolder() {
    Cache cache = new Cache();
    this.cache = cache;
  }
}
