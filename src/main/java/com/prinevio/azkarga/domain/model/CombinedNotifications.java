package com.prinevio.azkarga.domain.model;

import java.util.List;

/**
 * The notifications of one load, gathered into a single list.
 */
public class CombinedNotifications {
    private List<Notification> notificationList;

    public CombinedNotifications(List<Notification> notificationList) {
        this.notificationList = notificationList;
    }

    public List<Notification> getNotificationList() {
        return notificationList;
    }
}
