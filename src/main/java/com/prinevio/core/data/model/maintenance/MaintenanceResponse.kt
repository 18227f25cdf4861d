package com.prinevio.core.data.model.maintenance

class MaintenanceResponse {
    var title: String? = null
    var message: String? = null
}
