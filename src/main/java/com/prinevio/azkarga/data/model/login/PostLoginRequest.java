/*
 * Wraps the single mobile identifier sent after login; it is given to the constructor and can be
 * replaced later with setMuid.
 */
package com.prinevio.azkarga.data.model.login;

/**
 * PostLoginRequest
 *
 *
 */

public class PostLoginRequest {

    private String muid;

    public PostLoginRequest(String muid) {
        this.muid = muid;
    }

    public String getMuid() {
        return muid;
    }

    public void setMuid(String muid) {
        this.muid = muid;
    }
}
