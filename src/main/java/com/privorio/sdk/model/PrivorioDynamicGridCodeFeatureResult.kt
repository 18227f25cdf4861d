/*
 * Wraps a list of parameter errors; equality compares the lists element by element.
 */
package com.privorio.sdk.model

data class PrivorioDynamicGridCodeFeatureResult(
    val failingParameters: List<PrivorioDynamicGridCodeFeatureParamError>
)
