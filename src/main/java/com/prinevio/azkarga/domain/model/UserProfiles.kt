package com.prinevio.azkarga.domain.model

import java.io.Serializable

class UserProfiles : Serializable {
    var profileId: Long = 0
    var profileName: String? = null
    var active: Boolean? = null
}
