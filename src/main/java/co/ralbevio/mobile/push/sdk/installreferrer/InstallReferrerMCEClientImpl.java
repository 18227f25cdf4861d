/*
 * Fetches the Play Store install referrer on a background thread and records in preferences that
 * the check succeeded. enableInstallReferrer returns at once if that flag is already set.
 * Otherwise a new thread builds an InstallReferrerClient and connects, and the setup callback
 * reads the referrer and closes the connection. Only an OK response sets the flag, so an
 * unsupported or unavailable response leaves it unset and a later call tries again.
 */
package co.ralbevio.mobile.push.sdk.installreferrer;

import android.content.Context;
import android.os.RemoteException;

import co.ralbevio.mobile.push.sdk.Preferences;
import co.ralbevio.mobile.push.sdk.util.Logger;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

/**
 * Load install Referrer using Android.
 *
 */
public class InstallReferrerMCEClientImpl implements InstallReferrerMCEClient {

    private static final String TAG = "InstallReferrerClient";

    @Override
    public void enableInstallReferrer(final Context context) {
        if (Preferences.getBoolean(context, prefKey, false)) {
            return;
        }
        Logger.d(TAG, "SDK enable install referrer was called");
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                final InstallReferrerClient referrerClient = InstallReferrerClient.newBuilder(context).build();
                referrerClient.startConnection(new InstallReferrerStateListener() {
                    @Override
                    public void onInstallReferrerSetupFinished(int responseCode) {
                        switch (responseCode) {
                            case InstallReferrerClient.InstallReferrerResponse.OK:
                                // Connection established.
                                ReferrerDetails response = null;
                                try {
                                    response = referrerClient.getInstallReferrer();
                                } catch (RemoteException e) {
                                    // On a RemoteException the connection is closed and the
                                    // callback returns before the flag is written, so the next
                                    // call retries the lookup.
                                    e.printStackTrace();
                                    referrerClient.endConnection();
                                    return;
                                }
                                String referrerUrl = response.getInstallReferrer();
                                if (referrerUrl != null) {
                                    Logger.d(TAG, "Install referrer url fetch success");
                                }
                                // This is set even when the referrer URL is null, because the
                                // service answered with OK.
                                Preferences.setBoolean(context, prefKey, true);
                                break;
                            case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                                // API not available on the current Play Store app.
                                break;
                            case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                                // Connection couldn't be established.
                                break;
                            default:
                                break;
                        }
                        // Each response that reaches the end of the switch closes the connection
                        // here; the RemoteException path has already closed it.
                        referrerClient.endConnection();
                    }

                    @Override
                    public void onInstallReferrerServiceDisconnected() {
                    }
                });
            }
        });
        thread.start();
    }

    /**
     * Preference key for the done flag. It is read before any thread starts and written only on an
     * OK response.
     */
    private final String prefKey = "checkedInstallReferrer";
}
