package com.google.android.libraries.navigation.internal.entrypoint;

import unnamed.EnumEntryLists;

/**
 * Declaration order fixes each ordinal; UNKNOWN is ordinal zero.
 */
public enum EntryPoint {
    UNKNOWN,

    NAVIGATION_MAP_CHEVRON,

    NAVIGATION_MENU,

    DIRECTIONS_PROMO,

    DIRECTIONS_TRIP_OPTION;

    static {
        EnumEntryLists.create(values());
    }
}
