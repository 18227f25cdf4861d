package co.ralbevio.mobile.push.sdk.attributes;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.SdkTags;
import co.ralbevio.mobile.push.sdk.api.attribute.Attribute;
import co.ralbevio.mobile.push.sdk.api.db.SdkDatabase;
import co.ralbevio.mobile.push.sdk.api.db.SdkDatabaseOpenHelper;
import co.ralbevio.mobile.push.sdk.util.Logger;
import co.ralbevio.mobile.push.sdk.util.db.Database;
import co.ralbevio.mobile.push.sdk.util.db.DatabaseHelper;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This database is used to store attributes on the device. This is needed to filter out the
 * attributes that have not been updated, and prevent them from being sent to the backend
 */
@Database(name = "mce.attributes", tables = StoredAttributeDatabase.StoredAttribute.class)
public class StoredAttributeDatabase implements SdkTags {

    /**
     * nothing
     */
    private static final String TAG = "StoredAttributeDatabase";

    public static final String KEY_COLUMN = "key";
    public static final String ATTRIBUTE_JSON_COLUMN = "attributeJSON";

    /**
     * One row per attribute. The key is the id column, so a second store for the same key updates
     * that row instead of adding one.
     */
    @Database.Table(name = "stored_attributes")
    public static class StoredAttribute {
        // key - Mandatory field
        @Database.Column(name = KEY_COLUMN, id = true)
        protected String key;

        // All attribute parameters saved in a JSON string.
        @Database.Column(name = ATTRIBUTE_JSON_COLUMN)
        protected String attributeJSON;

        public StoredAttribute(){ }

        public StoredAttribute(String key, String attributeJSON) {
            this.key = key;
            this.attributeJSON = attributeJSON;
        }

        /**
         * @return String object with the attribute's JSON
         */
        public String getAttributeJSON() {
            return attributeJSON;
        }

        /**
         * @return String object with the attribute's key
         */
        public String getKey() {
            return key;
        }

        /**
         * Sets the attribute JSON
         * @param attributeJSON attribute JSON object
         */
        public void setAttributeJSON(String attributeJSON) {
            this.attributeJSON = attributeJSON;
        }

        /**
         * Sets the key for this attribute. <u>Mandatory</u>
         * @param key key object to be set
         */
        public void setKey(String key) {
            this.key = key;
        }

        @Override
        public String toString() {
            return "StoredAttributeDatabase{" +
                    "key='" + key + '\'' +
                    ", attributeJSON='" + attributeJSON + '\'' +
                    '}';
        }
    }

    /**
     * Created on the first getHelper call and reused after that, together with the context it was
     * created with.
     */
    private static Helper instance = null;

    /**
     * Deletes all stored attributes data
     * @param context Current running application's context
     */
    public static void clear(Context context) {
        Helper helper = getHelper(context);
        helper.delete();
    }

    /**
     * Reads the specified attributes JSON string, and filters out all the attributes that were not
     * modified.
     * @param context Current running application's context
     * @param attributes Attributes JSON string, to be filtered before they are sent to the backend
     * @return String containing the filtered attributes JSON. If all attributes have been filtered
     * out, return null
     */
    public static String filterAttributesData(Context context, String attributes) {
        // On any JSONException, including a missing "attributes" array, the input is returned
        // unchanged so the request still goes out unfiltered.
        try {
            Logger.d(TAG, "Filtering attributes: " + attributes, "Attr");
            JSONObject jsonObject = new JSONObject(attributes);

            List<Attribute> remainingAttributes = new LinkedList<>();

            JSONArray attributesInitialArray = jsonObject.getJSONArray("attributes");
            List<Attribute> initialAttributes = AttributeJson.fromJSONArray(attributesInitialArray);

            Helper helper = getHelper(context);
            // An attribute is kept when it has no stored row or its JSON differs from the stored
            // JSON. For example, with three incoming attributes where only one changed, the result
            // holds one attribute.
            for (Attribute attribute : initialAttributes) {
                if (helper.isUpdated(attribute)) {
                    remainingAttributes.add(attribute);
                }
            }

            // Null tells the caller there is nothing left to send.
            if (remainingAttributes.isEmpty()) {
                return null;
            } else {
                JSONArray finalJSONArray = AttributeJson.toJSONArray(remainingAttributes);
                // Only the "attributes" array is replaced. Other top-level fields of the request
                // are kept as they were.
                jsonObject.put("attributes", finalJSONArray);

                Logger.d(TAG, "After filter: " + jsonObject.toString(), "Attr");
                return jsonObject.toString();
            }
        } catch (JSONException e) {
            Logger.e(TAG, "Failed to filter attributes: " + attributes, e, "Attr");
            return attributes;
        }
    }

