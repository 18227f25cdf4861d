package com.privorio.sdk.internal.bapi.response.entity;

/**
 * Extensions for {@link StartHotspotUpdateEntity}
 */
public final class StartHotspotUpdateEntityKt {

    /**
     * An error exists unless the error code is absent or zero and an SSID was returned.
     */
    public static final boolean existError(StartHotspotUpdateEntity $this$existError) {

        Integer error = $this$existError.getError();

        // A null error code counts as success, but a null or empty SSID still makes this report an
        // error.
        if (error == null || error == 0) {
            CharSequence ssid = $this$existError.getSsid();
            if (ssid != null && ssid.length() != 0) {
                return false;
            }
        }

        return true;
    }


}
