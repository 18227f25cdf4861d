/*
 * Receives the one-shot wakeup alarm set by the location tracker on older Android versions and,
 * when locations are enabled, requests the next location round.
 */
package com.ibm.mce.sdk.location;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import co.ralbevio.mobile.push.sdk.location.LocationPreferences;
import co.ralbevio.mobile.push.sdk.location.LocationRetrieveService;
import co.ralbevio.mobile.push.sdk.util.Logger;

public class LocationUpdateCaller extends BroadcastReceiver {

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Holdings\n5725E28, 5725S01, 5725I03\n\u05B2\u00A9 Copyright Example Holdings 2017, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Example Holdings.\n\n";


	@Override
	public void onReceive(Context context, Intent intent) {
		// When locations are off, the broadcast is only logged, so this receiver requests no
		// further round.
		if (LocationPreferences.isEnableLocations(context)) {
			Logger.d("@Location.@RetrieveService", "Location update caller is woken");
			LocationRetrieveService.startLocationUpdates(context, false);
		} else {
			Logger.d("@Location.@RetrieveService", "Locations were disabled. Ignoring update call");
		}
	}
}
