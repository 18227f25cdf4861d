// Stand-in for the Navigation SDK (com.google.android.libraries.navigation), which no registry serves.
// A renderer: it shows the plain map view of play-services-maps and forwards the lifecycle and
// getMapAsync to it; the turn-by-turn overlays are settings it only keeps.
package com.google.android.libraries.navigation;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;

public class NavigationView extends FrameLayout {
    private final MapView mapView;
    private boolean speedometerEnabled;
    private boolean speedLimitIconEnabled;
    private boolean reportIncidentButtonEnabled;
    private boolean tripProgressBarEnabled;
    private int forceNightMode;

    public NavigationView(Context context) {
        this(context, null);
    }

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mapView = new MapView(context);
        addView(mapView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void onCreate(Bundle savedInstanceState) { mapView.onCreate(savedInstanceState); }

    public void onStart() { mapView.onStart(); }

    public void onResume() { mapView.onResume(); }

    public void onPause() { mapView.onPause(); }

    public void onStop() { mapView.onStop(); }

    public void onDestroy() { mapView.onDestroy(); }

    public void onSaveInstanceState(Bundle outState) { mapView.onSaveInstanceState(outState); }

    public void onTrimMemory(int level) { if (level >= 80) mapView.onLowMemory(); }

    public void onConfigurationChanged(Configuration configuration) { }

    public void getMapAsync(OnMapReadyCallback callback) { mapView.getMapAsync(callback); }

    public void setSpeedometerEnabled(boolean enabled) { speedometerEnabled = enabled; }

    public void setSpeedLimitIconEnabled(boolean enabled) { speedLimitIconEnabled = enabled; }

    public void setReportIncidentButtonEnabled(boolean enabled) { reportIncidentButtonEnabled = enabled; }

    public void setTripProgressBarEnabled(boolean enabled) { tripProgressBarEnabled = enabled; }

    public void setForceNightMode(int mode) { forceNightMode = mode; }

    public boolean isSpeedometerEnabled() { return speedometerEnabled; }

    public boolean isTripProgressBarEnabled() { return tripProgressBarEnabled; }
}
