package com.prinevio.azkarga.data.model.weather

import java.io.Serializable

class Astro : Serializable
