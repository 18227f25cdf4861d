/*
 * Enumerates five entry point values, UNKNOWN among them; the enum carries no fields or methods of
 * its own.
 */
package com.google.android.libraries.navigation.internal.entrypoint;

import kotlin.enums.EnumEntriesKt;

public enum EntryPoint {
    UNKNOWN,

    NAVIGATION_MAP_CHEVRON,

    NAVIGATION_MENU,

    DIRECTIONS_PROMO,

    DIRECTIONS_TRIP_OPTION;

    static {
        EnumEntriesKt.enumEntries(values());
    }
}
