package unnamed;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/** Reverse geocoding through the platform Geocoder (blocking; call off the main thread). */
public final class Geocoder2 {
    private final Geocoder geocoder;

    private Geocoder2(Geocoder geocoder) {
        this.geocoder = geocoder;
    }

    public static Geocoder2 create(Context context, Locale locale) {
        return new Geocoder2(new Geocoder(context, locale));
    }

    @SuppressWarnings("deprecation")
    public List<Address> lookup(double latitude, double longitude, int maxResults) throws IOException {
        return geocoder.getFromLocation(latitude, longitude, maxResults);
    }
}
