package unnamed;

import com.privorio.sdk.PrivorioSdk;
import com.privorio.sdk.charger.PrivorioCharger;
import com.privorio.sdk.model.PrivorioChargerInfo;
import com.privorio.sdk.model.PrivorioChargerModel;

/**
 * A home charger linked to the user's vendor account, as the app's screens hold it: what the
 * vendor cloud tells of it, and the SDK's charger that drives it over Bluetooth or the cloud.
 */
public class Charger {

    private final PrivorioChargerInfo info;
    private PrivorioCharger privorioCharger;

    public Charger(PrivorioChargerInfo info) {
        this.info = info;
    }

    /** The SDK's charger, made on first use from the charger data the SDK keeps. */
    public PrivorioCharger getPrivorioCharger() {
        if (privorioCharger == null) {
            privorioCharger = PrivorioSdk.INSTANCE.getServiceSupplier().getChargerService().createChargerBy(info.getId());
        }
        return privorioCharger;
    }

    public long getId() {
        return info.getId();
    }

    public String getName() {
        return info.getName();
    }

    public PrivorioChargerModel getModel() {
        return info.getModel();
    }

    /** The software the charger runs, as the vendor cloud last told it. */
    public String getAdditionalInfo() {
        return info.getVersionInfo() == null ? "" : info.getVersionInfo().getCurrentVersion();
    }
}
