/*
 * Holds a notification's id and description, both nullable and null until assigned.
 */
package com.prinevio.azkarga.domain.model

class LastNotification {
    var notificationDescription: String? = null
    var notificationId: Long? = null
}
