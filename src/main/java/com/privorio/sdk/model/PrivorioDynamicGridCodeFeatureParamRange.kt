/*
 * Plain holder of start, end and step integers, compared by value as a data class.
 */
package com.privorio.sdk.model

data class PrivorioDynamicGridCodeFeatureParamRange(
    val start: Int,
    val end: Int,
    val step: Int
)