    /**
     * Keeps only the keys from the delete request that have a stored attribute in the local
     * database. If no such keys are available, return null
     * @param context Current running application's context
     * @param deleteRequestBody Request body JSON, where filtering is needed
     * @return String containing the request body with only the keys found in the local database.
     * If none found, return null
     */
    public static String filterAttributesKeysData(Context context, String deleteRequestBody) {
        // On a parse failure the body is returned unchanged. Null means none of the keys has a
        // stored row, so there is nothing to delete.
        try {
            Logger.d(TAG, "Filtering attributes keys: " + deleteRequestBody, "Attr");
            JSONObject jsonObj = new JSONObject(deleteRequestBody);
            JSONArray keysAsArray = jsonObj.getJSONArray("keys");
            Helper helper = StoredAttributeDatabase.getHelper(context);
            JSONArray attributesKeysArray = new JSONArray();

            // Input order is kept. Each key is checked on its own, so a repeated key that is
            // stored appears once per occurrence.
            for (int i = 0; i<keysAsArray.length(); i++) {
                String key = keysAsArray.getString(i);
                if (helper.hasKey(key)) {
                    attributesKeysArray.put(key);
                }
            }

            if (attributesKeysArray.length() > 0) {
                jsonObj.put("keys", attributesKeysArray);
                String finalJSON = jsonObj.toString();
                Logger.d(TAG, "After keys filter: " + finalJSON, "Attr");
                return finalJSON;
            } else {
                return null;
            }
        } catch (JSONException e) {
            Logger.e(TAG, "Failed to filter attributes: " + deleteRequestBody, e, "Attr");
            return deleteRequestBody;
        }
    }

    /**
     * Static helper creator
     * @param context Current running application's context
     * @return Helper object created with the given context
     */
    public static Helper getHelper(Context context) {
        if (instance == null) {
            instance = new Helper(context);
        }
        return instance;
    }

    /**
     * Typed access to the stored_attributes table.
     */
    public static class StoredAttributesAccess extends DatabaseHelper.ClassAccess<StoredAttribute> {
        public StoredAttributesAccess(final SdkDatabaseOpenHelper openHelper, Database.TableTemplate template) {
            super(openHelper, template);
        }
    }

    public static class Helper extends DatabaseHelper {

        /**
         * An update rewrites only the JSON column. The key is the row id and never changes.
         */
        public static final String[] UPDATE_COLUNMS = new String[]{ATTRIBUTE_JSON_COLUMN};

        public Helper(Context context) {
            super(context, StoredAttributeDatabase.class);
        }

        @Override
        public void onConfigure(SdkDatabase db) {

        }

        @Override
        public void onDowngrade(SdkDatabase db, int oldVersion, int newVersion) {

        }

        /**
         * Compares the values of each key from two JSON objects. They are considered equal if the
         * key is not missing from one of them and it has the same value for the other as well
         * @param jsonStr1 the first JSON string to be compared
         * @param jsonStr2 the second JSON string to be compared
         * @return <i>true</i> if the given JSON have the same values for all keys
         * @throws JSONException in case one parameters or both are not valid JSON strings
         */
        private boolean compareJSON(String jsonStr1, String jsonStr2) throws JSONException {
            Logger.d(TAG, "Comparing JSON: " + jsonStr1 + " , " + jsonStr2, "Attr");
            // Two nulls count as equal. One null and one non-null never do.
            if (jsonStr1 != null) {
                JSONObject json1 = new JSONObject(jsonStr1);
                if (jsonStr2 != null) {
                    JSONObject json2 = new JSONObject(jsonStr2);
                    if (json1.length() != json2.length()) {
                        Logger.d(TAG, "Key count mismatch. Returning false", "Attr");
                        return false;
                    }
                    Iterator<String> jsonKeys = json1.keys();
                    while (jsonKeys.hasNext()) {
                        String key = jsonKeys.next();
                        // Values are compared with equals. The same number parsed as an Integer on
                        // one side and as a Double on the other counts as a mismatch.
                        if (!json1.get(key).equals(json2.opt(key))) {
                            Logger.d(TAG, "Missmatch on key " + key + ". Returning false", "Attr");
                            return false;
                        }
                    }
                    Logger.d(TAG, "All keys match. Return true", "Attr");
                    return true;
                } else {
                    Logger.d(TAG, "JSON2 is null. Return false", "Attr");
                    return false;
                }
            } else {
                if (jsonStr2 == null) {
                    Logger.d(TAG, "Both JSON! & JSON2 are null. Return true", "Attr");
                    return true;
                } else {
                    Logger.d(TAG, "JSON1 is null. Return false", "Attr");
                    return false;
                }
            }
        }

