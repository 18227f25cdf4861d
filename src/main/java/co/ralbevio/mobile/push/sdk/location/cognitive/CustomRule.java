package co.ralbevio.mobile.push.sdk.location.cognitive;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One condition of a custom location: a measure of the visits there (such as "hours"), an
 * operation, a threshold and the allowed delta.
 */
public class CustomRule {

    private final String locationId;
    private final String dataName;
    private final double threshold;
    private final String operation;
    private final double validation;

    public CustomRule(String locationId, String dataName, double threshold, String operation, double validation) {
        this.locationId = locationId;
        this.dataName = dataName;
        this.threshold = threshold;
        this.operation = operation;
        this.validation = validation;
    }

    public String getLocationId() {
        return locationId;
    }

    public String getDataName() {
        return dataName;
    }

    public double getThreshold() {
        return threshold;
    }

    public String getOperation() {
        return operation;
    }

    public double getValidation() {
        return validation;
    }

    JSONObject toJSON() throws JSONException {
        return new JSONObject().put("locationId", locationId).put("name", dataName).put("threshold", threshold)
                .put("operation", operation).put("delta", validation);
    }

    static CustomRule fromJSON(JSONObject json) throws JSONException {
        return new CustomRule(json.optString("locationId", null), json.getString("name"), json.getDouble("threshold"),
                json.getString("operation"), json.getDouble("delta"));
    }
}
