/*
 * Wraps a single planId that, unlike in Plan, cannot be null.
 */
package com.prinevio.azkarga.data.model.plans

data class PlanRequest(
    val planId: Int
)