        /**
         * Clears all the data from the local storage
         */
        public void clear() {
            Logger.d(TAG, "Clearing stored attributes data", "Attr");
            getStoredAttributesAccess().deleteAll();
        }

        /**
         * Deletes all the attributes from the local storage, that have a key defined in the given
         * keysArray param
         * @param keysArray keys array that specified which attributes should be removed
         * @throws JSONException if a key cannot be read from the array
         */
        public void deleteAttribute(JSONArray keysArray) throws JSONException {
            // Keys are deleted one at a time. If reading a key throws, the keys before it are
            // already deleted.
            for (int i=0; i<keysArray.length(); i++) {
                String key = keysArray.getString(i);

                deleteAttribute(key);
            }
        }

        /**
         * @return List of stored attributes
         */
        public List<StoredAttribute> getAllStoredAttributes() {
            return getStoredAttributesAccess().getAll("");
        }

        /**
         * @return ClassAccess object to manage stored attributes
         */
        public StoredAttributesAccess getStoredAttributesAccess() {
            return (StoredAttributesAccess) getClassAccess(StoredAttributesAccess.class);
        }

        /**
         * Checks if there is a stored attribute which has the given key
         * @param key the attribute key to look up
         * @return <i>true</i> if the key is available
         */
        public boolean hasKey(String key) {
            // Lookup by the id column. Null means no row exists for the key.
            StoredAttribute oldEntry = (StoredAttribute) getStoredAttributesAccess().getInstance(key);
            if (oldEntry != null) {
                return true;
            }

            return false;
        }

        /**
         * Checks if the given attribute is different that its previous version (if any), or it is the
         * first time this attribute is sent to the backend.
         * @param attribute attribute object to be compared with
         * @return <i>false</i> if the attribute has been previously saved and has the same values as
         * the current one
         */
        public boolean isUpdated(Attribute attribute) {
            // A missing row or an attribute that can't be turned into JSON counts as changed, so
            // the attribute is sent rather than dropped.
            StoredAttribute oldEntry = (StoredAttribute) getStoredAttributesAccess().getInstance(attribute.getKey());
            if (oldEntry == null) {
                return true;
            } else {
                try {
                    JSONObject jsonObject = AttributeJson.toJSON(attribute);
                    return !compareJSON(jsonObject.toString(), oldEntry.getAttributeJSON());
                } catch (JSONException e) {
                    return true;
                }
            }
        }

        /**
         * Inserts or updates the local storage with the given attribute
         * @param initialAttr the attribute to be stored
         */
        public void storeAttribute(Attribute initialAttr) {
            StoredAttributesAccess storedAttributesAccess = getStoredAttributesAccess();
            StoredAttribute storedAttribute = new StoredAttribute();
            storedAttribute.setKey(initialAttr.getKey());
            try {
                storedAttribute.setAttributeJSON(AttributeJson.toJSON(initialAttr).toString());
            } catch (JSONException e) {
                // In case the JSON couldn't be parsed, the attribute will not be stored
                return;
            }
            if (isUpdated(initialAttr)) {
                storedAttributesAccess.add(storedAttribute);
            } else {
                storedAttributesAccess.update(storedAttribute, UPDATE_COLUNMS);
            }
        }

        /**
         * Inserts or updates (if already exists) the local storage with the given <i>postAttributeJson</i>
         * @param postAttributesJson main post attribute request JSON
         * @throws JSONException if the JSON cannot be parsed
         */
        public void storeAttributes(JSONArray postAttributesJson) throws JSONException {
            // Each entry is stored as its full JSON text under its key field. If an entry has no
            // key field it throws, and the entries before it stay stored.
            StoredAttributesAccess storedAttributesAccess = getStoredAttributesAccess();
            String key;
            for (int i=0; i<postAttributesJson.length(); i++) {
                JSONObject entry = postAttributesJson.getJSONObject(i);
                key = entry.getString(AttributeJson.Key.key.name());
                StoredAttribute storedAttribute = new StoredAttribute(key, entry.toString());
                // Inserts when the key is new. Otherwise only the JSON column of the existing row
                // is rewritten.
                if (!hasKey(key)) {
                    storedAttributesAccess.add(storedAttribute);
                } else {
                    storedAttributesAccess.update(storedAttribute, UPDATE_COLUNMS);
                }
            }
        }

        /**
         * Deletes the attribute from the local storage
         * @param key the key for the attribute to be removed
         */
        public void deleteAttribute(String key) {
            StoredAttributesAccess storedAttributesAccess = getStoredAttributesAccess();
            // Only the key identifies the row to delete, so the JSON is left null.
            StoredAttribute storedAttribute = new StoredAttribute(key, null);

            storedAttributesAccess.delete(storedAttribute);
        }
    }

}
