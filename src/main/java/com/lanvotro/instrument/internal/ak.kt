package com.lanvotro.instrument.internal

import androidx.compose.runtime.SlotTable
import androidx.compose.runtime.saveable.SaveableStateRegistry
import unnamed.CompositionHolder
import unnamed.ValueHolder

/**
 * The casts here yield null, not an exception, on an unexpected type.
 */
class ak {

    // Reads the value behind a saveable provider through its captured fields.
    fun getValueFromProvider(value: Any?): Any? =
        ah.b(value, "this\$0", "value")
            ?: (ah.b<Any>(value, "\$valueState") as? ValueHolder<*>)?.value

    // The registry's provider map is private, so it is read by reflection.
    fun getValueProviders(registry: SaveableStateRegistry): Collection<Any?>? =
        (ah.b<Any>(
            registry,
            "\$\$delegate_0",
            "valueProviders"
        ) as? LinkedHashMap<*, *>)?.values

    companion object {
        /**
         * JvmStatic exposes a as a static method on ak for Java callers.
         */
        @JvmStatic
        fun a(composition: CompositionHolder): SlotTable? =
            ah.b<Any>(composition, "slotTable") as? SlotTable
    }
}
