/*
 * Holds one immutable set of protection settings as Float pairs, each trip threshold with its own
 * time delay, with one under-voltage, two over-voltage, two under-frequency and one over-frequency
 * stage.
 */
package com.privorio.sdk.model

data class PrivorioGridCodeUkG99(
    val underVoltageTrip: Float,
    val underVoltageTimeDelay: Float,
    val overVoltageSt1Trip: Float,
    val overVoltageSt1TimeDelay: Float,
    val overVoltageSt2Trip: Float,
    val overVoltageSt2TimeDelay: Float,
    val underFrequencySt1Trip: Float,
    val underFrequencySt1TimeDelay: Float,
    val underFrequencySt2Trip: Float,
    val underFrequencySt2TimeDelay: Float,
    val overFrequencyTrip: Float,
    val overFrequencyTimeDelay: Float,
    val lostOfMainTrip: Float,
    val lostOfMainTimeDelay: Float,
)
