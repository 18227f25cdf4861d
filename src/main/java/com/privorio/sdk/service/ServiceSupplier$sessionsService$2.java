/*
 * Supplies the initializer that ServiceSupplier hands to its lazy sessions-service delegate,
 * through one shared INSTANCE that holds no state.
 */
package com.privorio.sdk.service;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ServiceSupplier$sessionsService$2 extends Lambda<SessionServiceImpl> implements Function0<SessionServiceImpl> {
    public static final ServiceSupplier$sessionsService$2 INSTANCE = new ServiceSupplier$sessionsService$2();

    public ServiceSupplier$sessionsService$2() {
        super(0);
    }

    @Override
    public final SessionServiceImpl invoke() {
        // Builds a new SessionServiceImpl on each call; the lazy delegate calls it only on first
        // access, so one instance is kept.
        return new SessionServiceImpl();
    }
}
