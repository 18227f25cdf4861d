/*
 * Enumerates three connection states; isDisplayActive is true only for
 * CONNECTED_AND_DISPLAY_ACTIVE, so plain CONNECTED reports false.
 */
package com.google.android.libraries.navigation.internal.connection.state;

import kotlin.enums.EnumEntriesKt;

public enum ConnectionState {
    DISCONNECTED,

    CONNECTED,

    CONNECTED_AND_DISPLAY_ACTIVE;

    static {
        EnumEntriesKt.enumEntries(values());
    }

    public final boolean isDisplayActive() {
        return CONNECTED_AND_DISPLAY_ACTIVE == this;
    }
}
