/*
 * Carries one notification: an id, an integer content type, the message text, a date kept as
 * unparsed text, an integer readServer value and a URL. The only constructor takes all six values,
 * and setters can overwrite any of them afterward; nothing here validates or parses them.
 */
package com.prinevio.azkarga.data.model.notifications;

public class NotificationResponse {
    private String messageId;
    private int contentType;
    private String message;
    private String dateRest;
    private int readServer;
    private String url;

    /**
     * With no no-argument constructor, code that creates instances must supply every field; the
     * String arguments may still be null because none is checked.
     */
    public NotificationResponse(String messageId, int contentType, String message, String dateRest,
                                int readServer, String url) {
        this.messageId = messageId;
        this.contentType = contentType;
        this.message = message;
        this.dateRest = dateRest;
        this.readServer = readServer;
        this.url = url;
    }

    public int getContentType() {
        return contentType;
    }

    public String getDateRest() {
        return dateRest;
    }

    public String getMessage() {
        return message;
    }

    public String getMessageId() {
        return messageId;
    }

    public int getReadServer() {
        return readServer;
    }

    public String getUrl() {
        return url;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setDateRest(String dateRest) {
        this.dateRest = dateRest;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setReadServer(int readServer) {
        this.readServer = readServer;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
