/*
 * Immutable pair of two Int counts, compared by value.
 */
package com.privorio.sdk.model

data class TotalSessionsInfo(val last: Int, val size: Int)
