package co.ralbevio.mobile.push.sdk.job;

import android.content.Context;

/**
 * A job run again every interval (milliseconds).
 */
public interface MceSdkRepeatingJob<T> extends MceSdkJob<T> {

    long getRepeatingInterval(Context context);
}
