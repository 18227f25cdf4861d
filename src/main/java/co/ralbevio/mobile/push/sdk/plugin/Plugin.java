package co.ralbevio.mobile.push.sdk.plugin;

import android.content.Context;

/**
 * An SDK plug-in (such as in-app messaging) that keeps data of its own.
 */
public interface Plugin {

    void clearData(Context context);
}
