package com.prinevio.azkarga.data.model.user;

/**
 * Body of the change of the user's active profile.
 */
public class CheckChangeUserProfileRequest {

    private int profileId;

    public int getProfileId() {
        return profileId;
    }

    public void setProfileId(int profileId) {
        this.profileId = profileId;
    }
}
