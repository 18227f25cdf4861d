/*
 * Supplies the initializer that ServiceSupplier hands to its lazy authentication-service delegate,
 * through one shared INSTANCE that holds no state.
 */
package com.privorio.sdk.service;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ServiceSupplier$authService$2 extends Lambda<AuthServiceImpl> implements Function0<AuthServiceImpl> {
    public static final ServiceSupplier$authService$2 INSTANCE = new ServiceSupplier$authService$2();

    public ServiceSupplier$authService$2() {
        super(0);
    }

    @Override
    public final AuthServiceImpl invoke() {
        // Builds a fresh AuthServiceImpl on each call; the lazy delegate calls it only on first
        // access, so one instance is kept.
        return new AuthServiceImpl();
    }
}
