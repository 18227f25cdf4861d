package unnamed;

import android.app.Activity;
import android.location.Location;
import android.location.LocationManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.prinevio.azkarga.AzkargaApplication;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app-wide position source that screens reach without a context: the application's
 * LocationTracker (it takes the tracker's place, so both names give the same object), with the
 * calls the screens make. Listeners added here hear every new position.
 */
public class LocationProvider extends LocationTracker {

    public static final LocationProvider instance = new LocationProvider();

    private final List<LocationListener> listeners = new CopyOnWriteArrayList<>();

    private LocationProvider() {
        super(AzkargaApplication.getAppContext());
        LocationTracker.instance = this;
    }

    public static LocationProvider getInstance() {
        return instance;
    }

    public LiveData<Location> getLocation() {
        return getLocationData();
    }

    public LiveData<Location> getLocationLiveData() {
        return getLocationData();
    }

    public LiveData<Location> getLastLocation() {
        return getLocationData();
    }

    public boolean isLocationEnabled() {
        return isLocationSettingOn();
    }

    public boolean isEnabled() {
        return isLocationSettingOn();
    }

    public boolean isGpsEnabled() {
        return locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /** Times are shown in Madrid time while no position of the device is known. */
    public boolean forcesMadridTime() {
        return getLocationData().getValue() == null;
    }

    /** Once the device's position is known, its own time zone is used. */
    public boolean usesDeviceTime() {
        return getLocationData().getValue() != null;
    }

    public void startLocationUpdates() {
        requestLocationUpdates();
    }

    public void requestLocationUpdates(Activity activity, LocationListener listener) {
        addLocationListener(listener);
        if (activity instanceof LifecycleOwner) {
            ((LifecycleOwner) activity).getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        removeLocationListener(listener);
                        source.getLifecycle().removeObserver(this);
                    }
                }
            });
        }
        requestLocationUpdates();
    }

    public void addLocationListener(LocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeLocationListener(LocationListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onLocationChanged(Location location) {
        super.onLocationChanged(location);
        for (LocationListener listener : listeners) {
            listener.onLocationChanged(location);
        }
    }
}
