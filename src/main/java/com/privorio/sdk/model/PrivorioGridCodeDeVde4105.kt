/*
 * Holds one immutable set of grid-code settings: a reactive response time, a cos phi set point,
 * two operator enums, an over-frequency start, and paired trip thresholds and time delays for the
 * voltage and frequency stages.
 */
package com.privorio.sdk.model

/**
 * As a data class, two instances are equal only when every one of these fields matches.
 */
data class PrivorioGridCodeDeVde4105(
    val reactiveResponseTime: Int,
    val cosphiSetPoint: Float,
    val operatorReactiveMode: PrivorioGridCodeOperatorReactiveMode,
    val operatorPowerSetPoint: PrivorioGridCodeOperatorPowerSetPoint,
    val overFrequencyStart: Float,
    val underVoltageTrip: Float,
    val underVoltageTimeDelay: Float,
    val underVoltage2Trip: Float,
    val underVoltage2TimeDelay: Float,
    val overVoltageSt1Trip: Float,
    val overVoltageSt1TimeDelay: Float,
    val overVoltageSt2Trip: Float,
    val overVoltageSt2TimeDelay: Float,
    val overVoltageSt3Trip: Float,
    val overVoltageSt3TimeDelay: Float,
    val underFrequencySt1Trip: Float,
    val underFrequencySt1TimeDelay: Float,
    val overFrequencyTrip: Float,
    val overFrequencyTimeDelay: Float
)
