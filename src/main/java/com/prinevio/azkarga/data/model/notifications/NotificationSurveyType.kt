/*
 * Lists the survey types, and each one carries an integer code.
 */
package com.prinevio.azkarga.data.model.notifications

enum class NotificationSurveyType(val type: Int) {
    DEFAULT(1)
}
