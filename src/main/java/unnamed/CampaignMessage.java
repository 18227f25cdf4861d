/*
 * Turns a campaign JSON payload into an immutable message. fromJson first looks for exactly one
 * data message and, only when none is present, for exactly one in-app message; it checks the type
 * and then builds a DataCampaign or an InAppCampaign. The shared constructor reads campaign-level
 * fields from the outer JSON and message-level fields from the inner message object. It collects
 * every missing required field and throws a single ConstructionException at the end, which
 * fromJson turns into a null return. Static helpers build statistic event objects for any
 * PushMessage, in an experience-level form ("e") and a message-level form ("m").
 */
package unnamed;

import androidx.annotation.Nullable;

import com.melvalor.android.internal.util.SafetyUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class CampaignMessage implements PushMessage {
    /**
     * The raw payload is kept as given; equals compares messages by this object alone.
     */
    public final JSONObject json;

    public final String campaignName;
    public final String campaignId;
    public final String routingId;
    public final String experienceId;
    public final String experienceName;
    public final String id;
    /**
     * The only message string read without a "" fallback, so it stays null when absent.
     */
    @Nullable
    public final String contentHash;
    public final String targetName;
    /**
     * Null when neither the message nor the configured default gives a positive TTL.
     */
    @Nullable
    public final Date expiryDate;
    public final boolean controlGroup;
    public final boolean test;
    /**
     * Null rather than an empty array when no valid promoted item objects were found.
     */
    @Nullable
    public final JSONArray promotedItemKeys;
    public final JSONObject dataMap;

    @Nullable
    public static CampaignMessage fromJson(JSONObject json) {
        if (json == null || json.length() < 1) {
            MelvalorLogger.log(1000, "Campaign", null, "JSON null/empty");
            return null;
        }

        CampaignMessage campaignMessage;
        MelvalorLogger.log(4000, "Campaign", null, "JSON: ", json.toString());

        JSONArray messages = JsonUtil.optJSONArray(json, "mobileDataMessages");
        if (messages != null && messages.length() > 0) {
            // A payload with two data messages is rejected outright; the first one is not picked.
            if (messages.length() != 1) {
                MelvalorLogger.log(1000, "Campaign", null, String.valueOf(messages.length()), " Data Messages instead of 1");
                return null;
            }

            JSONObject messageJson = JsonUtil.getJSONObjectAt(messages, 0);
            if (messageJson == null) {
                MelvalorLogger.log(1000, "Campaign", null, "Data Message invalid, null or not a JSONObject");
                return null;
            }

            String type = JsonUtil.optString(messageJson, "type");
            if (!"evg_md".equals(type)) {
                MelvalorLogger.log(1000, "Campaign", null, "Data Message unexpected type: ", type);
                return null;
            }

            JSONObject dataJson = JsonUtil.optJSONObject(messageJson, "dataMap");
            // A missing dataMap is replaced with an empty object, so the constructor never reports
            // dataMap as missing for data campaigns.
            if (dataJson == null) dataJson = new JSONObject();

            try {
                campaignMessage = new DataCampaign(json, messageJson, dataJson);
            } catch (SafetyUtil.ConstructionException e) {
                return null;
            }
        } else {
            messages = JsonUtil.optJSONArray(json, "mobileUiMessages");
            if (messages != null && messages.length() > 0) {
                if (messages.length() != 1) {
                    MelvalorLogger.log(1000, "Campaign", null, String.valueOf(messages.length()), " In-App Messages instead of 1");
                    return null;
                }

                JSONObject messageJson = JsonUtil.getJSONObjectAt(messages, 0);
                if (messageJson == null) {
                    MelvalorLogger.log(1000, "Campaign", null, "In-App Message invalid, null or not a JSONObject");
                    return null;
                }

                String type = JsonUtil.optString(messageJson, "type");
                if (!"evg_mn".equals(type)) {
                    MelvalorLogger.log(1000, "Campaign", null, "In-App Message unexpected type: ", type);
                    return null;
                }

                try {
                    // Only the outer JSON and the message are passed; InAppCampaign uses the
                    // message object itself as its data map.
                    campaignMessage = new InAppCampaign(json, messageJson);
                } catch (SafetyUtil.ConstructionException e) {
                    return null;
                }
            } else {
                MelvalorLogger.log(2000, "Campaign", null, "Ignoring, no supported messages found");
                return null;
            }
        }

        return campaignMessage;
    }

    @Override
    public String getExperienceId() {
        return experienceId;
    }

    @Override
    public String getCampaignId() {
        return campaignId;
    }

    @Override
    public String getCampaignName() {
        return campaignName;
    }

    @Override
    @Nullable
    public JSONArray getPromotedItemKeys() {
        return promotedItemKeys;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CampaignMessage)) return false;
        CampaignMessage that = (CampaignMessage) o;
        return JsonUtil.areEqual(json, that.json);
    }

    @Override
    public boolean isControlGroup() {
        return controlGroup;
    }

    @Override
    public JSONObject getData() {
        return dataMap;
    }

    public String getTargetName() {
        return targetName;
    }

    @Override
    public int hashCode() {
        // Hashes the parsed identifiers, the control flag, contentHash and targetName. expiryDate,
        // test and promotedItemKeys are left out.
        return Arrays.hashCode(new Object[] {routingId, campaignId, campaignName, experienceId, experienceName, controlGroup, contentHash, id, targetName});
    }

    /**
     * With useExperience true, the event is keyed by experience id with type "e". Otherwise it
     * carries the message id, the experience id under "eid", and type "m". "piks" is added only
     * for a non-empty array, and "ug" only for control-group messages. Example: experience "x1"
     * and stat S give {"id":"x1","type":"e","stat":S}.
     */
    public static JSONObject buildEvent(PushMessage message, String event, boolean useExperience) {
        JSONObject json = new JSONObject();

        if (useExperience) {
            JsonUtil.put(json, "id", message.getExperienceId());
            JsonUtil.put(json, "type", "e");
        } else {
            JsonUtil.put(json, "id", message.getId());
            JsonUtil.put(json, "eid", message.getExperienceId());
            JsonUtil.put(json, "type", "m");
        }

        if (message.getPromotedItemKeys() != null &&
                message.getPromotedItemKeys().length() > 0) {
            JsonUtil.put(json, "piks", message.getPromotedItemKeys());
        }

        JsonUtil.put(json, "stat", event);

        if (message.isControlGroup()) {
            JsonUtil.put(json, "ug", "Control");
        }

        return json;
    }

    /**
     * Always builds an experience-level event. promotedItemKeys arrives as JSON array text. Empty
     * text, text that parses to null, or an empty array adds no "piks" entry.
     */
    public static JSONObject buildSimpleEvent(String event, String id, String promotedItemKeys, boolean controlGroup) {
        JSONObject json = new JSONObject();
        JsonUtil.put(json, "id", id);
        JsonUtil.put(json, "type", "e");

        if (StringUtils.isNotEmpty(promotedItemKeys)) {
            JSONArray jsonArray = JsonUtil.parseArray(promotedItemKeys);
            if (jsonArray != null && jsonArray.length() > 0) {
                JsonUtil.put(json, "piks", jsonArray);
            }
        }

        if (controlGroup) {
            JsonUtil.put(json, "ug", "Control");
        }

        JsonUtil.put(json, "stat", event);
        return json;
    }

    /**
     * Returns two events for the same stat, experience-level first and message-level second.
     */
    public static JSONArray buildEvents(PushMessage message, String event) {
        JSONArray jsonArray = new JSONArray();
        JsonUtil.append(jsonArray, buildEvent(message, event, true), true);
        JsonUtil.append(jsonArray, buildEvent(message, event, false), true);
        return jsonArray;
    }

    /**
     * A null json throws immediately. Every other missing required value is only recorded in
     * fields, so all of them are reported together.
     */
    public CampaignMessage(JSONObject json, JSONObject messageJson, JSONObject dataJson) throws SafetyUtil.ConstructionException {
        if (json == null) {
            throw new SafetyUtil.ConstructionException(1000,"Campaign", null, "JSON null");
        }

        this.json = json;

        List<String> fields = new ArrayList<>();

        String temp = JsonUtil.optString(json, "campaignName");
        // An absent value becomes "" and is recorded as missing. The check at the end then rejects
        // the message.
        campaignName = (temp != null ? temp : "");
        if (!StringUtils.isNotEmpty(campaignName)) fields.add("campaignName");

        temp = JsonUtil.optString(json, "campaignId");
        campaignId = (temp != null ? temp : "");
        if (!StringUtils.isNotEmpty(campaignId)) fields.add("campaignId");

        MelvalorLogger.log(3000, "Campaign", null, "Received [", this.campaignName, ":", this.campaignId, "]");

        temp = JsonUtil.optString(json, "routingId");
        routingId = (temp != null ? temp : "");
        if (!StringUtils.isNotEmpty(routingId)) fields.add("routingId");

        temp = JsonUtil.optString(json, "experienceId");
        experienceId = (temp != null ? temp : "");
        if (!StringUtils.isNotEmpty(experienceId)) fields.add("experienceId");

        temp = JsonUtil.optString(json, "experienceName");
        experienceName = (temp != null ? temp : "");
        if (!StringUtils.isNotEmpty(experienceName)) fields.add("experienceName");

        // Only the exact value "Control" marks a control group. "Default" yields false silently;
        // any other value, including an absent one, is logged and also yields false.
        temp = JsonUtil.optString(json, "userGroup");
        if ("Control".equals(temp)) {
            controlGroup = true;
        } else {
            if (!"Default".equals(temp)) {
                MelvalorLogger.log(2000, "Campaign", null, "Ignoring invalid userGroup: ", temp);
            }

            controlGroup = false;
        }

        // Only the presence of the key counts, so even "test": false sets this flag.
        test = json.has("test");

        temp = JsonUtil.optString(messageJson, "id");
        id = (temp != null ? temp : "");
        if (!StringUtils.isNotEmpty(id)) fields.add("id");

        contentHash = JsonUtil.optString(messageJson, "contentHash");

        temp = JsonUtil.optString(messageJson, "targetName");
        targetName = (temp != null ? temp : "");
        if(!StringUtils.isNotEmpty(targetName)) fields.add("targetName");

        // TTL is in seconds; falls back to the configured default
        Long ttl = JsonUtil.optLong(messageJson, "ttl");
        if (ttl == null) ttl = ServiceLocator.getInstance().getLong("campaignTTL");
        // Example: a ttl of 3600 sets expiry one hour after construction. A ttl of zero or less,
        // or no value from either source, leaves expiryDate null.
        expiryDate = (ttl != null && ttl > 0 ? new Date(System.currentTimeMillis() + ttl * 1000) : null);

        JSONArray promotedItemKeys = new JSONArray();
        JSONArray jsonArray = JsonUtil.optJSONArray(messageJson, "promotedItemKeys");
        // Entries that are not JSON objects are logged and skipped; they never cause construction
        // to fail.
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = JsonUtil.getJSONObjectAt(jsonArray, i);
                if (jsonObject == null) {
                    MelvalorLogger.log(2000, "Campaign", null, "Ignoring invalid promoted item, null or not a JSONObject");
                } else {
                    JsonUtil.append(promotedItemKeys, jsonObject, true);
                }
            }
        }

        this.promotedItemKeys = (promotedItemKeys.length() > 0 ? promotedItemKeys : null);

        // A null dataJson is reported as missing, even though an empty object is stored first.
        if (dataJson == null) {
            fields.add("dataMap");
            this.dataMap = new JSONObject();
        } else {
            this.dataMap = dataJson;
        }

        // One exception names every missing field, e.g. "[routingId, targetName]".
        if (fields.size() > 0) {
            throw new SafetyUtil.ConstructionException(1000, "Campaign", null, "JSON missing required elements: " + fields.toString());
        }
    }

    /**
     * Rejects target names that start with "evg" after lowercasing with Charsets.LOCALE.
     * InAppCampaign requires the opposite, so the two kinds split targets by that prefix.
     */
    public static class DataCampaign extends CampaignMessage {
        public DataCampaign(JSONObject json, JSONObject message, JSONObject data) throws SafetyUtil.ConstructionException {
            super(json, message, data);

            String lowercase = getTargetName().toLowerCase(Charsets.LOCALE);
            if (lowercase.startsWith("evg")) {
                throw new SafetyUtil.ConstructionException(2000, "Campaign", null, "Dropping Data Campaign intended for internal target: " + getTargetName());
            }
        }
    }

    /**
     * Accepts only targets starting with "evg" (case-insensitive) and a routingId of exactly
     * "Global". The message object doubles as the data map.
     */
    public static class InAppCampaign extends CampaignMessage {
        public InAppCampaign(JSONObject json, JSONObject message) throws SafetyUtil.ConstructionException {
            super(json, message, message);

            String lowercase = getTargetName().toLowerCase(Charsets.LOCALE);
            if (!lowercase.startsWith("evg")) {
                throw new SafetyUtil.ConstructionException(2000, "Campaign", null, "Dropping In-App Message for external target: " + getTargetName());
            }

            // The comparison is case-sensitive, so "global" is dropped.
            if (!"Global".equals(routingId)) {
                throw new SafetyUtil.ConstructionException(2000, "Campaign", null, "Dropping In-App Message for non-global contextId: " + routingId);
            }
        }
    }
}
