/*
 * Reusable probe key that holds a plain object and matches stored Referent keys by object
 * identity.
 */
package com.google.android.libraries.navigation.internal.identitycache;

final class IdentityLookupKey implements Referent {
  public Object referent;

  public final void clear() {
    this.referent = null;
  }

  public final boolean equals(Object obj) {
    boolean equal = true;
    // A cleared key, whose referent is null, equals only itself, because referentsIdentical
    // rejects a null referent.
    if (this != obj) {
      if (obj instanceof Referent && WeakIdentityMap.referentsIdentical(this, (Referent)obj)) {
        equal = true;
      } else {
        equal = false;
      }
    }
    return equal;
  }

  public final Object get() {
    return this.referent;
  }

  public final int hashCode() {
    return System.identityHashCode(this.referent);
  }

  public IdentityLookupKey() {}
}
