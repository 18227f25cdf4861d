/*
 * Pairs a nullable icon string with its tooltip text.
 */
package com.prinevio.azkarga.domain.model

import java.io.Serializable

class ToolTip : Serializable {
    var icon: String? = null
    var text: String? = null
}
