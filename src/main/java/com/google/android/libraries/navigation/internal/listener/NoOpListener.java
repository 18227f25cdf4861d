/*
 * Implements Listener with an onEvent that does nothing with any event.
 */
package com.google.android.libraries.navigation.internal.listener;

final class NoOpListener implements Listener {
    @Override
    public final void onEvent() {
    }

    public NoOpListener() {
    }
}
