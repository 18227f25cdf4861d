/*
 * Mutable holder for a server reply made of a status code and its description, both kept as plain
 * strings, plus a list of NotificationResponse messages. Every field starts null until its setter
 * runs, and setMessageList stores the caller's list reference itself.
 */
package com.prinevio.azkarga.data.model.notifications;

import java.util.List;

public class GcmResponse {
    private String statusDescription;
    private String statusCode;
    private List<NotificationResponse> messageList;

    public List<NotificationResponse> getMessageList() {
        return messageList;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getStatusDescription() {
        return statusDescription;
    }

    public void setMessageList(List<NotificationResponse> messageList) {
        this.messageList = messageList;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setStatusDescription(String statusDescription) {
        this.statusDescription = statusDescription;
    }

}
