package com.prinevio.azkarga.data

enum class RegionType {
    ES,
    PT
}
