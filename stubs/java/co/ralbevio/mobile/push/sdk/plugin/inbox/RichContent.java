/*
 * Stand-in for the push SDK's inbox plugin, which the tree does not carry: one inbox message as
 * the local inbox store holds it. See RichContentDatabaseHelper. A message without actions holds an
 * empty id-to-action map.
 */
package co.ralbevio.mobile.push.sdk.plugin.inbox;

import java.util.Date;

import org.json.JSONObject;

public class RichContent {
    private String messageId;
    private String subject;
    private String preview;
    private String richContent;
    private JSONObject content;
    private JSONObject idToAction;
    private Date sendDate;
    private Date expirationDate;
    private Boolean isRead;
    private Boolean isDeleted;

    public RichContent(String messageId, String subject, String preview, String richContent, JSONObject content,
            JSONObject idToAction, Date sendDate, Date expirationDate, Boolean isRead, Boolean isDeleted) {
        this.messageId = messageId;
        this.subject = subject;
        this.preview = preview;
        this.richContent = richContent;
        this.content = content;
        this.idToAction = idToAction != null ? idToAction : new JSONObject();
        this.sendDate = sendDate;
        this.expirationDate = expirationDate;
        this.isRead = isRead;
        this.isDeleted = isDeleted;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getSubject() {
        return subject;
    }

    public String getPreview() {
        return preview;
    }

    public String getRichContent() {
        return richContent;
    }

    public JSONObject getContent() {
        return content;
    }

    public JSONObject getIdToAction() throws org.json.JSONException {
        return idToAction;
    }

    public Date getSendDate() {
        return sendDate;
    }

    public Date getExpirationDate() {
        return expirationDate;
    }

    public Boolean getIsRead() {
        return isRead;
    }

    public Boolean getIsDeleted() {
        return isDeleted;
    }

    /** True once the expiration date has passed; a message without one never expires. */
    public boolean getIsExpired() {
        return expirationDate != null && expirationDate.before(new Date());
    }
}
