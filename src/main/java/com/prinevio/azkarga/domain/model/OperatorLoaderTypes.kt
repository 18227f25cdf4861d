/*
 * Two operator loader types, used as the type of an OperatorLoaderFilter.
 */
package com.prinevio.azkarga.domain.model

enum class OperatorLoaderTypes {
    PRINEVIO,
    PRINEVIO_BP_PULSE
}
