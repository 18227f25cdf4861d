/*
 * Holds one stored registration of a custom action type: a random UUID key, the type, when it was
 * last registered and when a push last arrived for it. The Database annotations map each field to
 * a column of the "custom_action" table. The registry stamps lastRegistered when a known type
 * registers again and stamps lastPush when a push for it is looked up, then writes the row back.
 * Identity rests on the id alone.
 */
package co.ralbevio.mobile.push.sdk.api.notification;

import co.ralbevio.mobile.push.sdk.util.Iso8601;
import co.ralbevio.mobile.push.sdk.util.db.Database;
import co.ralbevio.mobile.push.sdk.util.db.DateTypeTemplate;

import java.util.Date;
import java.util.UUID;

/**
 * Class for keeping track of custom action registrations.
 */
@Database.Table(name = "custom_action")
public class CustomAction
{

    /**
     * Primary key; equals and hashCode dereference it, so it must be non-null before objects are
     * compared or hashed.
     */
    @Database.Column(name = "custom_action_id", id = true, primaryKey = true, notNull = true)
    private String id;

    @Database.Column(name = "action_type", index = "ASC")
    private String actionType;

    @Database.Column(name = "last_registered", index = "ASC", typeTemplate = DateTypeTemplate.class)
    private Date lastRegistered;

    @Database.Column(name = "last_push", typeTemplate = DateTypeTemplate.class)
    private Date lastPush;

    /**
     * Defined as public to accommodate database helper
     */
    public CustomAction(){
        //do nothing
    }

    /**
     * All arg constructor
     */
    public CustomAction(String id, String actionType, Date lastRegistered, Date lastPush)
    {
        this.id = id;
        this.actionType = actionType;
        this.lastRegistered = lastRegistered;
        this.lastPush = lastPush;
    }

    /**
     * Constructor for new custom action details
     * @param actionType The action type being registered.
     */
    public CustomAction(String actionType){
        // A fresh UUID gives each new registration its own row key, while lastPush stays null
        // until the first push arrives.
        this.id = UUID.randomUUID().toString();
        this.actionType = actionType;
        this.lastRegistered = new Date();
    }

    public String getActionType()
    {
        return actionType;
    }

    public String getId()
    {
        return id;
    }

    public Date getLastPush()
    {
        return lastPush;
    }
    public Date getLastRegistered()
    {
        return lastRegistered;
    }

    public void setLastRegistered(){
        // Stamps the current time in memory only; the caller must pass the object to the table
        // access's update to persist it.
        lastRegistered = new Date();
    }

    public void setLastPush(){
        lastPush = new Date();
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }

        CustomAction that = (CustomAction) o;

        // Two records with the same action type but different ids are not equal.
        return id.equals(that.id);

    }
    @Override
    public int hashCode()
    {
        return id.hashCode();
    }

    @Override
    public String toString()
    {
        return "CustomAction{" +
                "id='" + id + '\'' +
                ", actionType=" + actionType +
                ", lastRegistered=" + Iso8601.toString(lastRegistered) +
                ", lastPush=" + Iso8601.toString(lastPush) +
                '}';
    }
}
