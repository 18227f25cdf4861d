/*
 * Maps connector type keys to display labels and icon resource ids. The first getInstance call
 * builds the singleton, and its constructor fills the two static maps from the application
 * context's resources. The static lookups only read those maps. Before any instance exists they
 * are empty, so each lookup returns its fallback: the key itself or the unknown-plug icon.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class ConnectorResources {
    public final Context context;
    /**
     * Set only by getInstance. Because the constructor is public, any extra construction refills
     * the shared maps.
     */
    public static ConnectorResources instance;

    /**
     * Static, so every instance writes to the same maps. put overwrites, so filling them again
     * leaves the same entries.
     */
    public static Map<String, String> typeLabels = new HashMap<>();
    public static Map<String, Integer> typeIcons = new HashMap<>();

    public ConnectorResources(Context context) {
        // Keeps the application context, not the caller's context, because the singleton lives as
        // long as the static field.
        this.context = context.getApplicationContext();
        initLabels();
        initIcons();
    }

    /**
     * Synchronized so that two first callers cannot both construct. Once the instance exists, the
     * context argument is ignored.
     */
    public synchronized static ConnectorResources getInstance(Context context) {
        if (instance == null) {
            instance = new ConnectorResources(context);
        }
        return instance;
    }

    /**
     * An unmapped key comes back unchanged. For example, "IEC_62196_T3A" yields the type 3a
     * string, while an unlisted key "FOO" yields "FOO".
     */
    public static String getLabel(String key) {
        if (typeLabels.containsKey(key)) {
            return typeLabels.get(key);
        } else {
            return key;
        }
    }

    /**
     * Keys with no mapped icon return the unknown-plug icon. This includes most DOMESTIC types and
     * all IEC_60309 types.
     */
    public static int getIconResource(String key) {
        if (typeIcons.containsKey(key)) {
            // The Integer is unboxed here. containsKey guards the call, so a missing key never
            // reaches the unboxing.
            return typeIcons.get(key);
        } else {
            return R.drawable.icon_plug_connector_unknown;
        }
    }

    /**
     * Several keys share one string: all twelve DOMESTIC_A to DOMESTIC_L keys use
     * connector_domestic, and TESLA_R and TESLA_S both use connector_tesla.
     */
    public final void initLabels() {
        typeLabels.put("CHADEMO", context.getString(R.string.connector_chademo));
        typeLabels.put("DOMESTIC_A", context.getString(R.string.connector_domestic));
        typeLabels.put("DOMESTIC_B", context.getString(R.string.connector_domestic));
        typeLabels.put("DOMESTIC_C", context.getString(R.string.connector_domestic));
        typeLabels.put("DOMESTIC_D", context.getString(R.string.connector_domestic));
        typeLabels.put("DOMESTIC_E", context.getString(R.string.connector_domestic));
        typeLabels.put("DOMESTIC_F", context.getString(R.string.connector_domestic));
        typeLabels.put("DOMESTIC_G", context.getString(R.string.connector_domestic));
        typeLabels.put("DOMESTIC_H", context.getString(R.string.connector_domestic));
        typeLabels.put("DOMESTIC_I", context.getString(R.string.connector_domestic));
        typeLabels.put("DOMESTIC_J", context.getString(R.string.connector_domestic));
        typeLabels.put("DOMESTIC_K", context.getString(R.string.connector_domestic));
        typeLabels.put("DOMESTIC_L", context.getString(R.string.connector_domestic));
        typeLabels.put("IEC_60309_2_single_16", context.getString(R.string.connector_iec_60309_single_16));
        typeLabels.put("IEC_60309_2_three_16", context.getString(R.string.connector_iec_60309_three_16));
        typeLabels.put("IEC_60309_2_three_32", context.getString(R.string.connector_iec_60309_three_32));
        typeLabels.put("IEC_60309_2_three_64", context.getString(R.string.connector_iec_60309_three_64));
        typeLabels.put("IEC_62196_T1", context.getString(R.string.connector_type_1));
        typeLabels.put("IEC_62196_T1_COMBO", context.getString(R.string.connector_ccs1));
        typeLabels.put("IEC_62196_T2", context.getString(R.string.connector_type_2));
        typeLabels.put("IEC_62196_T2_COMBO", context.getString(R.string.connector_ccs2));
        typeLabels.put("IEC_62196_T3A", context.getString(R.string.connector_type_3a));
        typeLabels.put("IEC_62196_T3C", context.getString(R.string.connector_type_3c));
        typeLabels.put("PANTOGRAPH_BOTTOM_UP", context.getString(R.string.connector_pantograph_bottom_up));
        typeLabels.put("PANTOGRAPH_TOP_DOWN", context.getString(R.string.connector_pantograph_top_down));
        typeLabels.put("TESLA_R", context.getString(R.string.connector_tesla));
        typeLabels.put("TESLA_S", context.getString(R.string.connector_tesla));
    }

    /**
     * Only seven keys get an icon. For example, IEC_62196_T2_COMBO has one but IEC_62196_T1_COMBO
     * does not, so it falls back to the unknown-plug icon.
     */
    public static void initIcons() {
        typeIcons.put("CHADEMO", R.drawable.icon_plug_connector_chademo);
        typeIcons.put("DOMESTIC_C", R.drawable.icon_plug_connector_domestic);
        typeIcons.put("DOMESTIC_E", R.drawable.icon_plug_connector_domestic);
        typeIcons.put("DOMESTIC_F", R.drawable.icon_plug_connector_domestic);
        typeIcons.put("IEC_62196_T1", R.drawable.icon_plug_connector_1);
        typeIcons.put("IEC_62196_T2", R.drawable.icon_plug_connector_2);
        typeIcons.put("IEC_62196_T2_COMBO", R.drawable.icon_plug_connector_combo_css2);
    }

    /**
     * Same result as getLabel, including the fallback to the raw key.
     */
    public static String textMap(String key) {
        return getLabel(key);
    }
}
