package com.prinevio.azkarga.data.model.help.model

import java.io.Serializable

class ResponseHelpR : Serializable
