package unnamed;

import android.content.Context;

import com.prinevio.azkarga.AzkargaApplication;

/**
 * Support phone numbers offered to the user. The Spanish support number comes from the manifest
 * setting com.prinevio.azkarga.CUSTOMER_SUPPORT_PHONE; no number is configured for calls from
 * abroad.
 */
public final class ConfigPreferences {
    private static final String SUPPORT_PHONE_KEY = "com.prinevio.azkarga.CUSTOMER_SUPPORT_PHONE";
    private static ConfigPreferences instance;

    private ConfigPreferences() {
    }

    public static synchronized ConfigPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigPreferences();
        }
        return instance;
    }

    public String getFirstSupportPhone() {
        String phone = AzkargaApplication.getInstance().getConfigValue(SUPPORT_PHONE_KEY);
        return phone == null ? "" : phone;
    }

    public String getSecondSupportPhone() {
        return getFirstSupportPhone();
    }

    public String getFirstForeignSupportPhone() {
        return "";
    }

    public String getSecondForeignSupportPhone() {
        return "";
    }
}
