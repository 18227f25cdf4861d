/*
 * A shared callback that takes Unit and does nothing when invoked.
 */
package com.privorio.sdk.charger.feature.dynamic_grid_code.data

internal object DynamicGridCodeAlertsNoOp : (Unit) -> Unit { override fun invoke(p1: Unit) {} }
