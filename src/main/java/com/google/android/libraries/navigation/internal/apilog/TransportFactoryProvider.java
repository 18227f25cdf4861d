/*
 * Supplies a datatransport TransportFactory for the "cct" destination. On each call to a(), it
 * initializes TransportRuntime with the Context taken from the injected holder, then asks the
 * runtime for a new factory.
 */
package com.google.android.libraries.navigation.internal.apilog;

import android.content.Context;

import com.google.android.datatransport.TransportFactory;
import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.android.libraries.navigation.internal.aic.f;
import com.google.android.libraries.navigation.internal.aic.g;
import com.google.android.libraries.navigation.internal.aic.j;
import com.google.android.libraries.navigation.internal.aic.k;

/** Provides a TransportFactory instance for the 'cct' destination. */
public final class TransportFactoryProvider implements f {
  private final k contextHolder;

  public TransportFactoryProvider(k contextHolder) {
    this.contextHolder = contextHolder;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public Object a() {
    // Initialization has to come before TransportRuntime.getInstance(), which needs an initialized
    // runtime.
    TransportRuntime.initialize((Context) ((g) contextHolder).b);
    // Each call creates a new factory for the "cct" destination.
    TransportFactory factory = TransportRuntime.getInstance().newFactory("cct");
    j.d(factory);
    return factory;
  }
}
