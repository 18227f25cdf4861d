package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps connector type keys to display labels and icon resource ids.
 */
public class ConnectorResources {
    public final Context context;
    public static ConnectorResources instance;

    /**
     * Static and filled only when an instance is constructed. Lookups made before getInstance
     * return the fallbacks.
     */
    public static Map<String, String> typeLabels = new HashMap<>();
    public static Map<String, Integer> typeIcons = new HashMap<>();

    public ConnectorResources(Context context) {
        // Keeps the application context, so the singleton never holds on to an activity.
        this.context = context.getApplicationContext();
        initLabels();
        initIcons();
    }

    /**
     * Synchronized so that concurrent first calls build one instance. Later calls ignore their
     * context argument.
     */
    public synchronized static ConnectorResources getInstance(Context context) {
        if (instance == null) {
            instance = new ConnectorResources(context);
        }
        return instance;
    }

    /**
     * An unmapped key comes back unchanged, e.g. "XYZ" returns "XYZ".
     */
    public static String getLabel(String key) {
        if (typeLabels.containsKey(key)) {
            return typeLabels.get(key);
        } else {
            return key;
        }
    }

    /**
     * Keys with no mapped icon return 99. This includes most DOMESTIC types and all IEC_60309
     * types.
     */
    public static int getIconResource(String key) {
        if (typeIcons.containsKey(key)) {
            return typeIcons.get(key);
        } else {
            return 99;
        }
    }

    public final void initLabels() {
        // Several keys share one string: DOMESTIC_A to DOMESTIC_L all use one label, and TESLA_R
        // and TESLA_S use another.
        typeLabels.put("CHADEMO", context.getString(2131952420));
        typeLabels.put("DOMESTIC_A", context.getString(2131952432));
        typeLabels.put("DOMESTIC_B", context.getString(2131952432));
        typeLabels.put("DOMESTIC_C", context.getString(2131952432));
        typeLabels.put("DOMESTIC_D", context.getString(2131952432));
        typeLabels.put("DOMESTIC_E", context.getString(2131952432));
        typeLabels.put("DOMESTIC_F", context.getString(2131952432));
        typeLabels.put("DOMESTIC_G", context.getString(2131952432));
        typeLabels.put("DOMESTIC_H", context.getString(2131952432));
        typeLabels.put("DOMESTIC_I", context.getString(2131952432));
        typeLabels.put("DOMESTIC_J", context.getString(2131952432));
        typeLabels.put("DOMESTIC_K", context.getString(2131952432));
        typeLabels.put("DOMESTIC_L", context.getString(2131952432));
        typeLabels.put("IEC_60309_2_single_16", context.getString(2131952416));
        typeLabels.put("IEC_60309_2_three_16", context.getString(2131952417));
        typeLabels.put("IEC_60309_2_three_32", context.getString(2131952418));
        typeLabels.put("IEC_60309_2_three_64", context.getString(2131952419));
        typeLabels.put("IEC_62196_T1", context.getString(2131952427));
        typeLabels.put("IEC_62196_T1_COMBO", context.getString(2131952421));
        typeLabels.put("IEC_62196_T2", context.getString(2131952424));
        typeLabels.put("IEC_62196_T2_COMBO", context.getString(2131952414));
        typeLabels.put("IEC_62196_T3A", context.getString(2131952430));
        typeLabels.put("IEC_62196_T3C", context.getString(2131952431));
        typeLabels.put("PANTOGRAPH_BOTTOM_UP", context.getString(2131952425));
        typeLabels.put("PANTOGRAPH_TOP_DOWN", context.getString(2131952426));
        typeLabels.put("TESLA_R", context.getString(2131952433));
        typeLabels.put("TESLA_S", context.getString(2131952433));
    }

    /**
     * Puts overwrite existing keys, so running this again on each construction never grows the
     * map.
     */
    public static void initIcons() {
        // Only seven types have icons, and DOMESTIC_C, DOMESTIC_E and DOMESTIC_F share one.
        typeIcons.put("CHADEMO", 2131232388);
        typeIcons.put("DOMESTIC_C", 2131232394);
        typeIcons.put("DOMESTIC_E", 2131232394);
        typeIcons.put("DOMESTIC_F", 2131232394);
        typeIcons.put("IEC_62196_T1", 2131232392);
        typeIcons.put("IEC_62196_T2", 2131232395);
        typeIcons.put("IEC_62196_T2_COMBO", 2131232387);
    }

    public static String textMap(String key) {
        return getLabel(key);
    }
}
