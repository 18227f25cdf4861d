package co.ralbevio.mobile.push.sdk.notification;

import co.ralbevio.mobile.push.sdk.api.notification.Action;
import co.ralbevio.mobile.push.sdk.api.notification.Expandable;
import co.ralbevio.mobile.push.sdk.api.notification.ExpandableType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The expanded form of a push: {"type": "text"|"image"|"custom", "value": ..., "actions": [...]};
 * a custom one also names the text ("bigText") and picture ("imageUrl") shown where custom
 * layouts are not available.
 */
public class ExpandableImpl implements Expandable {

    private ExpandableType type;
    private String value;
    private final String customBigText;
    private final String customImageUrl;
    private final Action[] actions;

    public ExpandableImpl(ExpandableType type, String value, String customBigText, String customImageUrl, Action[] actions) {
        this.type = type;
        this.value = value;
        this.customBigText = customBigText;
        this.customImageUrl = customImageUrl;
        this.actions = actions;
    }

    public static ExpandableImpl fromJSON(JSONObject json) throws JSONException {
        Action[] actions = null;
        JSONArray array = json.optJSONArray("actions");
        if (array != null) {
            actions = new Action[array.length()];
            for (int i = 0; i < actions.length; i++) {
                actions[i] = ActionImpl.fromJSON(array.getJSONObject(i));
            }
        }
        return new ExpandableImpl(ExpandableType.valueOf(json.getString("type")), json.optString("value", null),
                json.optString("bigText", null), json.optString("imageUrl", null), actions);
    }

    @Override
    public ExpandableType getType() {
        return type;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public Action[] getActions() {
        return actions;
    }

    @Override
    public String getCustomBigText() {
        return customBigText;
    }

    @Override
    public String getCustomImageUrl() {
        return customImageUrl;
    }

    /** Shows a custom expandable as its picture, else as its text. */
    public void convertToRegularTypeFromCustom() {
        if (type == ExpandableType.custom) {
            if (customImageUrl != null) {
                type = ExpandableType.image;
                value = customImageUrl;
            } else {
                type = ExpandableType.text;
                value = customBigText;
            }
        }
    }
}
