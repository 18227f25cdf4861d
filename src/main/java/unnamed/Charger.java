package unnamed;

import com.privorio.sdk.charger.PrivorioCharger;

/**
 * A home charger linked to the user's vendor account, as the app's screens hold it: the SDK's
 * charger that drives it over Bluetooth or the vendor cloud.
 */
public class Charger {

    private final PrivorioCharger privorioCharger;

    public Charger(PrivorioCharger privorioCharger) {
        this.privorioCharger = privorioCharger;
    }

    public PrivorioCharger getPrivorioCharger() {
        return privorioCharger;
    }

    public long getId() {
        return privorioCharger.getId();
    }

    public String getName() {
        return privorioCharger.getName();
    }
}
