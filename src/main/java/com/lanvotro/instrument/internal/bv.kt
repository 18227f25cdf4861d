/*
 * Attaches one shared view-event listener to each ViewEventSource reachable from the compositions
 * once page instrumentation ends successfully. On that event, compositions come from b.a() through
 * l.b, and their slot tables are searched for sources not yet recorded in e. Each event that g
 * accepts clears i and, when d.b() holds, passes h to d.e().
 */
package com.lanvotro.instrument.internal

import androidx.compose.runtime.saveable.SaveableStateRegistry
import java.util.WeakHashMap
import unnamed.ViewEventSource

internal class bv(
    private val a_4: ak,
    private val b: c,
    private val c: l,
    private val d: fb,
    pageLifecycle: r
) {

    /**
     * Used as a weak set of views that already have the listener, so the views are not kept alive
     * by it.
     */
    private val e = WeakHashMap<ViewEventSource, Void?>()
    /**
     * While this is true, g ignores events; it is held true while listeners are being attached.
     */
    private var f = true

    init {
        // Subscribes only when d.c() holds and d.f().h is set; otherwise no listener is ever
        // attached.
        if (d.c() && d.f().h) {
            pageLifecycle.a { event ->
                if (event == r.a.PAGE_INSTRUMENTATION_SUCCESSFUL_END) {
                    b.a()
                        .mapNotNull { view -> l.b(view) }
                        .forEach { composition ->
                            try {
                                var views = (ak.a(composition)?.L()?.asSequence()
                                    ?.filterIsInstance<ViewEventSource>() ?: emptySequence()).toSet()
                                // If the slot table holds no sources directly, the values of each
                                // registry's provider map are read as lists, and each list item is
                                // unwrapped by getValueFromProvider.
                                if (views.isEmpty()) {
                                    // Fall back to the values held by the saveable state registries' providers
                                    views = (ak.a(composition)?.L()?.asSequence()
                                        ?.filterIsInstance<SaveableStateRegistry>() ?: emptySequence())
                                        .map(a_4::getValueProviders)
                                        .filterNotNull()
                                        .flatten()
                                        .filterIsInstance<List<*>>()
                                        .flatten()
                                        .map(a_4::getValueFromProvider)
                                        .filterIsInstance<ViewEventSource>()
                                        .toSet()
                                }
                                // Sources already in e are skipped, so a repeated end event adds
                                // no duplicate listener.
                                views
                                    .filterNot { e.containsKey(it) }
                                    .also { toTrack ->
                                        if (toTrack.isNotEmpty()) {
                                            f = true
                                            toTrack.forEach { view ->
                                                e[view] = null
                                                view.addListener(g)
                                            }
                                            f = false
                                        }
                                    }
                            } catch (ignore: Throwable) {
                                // A failure during lookup or attachment still reopens g to events.
                                f = false
                            }
                        }
                }
            }
        }
    }

    /**
     * Acts only when f is clear, so events raised while listeners are being attached are ignored.
     */
    private val g = ViewEventSource.ViewEventListener { _, _, _ ->
        if (!f) {
            a(this)
        }
    }

    @Volatile
    private var h = ""

    @Volatile
    private var i = false

    fun a(): Boolean = i

    companion object {
        private fun a(tracker: bv) {
            tracker.i = false

            if (tracker.d.b()) {
                tracker.d.e().a(tracker.h)
            }
        }
    }
}
