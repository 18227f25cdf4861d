/*
 * Reports a connection state fixed at DISCONNECTED. getState returns the constant directly, and
 * getStateBox returns a box that each instance builds once from a StateBoxFactory seeded with that
 * same value.
 */
package com.google.android.libraries.navigation.internal.connection.impl;

import com.google.android.libraries.navigation.internal.connection.state.ConnectionState;
import com.google.android.libraries.navigation.internal.connection.state.ConnectionStateProvider;
import com.google.android.libraries.navigation.internal.statebox.StateBox;
import com.google.android.libraries.navigation.internal.statebox.StateBoxFactory;

final class DisconnectedConnection implements ConnectionStateProvider {

    public DisconnectedConnection() {
    }

    /**
     * Built when the instance is created and then reused, so every getStateBox call on one
     * instance returns the same box.
     */
    private final StateBox stateBox = new StateBoxFactory(ConnectionState.DISCONNECTED).stateBox;

    @Override
    public final ConnectionState getState() {
        return ConnectionState.DISCONNECTED;
    }

    @Override
    public final StateBox getStateBox() {
        return stateBox;
    }
}
