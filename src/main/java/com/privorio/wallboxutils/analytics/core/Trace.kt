/*
 * Builds analytics trace records with optional string parameters. Each value is a category prefix
 * joined to the type's value and lowercased in the default locale. For example, a ScreenType value
 * of Home yields screen_home.
 */
package com.privorio.wallboxutils.analytics.core

import java.util.Locale

sealed class Trace(val value: String, val params: HashMap<String, String>?) {
    class Screen(
        screen: ScreenType,
        params: HashMap<String, String>? = null
    ) : Trace(
        "screen_${screen.value}".lowercase(Locale.getDefault()),
        params
    )

    class Action(
        action: ActionType,
        params: HashMap<String, String>? = null
    ) : Trace(
        "action_${action.value}".lowercase(Locale.getDefault()),
        params
    )

    class Event(
        event: EventType,
        params: HashMap<String, String>? = null
    ) : Trace(
        "event_${event.value}".lowercase(Locale.getDefault()),
        params
    )

    class Error(
        error: ErrorType,
        params: HashMap<String, String>? = null
    ) : Trace(
        "error_${error.value}".lowercase(Locale.getDefault()),
        params
    )

    /**
     * Unlike the other kinds, this one uses the given value without a prefix and also carries a
     * level, a source and an optional throwable.
     */
    class InternalData(
        value: String,
        val level: TrackingLevel,
        val source: TrackingSource,
        val throwable: Throwable? = null,
        params: HashMap<String, String>? = null
    ) : Trace(value.lowercase(Locale.getDefault()), params)
}
