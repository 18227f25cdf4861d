package co.ralbevio.mobile.push.sdk.api.notification;

import co.ralbevio.mobile.push.sdk.util.Iso8601;
import co.ralbevio.mobile.push.sdk.util.Logger;
import co.ralbevio.mobile.push.sdk.util.db.Database;
import co.ralbevio.mobile.push.sdk.util.db.DateTypeTemplate;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p/>
 * Class used to keep track of push action events that occurred before the push action was registered.
 * Once a push action is registered, the undelivered events stored here are handed to it.
 * <p/>
 */
@Database.Table(name = "recevied_push")
public class MissedAction
{

    private static final String TAG = "MissedAction";

    /**
     * Column names here must match the constants in MissedActionClassAccess, and the table name
     * must match its TABLE_NAME.
     */
    @Database.Column(name = "received_push_id", id = true, primaryKey = true, notNull = true)
    private String id;

    @Database.Column(name = "action_type", index = "ASC")
    private String actionType;

    @Database.Column(name = "action_name")
    private String actionName;

    @Database.Column(name = "attribution")
    private String attribution;

    @Database.Column(name = "mailing_id")
    private String mailingId;

    /**
     * Stored as JSON text of a string map. getPayload decodes it on every call.
     */
    @Database.Column(name = "payload")
    private String payload;

    @Database.Column(name = "from_notification")
    private boolean fromNotification;

    @Database.Column(name = "received", typeTemplate = DateTypeTemplate.class)
    private Date received;

    /**
     * A null delivered date marks the action as still waiting for a handler. Indexed for the
     * undelivered lookup.
     */
    @Database.Column(name = "delivered", index = "ASC", typeTemplate = DateTypeTemplate.class)
    private Date delivered;

    /**
     * Public constructor needed for the database helper to instantiate the object.
     */
    public MissedAction()
    {
    }

    /**
     * Creates a new missed action for use within the push handler.
     *
     * @param actionType       Received Action Type from the push event.
     * @param actionName       Received Action Name from the push event.
     * @param attribution      Received Attribution from the push event.
     * @param mailingId        Received Mailing Id from the push event.
     * @param payload          Received Payload as key value pairs from the push event.
     * @param fromNotification Whether the action came from a push notification tray, or silent push.
     */
    public MissedAction(String actionType, String actionName, String attribution, String mailingId,
                        Map<String, String> payload, boolean fromNotification)
    {
        this.id = UUID.randomUUID().toString();
        this.actionType = actionType;
        this.actionName = actionName;
        this.attribution = attribution;
        this.mailingId = mailingId;
        try
        {
            // payload must not be null: iterating its keys would throw NullPointerException, which
            // this catch does not handle. A JSON failure still saves the row, with an empty
            // payload.
            this.payload = mapOfStringsToString(payload);
        }
        catch (JSONException e)
        {
            Logger.e(TAG, "Unable to map payload to string.");
            this.payload = "{}"; //default to empty
        }
        this.fromNotification = fromNotification;
        // The received date is always now. delivered stays null until the action is replayed.
        this.received = new Date();
    }


    /**
     * Creates a missed action with all of its values, for use by the database.
     *
     * @param id               Key from the db table.
     * @param actionType       Received Action Type from the push event.
     * @param actionName       Received Action Name from the push event.
     * @param attribution      Received Attribution from the push event.
     * @param mailingId        Received Mailing Id from the push event.
     * @param payload          Received Payload as key value pairs from the push event.
     * @param fromNotification Whether the action came from a push notification tray, or silent push.
     * @param received         Date and time that the action entered the database; the current time if null.
     * @param delivered        Date and time that the action was delivered to it's respective action.
     */
    public MissedAction(String id, String actionType, String actionName, String attribution, String mailingId,
                        Map<String, String> payload, boolean fromNotification, Date received, Date delivered)
    {
        this.id = id;
        this.actionType = actionType;
        this.actionName = actionName;
        this.attribution = attribution;
        this.mailingId = mailingId;
        try
        {
            this.payload = mapOfStringsToString(payload);
        }
        catch (JSONException e)
        {
            Logger.e(TAG, "Unable to map payload to string.");
            this.payload = "{}"; //default to empty
        }
        this.fromNotification = fromNotification;
        // A null received date is replaced with the current time, so received is never null after
        // this constructor.
        this.received = (received == null ? new Date() : received);
        this.delivered = delivered;
    }

