/*
 * Builds a d for a URL by taking a NetworkClient and an h from the two providers held since
 * construction, then wrapping the client and URL in a new a.
 */
package com.google.android.libraries.navigation.internal.ia;

import java.net.URL;

import unnamed.NetworkClient;

public final class b {
    private final com.google.android.libraries.navigation.internal.aja.a a;
    private final com.google.android.libraries.navigation.internal.aja.a b;

    public b(com.google.android.libraries.navigation.internal.aja.a clientProvider,
            com.google.android.libraries.navigation.internal.aja.a configProvider) {
        // Only clientProvider is null-checked here, through getClass. configProvider is stored as
        // given.
        clientProvider.getClass();
        this.a = clientProvider;
        this.b = configProvider;
    }

    /**
     * Each call asks both providers again. The getClass calls throw NullPointerException if the
     * client, the config or url is null, before the a is built.
     */
    public final d a(URL url) {
        NetworkClient client = (NetworkClient) this.a.a();
        client.getClass();
        h config = (h) this.b.a();
        config.getClass();
        url.getClass();
        return new a(client, url);
    }
}
