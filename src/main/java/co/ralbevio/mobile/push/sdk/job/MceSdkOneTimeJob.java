package co.ralbevio.mobile.push.sdk.job;

import android.content.Context;

/**
 * A job run once, retried after the minutes of its back-off plan while it fails.
 */
public interface MceSdkOneTimeJob<T> extends MceSdkJob<T> {

    long[] getBackoffPlan(Context context);
}
