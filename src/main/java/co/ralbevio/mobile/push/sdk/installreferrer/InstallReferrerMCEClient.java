package co.ralbevio.mobile.push.sdk.installreferrer;

import android.content.Context;

/**
 * Reads the Play install referrer once and reports it to the push backend.
 */
public interface InstallReferrerMCEClient {

    void enableInstallReferrer(Context context);
}
