/*
 * A no-op function object that takes Unit and returns Unit.
 */
package com.privorio.sdk.charger.feature.dynamic_grid_code.data

internal object DynamicGridCodeLogsCompletion : (Unit) -> Unit {
    override fun invoke(unit: Unit) = Unit
}
