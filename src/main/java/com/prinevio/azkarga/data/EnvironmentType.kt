package com.prinevio.azkarga.data

enum class EnvironmentType {
    DESA,
    INTG,
    PREP,
    PROD
}