    /**
     * Converts a map of strings to a JSON string.
     *
     * @param map Map where key and value are strings or intended to print as strings.
     * @return {@link String} text containing the map saved as JSON.
     * @throws JSONException
     */
    public static String mapOfStringsToString(final Map<String, String> map) throws JSONException
    {
        JSONObject object = new JSONObject();
        // JSONObject.put with a null value drops the key. For example, {a=1, b=null} becomes
        // {"a":"1"}.
        for (String key : map.keySet())
        {
            object.put(key, map.get(key));
        }
        return object.toString();
    }

    /**
     * Converts a JSON string to a map of strings.
     *
     * @param text {@link String} containing a JSON object whose values are read as strings.
     * @return {@link Map}[{@link String}, {@link String}] with the same values stored in the string.
     * @throws JSONException
     */
    public static Map<String, String> stringToMapOfStrings(final String text) throws JSONException
    {
        // Throws JSONException on text that is not a JSON object. getString coerces non-string
        // values, so {"n":5} gives n="5".
        JSONObject object = new JSONObject(text);
        Map<String, String> map = new HashMap<String, String>();
        Iterator<String> iterator = object.keys();
        while (iterator.hasNext())
        {
            Object keyO = iterator.next();
            if (keyO instanceof String)
            {
                String key = (String) keyO;
                map.put(key, object.getString(key));
            }
        }
        return map;
    }

    public String getActionName()
    {
        return actionName;
    }

    public String getActionType()
    {
        return actionType;
    }

    public String getAttribution()
    {
        return attribution;
    }

    public Date getDelivered()
    {
        return delivered;
    }

    public boolean getFromNotification()
    {
        return fromNotification;
    }

    public String getId()
    {
        return id;
    }

    public String getMailingId()
    {
        return mailingId;
    }

    /**
     * Returns a new map on each call, so edits to it never change the stored payload. Undecodable
     * text yields an empty map.
     */
    public Map<String, String> getPayload()
    {
        try
        {
            return stringToMapOfStrings(payload);
        }
        catch (JSONException e)
        {
            Logger.e(TAG, "Unable to decode payload from string.");
        }

        //there was a problem decoding the string, return empty map
        return new HashMap<String, String>();
    }

    public Date getReceived()
    {
        return received;
    }

    /**
     * Sets the {@link #delivered} attribute to the date and time of the method call.
     */
    public void setDelivered()
    {
        // Stamps the current time. Once saved, the row no longer matches the undelivered lookup.
        this.delivered = new Date();
    }

    /**
     * Only models with a matching id are equal.
     *
     * @param o Other model to compare.
     * @return True if the {@link #id} attribute matches, false otherwise.
     */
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

        MissedAction that = (MissedAction) o;

        // Only the id is compared, so two actions with identical content but different ids are not
        // equal.
        return id.equals(that.id);

    }

    /**
     * Each objects uniqueness is only defined by the {@link #id} attribute.
     *
     * @return Hash code for the object.
     */
    @Override
    public int hashCode()
    {
        return id.hashCode();
    }

    @Override
    public String toString()
    {
        return "MissedAction{" +
                "id='" + id + '\'' +
                ", actionType=" + actionType +
                ", actionName=" + actionName +
                ", attribution=" + attribution +
                ", mailingId=" + mailingId +
                ", payload=" + payload +
                ", fromNotification=" + (fromNotification ? "Yes" : "No") +
                ", received=" + Iso8601.toString(received) +
                ", delivered=" + Iso8601.toString(delivered) +
                '}';
    }
}
