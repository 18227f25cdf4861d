package unnamed;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/** Reverse geocoding through the platform Geocoder (blocking; call off the main thread). */
public final class ReverseGeocoder {
    private final Geocoder geocoder;

    private ReverseGeocoder(Geocoder geocoder) {
        this.geocoder = geocoder;
    }

    public static ReverseGeocoder create(Context context, Locale locale) {
        return new ReverseGeocoder(new Geocoder(context, locale));
    }

    @SuppressWarnings("deprecation")
    public List<Address> lookup(double latitude, double longitude, int maxResults) throws IOException {
        return geocoder.getFromLocation(latitude, longitude, maxResults);
    }
}
