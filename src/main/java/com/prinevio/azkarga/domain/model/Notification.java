/*
 * Models one inbox notification: its ids, type and category, message text, date, media links, an
 * actions string, its read and removal-selection state, and two optional NavigationButton entries.
 * compareTo orders instances by date, newest first, so sorting a list puts recent notifications at
 * the top. The class and its nested button both implement Serializable, so an instance can be
 * written out together with its buttons.
 */
package com.prinevio.azkarga.domain.model;

import java.io.Serializable;
import java.util.Date;

public class Notification implements Comparable<Notification>, Serializable {
    private String notificationId;
    private String messageId;
    private NotificationType notificationType;
    private NotificationCategoryType notificationCategoryType;
    private String message;
    /**
     * The date is kept twice, as text in dateString and as a Date in date; compareTo uses only
     * date.
     */
    private String dateString;
    private String url;
    private Date date;
    /**
     * Two boolean fields are declared on one line. survey is read and written only through
     * surveyRequired and setSurveyRequired, whose names differ from the field's name.
     */
    private boolean isRead, survey;
    private int position;
    private String image;
    private String video;
    private String actionsJson;
    private String richContent;
    private String messageIdInbox;
    private boolean isSelectedToRemove;
    private String codUsuario;
    private String groupMarker;
    private String category;
    private String subject;
    private String description;
    private String actionKey;
    private String preview;
    private boolean isDirectNavigation;
    private NavigationButton button;
    private NavigationButton button2;

    /**
     * Leaves every field at its default, to be filled in later through setters.
     */
    public Notification() {}

    /**
     * Sets seven fields. The rest, including notificationId, the category type and both buttons,
     * stay null or false.
     */
    public Notification(String messageId,
                        NotificationType notificationType,
                        String message,
                        String dateString,
                        String url,
                        Date date,
                        boolean isRead) {
        this.messageId = messageId;
        this.notificationType = notificationType;
        this.message = message;
        this.dateString = dateString;
        this.url = url;
        this.date = date;
        this.isRead = isRead;
    }

    @Override
    public int compareTo(Notification notification) {
         // Compares the other date with this one, the reverse of natural order. If this date is
         // earlier, other.date.compareTo(this.date) is positive and this sorts after the other,
         // which gives newest first. When either date is null the result is 0, so such an item
         // counts as equal to any other.
         if (getDate() != null && notification.getDate() != null) {
            return notification.getDate().compareTo(getDate());
        }
        return 0;
    }

    public String getActionKey() {
        return actionKey;
    }

    public String getActionsJson() {
        return actionsJson;
    }

    public NavigationButton getButton() {
        return button;
    }

    public NavigationButton getButton2() {
        return button2;
    }

    public String getCategory() {
        return category;
    }

    public String getCodUsuario() {
        return codUsuario;
    }

    public Date getDate() {
        return date;
    }

    public String getDateString() {
        return dateString;
    }

    public String getDescription() {
        return description;
    }

    public String getGroupMarker() {
        return groupMarker;
    }

    public String getImage() {
        return image;
    }

    /**
     * The matching setter is setDirectNavigation, not setIsDirectNavigation.
     */
    public boolean getIsDirectNavigation() {
        return isDirectNavigation;
    }

    public String getMessage() {
        return message;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getMessageIdInbox() {
        return messageIdInbox;
    }

    public NotificationCategoryType getNotificationCategoryType() {
        return notificationCategoryType;
    }

    public String getNotificationId() {
        return notificationId;
    }

    public NotificationType getNotificationType() {
        return notificationType;
    }

    public int getPosition() {
        return position;
    }

    public String getPreview() {
        return preview;
    }

    public String getRichContent() {
        return richContent;
    }

    public String getSubject() {
        return subject;
    }

    public String getUrl() {
        return url;
    }

    public String getVideo() {
        return video;
    }

    /**
     * False until set, both with the seven-argument constructor and with setRead.
     */
    public boolean isRead() {
        return isRead;
    }

    public boolean isSelectedToRemove() {
        return isSelectedToRemove;
    }

    public void setActionKey(String actionKey) {
        this.actionKey = actionKey;
    }

    public void setActionsJson(String actionsJson) {
        this.actionsJson = actionsJson;
    }

    /**
     * setButton and setButton2 store the given reference; passing null clears that button.
     */
    public void setButton(NavigationButton navigationButton) {
        this.button = navigationButton;
    }

    public void setButton2(NavigationButton navigationButton) {
        this.button2 = navigationButton;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCodUsuario(String codUsuario) {
        this.codUsuario = codUsuario;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setDateString(String dateString) {
        this.dateString = dateString;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDirectNavigation(boolean directNavigation) {
        this.isDirectNavigation = directNavigation;
    }

    public void setGroupMarker(String groupMarker) {
        this.groupMarker = groupMarker;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setMessageIdInbox(String messageIdInbox) {
        this.messageIdInbox = messageIdInbox;
    }

    public void setNotificationId(String notificationId) {
        this.notificationId = notificationId;
    }

    /**
     * Despite its name, this overload stores the value in notificationCategoryType. Java picks it
     * over the NotificationType overload by the argument's static type, and a bare null argument
     * is ambiguous and does not compile.
     */
    public void setNotificationType(NotificationCategoryType notificationCategoryType) {
        this.notificationCategoryType = notificationCategoryType;
    }

    public void setNotificationType(NotificationType notificationType) {
        this.notificationType = notificationType;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public void setRichContent(String richContent) {
        this.richContent = richContent;
    }

    public void setSelectedToRemove(boolean selectedToRemove) {
        isSelectedToRemove = selectedToRemove;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setSurveyRequired(boolean survey) {
        this.survey = survey;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public boolean surveyRequired() {
        return survey;
    }

    /**
     * An immutable triple of text, action and action detail for one button; all three fields are
     * final and set once in the constructor. It implements Serializable, so Notification, which
     * holds two of these, can be serialized.
     */
    public static class NavigationButton implements Serializable {
        private final String text;
        private final String action;
        private final String actionDetail;

        public NavigationButton(String text, String action, String actionDetail) {
            this.text = text;
            this.action = action;
            this.actionDetail = actionDetail;
        }

        public String getAction() {
            return action;
        }

        public String getActionDetail() {
            return actionDetail;
        }

        public String getText() {
            return text;
        }
    }
}
