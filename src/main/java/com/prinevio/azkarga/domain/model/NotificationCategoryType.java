/*
 * Four notification categories, stored in Notification.notificationCategoryType.
 */
package com.prinevio.azkarga.domain.model;

public enum NotificationCategoryType {
    RECHARGE,
    RESERVE,
    NOVEDADES,
    OTHERS;
}
