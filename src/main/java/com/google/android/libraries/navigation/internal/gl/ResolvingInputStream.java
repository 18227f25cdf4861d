/*
 * Deserializes an object stream and, once resolving is switched on, replaces each SerializedProxy
 * that carries a non-null cacheKey with the object the ObjectResolver returns for that key. Every
 * other object, including proxies with a null key, passes through unchanged.
 */
package com.google.android.libraries.navigation.internal.gl;

import j$.io.DesugarInputStream;
import j$.io.InputStreamRetargetInterface;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.OutputStream;

// Object stream that replaces instances of {@code SerializedProxy} that carry a key
// with the object the resolver returns for that key.
final class ResolvingInputStream extends ObjectInputStream implements InputStreamRetargetInterface {

  private final ObjectResolver cache;

  public ResolvingInputStream(InputStream inputStream, ObjectResolver cache) throws IOException {
    super(inputStream);
    this.cache = cache;
  }

  /**
   * ObjectInputStream calls resolveObject only after this has run, so until then proxies come back
   * from reads unreplaced.
   */
  public final void enableResolving() {
    enableResolveObject(true);
  }

  @Override
  public final Object resolveObject(Object object) throws IOException {
    if (object instanceof SerializedProxy) {
      SerializedProxy proxy = (SerializedProxy) object;
      if (proxy.cacheKey != null) {
        return cache.resolve(proxy.cacheKey);
      }
    }
    return object;
  }

  @Override
  public long transferTo(OutputStream outputStream) {
    return DesugarInputStream.transferTo(this, outputStream);
  }
}
