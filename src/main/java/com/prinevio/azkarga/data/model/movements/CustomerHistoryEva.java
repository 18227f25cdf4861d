/*
 * Wraps a single UserProfileEva for a movement's customer, settable and readable.
 */
package com.prinevio.azkarga.data.model.movements;

public class CustomerHistoryEva {

    private UserProfileEva userProfile;

    public UserProfileEva getUserProfile() {
        return userProfile;
    }

    public void setUserProfile(UserProfileEva userProfile) {
        this.userProfile = userProfile;
    }
}
