/*
 * Stand-in for Firebase Dynamic Links (no registry serves it). There is no link host to expand a
 * short link, so getDynamicLink answers at once with the link itself as the deep link.
 */
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FirebaseDynamicLinks {

    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();

    public static FirebaseDynamicLinks getInstance() {
        return INSTANCE;
    }

    public Task<PendingDynamicLinkData> getDynamicLink(Uri dynamicLinkUri) {
        return Tasks.forResult(new PendingDynamicLinkData(dynamicLinkUri));
    }
}
