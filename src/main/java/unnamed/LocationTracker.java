/*
 * Collects device location from the platform LocationManager and the fused Play services client,
 * and publishes it through LiveData, an optional callback and a Maps LocationSource listener.
 * getInstance returns one shared tracker. Constructing it registers a receiver for provider
 * changes and, if a location permission is granted, fetches the last known fix and requests
 * periodic updates. Platform updates arrive in onLocationChanged, which feeds all three outputs;
 * the last known fix feeds only the LiveData and the callback. activate/deactivate attach and
 * detach the Maps listener, lifecycle pause and resume stop and restart updates, and a provider
 * change while location is on requests updates again.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.LocationSource;

public class LocationTracker implements LocationListener, LocationSource, DefaultLifecycleObserver {
   /**
    * Created on the first getInstance call and never reset in this class; it keeps the context it
    * was first given.
    */
   public static LocationTracker instance;
   /**
    * Written with postValue, so a fix from any thread reaches observers on the main thread.
    */
   public MutableLiveData<Location> locationData = new MutableLiveData<>();
   public LocationSource.OnLocationChangedListener externalListener = null;
   public Context context;
   public LocationManager locationManager;
   public FusedLocationProviderClient fusedClient;
   public LocationUpdateCallback callback = null;
   /**
    * Stops the receiver from being registered or unregistered twice.
    */
   public boolean receiverRegistered = false;
   public BroadcastReceiver providerReceiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
         // Updates are requested again only when the location mode is not off;
         // requestLocationUpdates still checks the permission itself.
         if (intent.getAction().matches("android.location.PROVIDERS_CHANGED") && LocationTracker.this.isLocationSettingOn()) {
            LocationTracker.this.requestLocationUpdates();
         }

      }
   };

   /**
    * synchronized so that concurrent first calls build only one tracker. Later calls ignore their
    * context argument.
    */
   public static synchronized LocationTracker getInstance(Context context) {
      if (instance == null) {
         instance = new LocationTracker(context);
      }

      return instance;
   }

   public LocationTracker(Context context) {
      this.context = context;
      this.locationManager = (LocationManager)context.getSystemService("location");
      // Null when the fused client could not be created, in which case requestLastLocation does
      // nothing.
      this.fusedClient = this.createFusedClient();
      // The receiver is registered even without permission, so a later provider change can still
      // request updates once a permission is granted.
      this.registerProvidersReceiver();
      this.start();
   }

   /**
    * True only when neither fine nor coarse permission is granted.
    */
   public boolean lacksLocationPermission() {
      return ContextCompat.checkSelfPermission(this.context, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this.context, "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED;
   }

   public void requestLastLocation() {
      if (this.fusedClient != null) {
         // One granted permission, fine or coarse, is enough, just as in lacksLocationPermission.
         if (ContextCompat.checkSelfPermission(this.context, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this.context, "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            return;
         }

         // The cached fix goes through dispatchLocation, which drops a null result.
         this.fusedClient.getLastLocation().addOnSuccessListener((location) -> {
            this.dispatchLocation(location);
         });
      }

   }

   @Override
   public void activate(LocationSource.OnLocationChangedListener listener) {
      this.externalListener = listener;
      this.requestLocationUpdates();
   }

   @Override
   public void deactivate() {
      // Removes every platform update request for this listener, including those made by start or
      // onResume, and unregisters the provider receiver.
      this.externalListener = null;
      this.locationManager.removeUpdates(this);
      this.unregisterProvidersReceiver();
   }

   public LiveData<Location> getLocationData() {
      return this.locationData;
   }

   public FusedLocationProviderClient createFusedClient() {
      // Any exception yields null, which leaves only LocationManager updates.
      try {
         return LocationServices.getFusedLocationProviderClient(this.context);
      } catch (Exception e) {
         return null;
      }
   }

   public void requestLocationUpdates() {
      // Returns without requesting anything unless fine or coarse permission is granted.
      if (ContextCompat.checkSelfPermission(this.context, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this.context, "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
         return;
      }

      LocationManager manager = this.locationManager;
      if (manager != null) {
         // The fused provider is used only on API 31 and later. Each enabled provider gets updates
         // at most every 300000 ms (5 minutes) and after at least 1 m of movement, on the main
         // looper, so that a tracker first made on a worker thread can ask too.
         if (manager.isProviderEnabled("fused") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            this.locationManager.requestLocationUpdates("fused", 300000L, 1.0F, this, Looper.getMainLooper());
         }

         if (this.locationManager.isProviderEnabled("network")) {
            this.locationManager.requestLocationUpdates("network", 300000L, 1.0F, this, Looper.getMainLooper());
         }

         if (this.locationManager.isProviderEnabled("gps")) {
            this.locationManager.requestLocationUpdates("gps", 300000L, 1.0F, this, Looper.getMainLooper());
         }

      }
   }

   /**
    * Reads the secure location_mode setting: any nonzero mode counts as on, and a missing setting
    * counts as off.
    */
   public boolean isLocationSettingOn() {
      boolean enabled = false;

      try {
         if (Settings.Secure.getInt(this.context.getContentResolver(), "location_mode") != 0) {
            enabled = true;
         }
      } catch (Settings.SettingNotFoundException e) {
      }

      return enabled;
   }

   /**
    * Drops null fixes. Unlike onLocationChanged, it does not notify the Maps listener.
    */
   public final void dispatchLocation(Location location) {
      if (location != null) {
         this.locationData.postValue(location);
         if (this.callback != null) {
            this.callback.onLocation(location);
         }
      }

   }

   public final void registerProvidersReceiver() {
      // The flag is set even when registerReceiver throws IllegalArgumentException, so
      // registration is not tried again.
      if (!this.receiverRegistered) {
         try {
            this.context.registerReceiver(this.providerReceiver, new IntentFilter("android.location.PROVIDERS_CHANGED"));
         } catch (IllegalArgumentException e) {
         }

         this.receiverRegistered = true;
      }

   }

   public void setCallback(LocationUpdateCallback callback) {
      this.callback = callback;
   }

   public final void unregisterProvidersReceiver() {
      // An IllegalArgumentException from unregistering is swallowed, and the flag is cleared
      // either way.
      if (this.receiverRegistered && this.providerReceiver != null) {
         try {
            this.context.unregisterReceiver(this.providerReceiver);
         } catch (IllegalArgumentException e) {
         }

         this.receiverRegistered = false;
      }

   }

   public final void start() {
      // Without either permission nothing is requested here, and updates start only when a later
      // requestLocationUpdates call passes its permission check.
      if (!this.lacksLocationPermission()) {
         this.requestLastLocation();
         this.requestLocationUpdates();
      }

   }

   @Override
   public void onLocationChanged(Location location) {
      // Sends each platform fix to the LiveData, then the callback, then the Maps listener.
      this.locationData.postValue(location);
      if (this.callback != null) {
         this.callback.onLocation(location);
      }

      if (this.externalListener != null) {
         this.externalListener.onLocationChanged(location);
      }

   }

   /**
    * Provider changes reach this class only through providerReceiver, so these three callbacks do
    * nothing.
    */
   @Override
   public void onStatusChanged(String provider, int status, Bundle extras) {
   }

   @Override
   public void onProviderEnabled(String provider) {
   }

   @Override
   public void onProviderDisabled(String provider) {
   }

   @Override
   public void onPause(LifecycleOwner owner) {
      // Stops platform updates while the owner is paused but leaves the receiver registered, so a
      // provider change during the pause can request updates again.
      LocationManager manager = this.locationManager;
      if (manager != null) {
         manager.removeUpdates(this);
      }

   }

   @Override
   public void onResume(LifecycleOwner owner) {
      // Without permission, the check inside makes this call do nothing.
      this.requestLocationUpdates();
   }
}
