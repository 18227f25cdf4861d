/*
 * Ways an update can be applied; only NotAvailable carries an error, while Hotspot and Internal
 * leave it null.
 */
package com.privorio.sdk.charger.feature.software_update.domain

import com.privorio.wallboxutils.model.PrivorioError

sealed class SoftwareUpdateMethod(val error: PrivorioError? = null) {
    object Hotspot: SoftwareUpdateMethod()
    object Internal: SoftwareUpdateMethod()
    class NotAvailable(error: PrivorioError): SoftwareUpdateMethod(error)
}
