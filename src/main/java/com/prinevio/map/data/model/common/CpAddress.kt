/*
 * Serializable street address parts, each nullable and null until assigned, nested in
 * SupplyPointData.
 */
package com.prinevio.map.data.model.common

import java.io.Serializable

class CpAddress: Serializable {
    var streetName: String? = null
    var streetNum: String? = null
    var townName: String? = null
    var regionName: String? = null
}
