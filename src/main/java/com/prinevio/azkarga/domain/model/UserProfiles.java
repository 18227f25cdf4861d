package com.prinevio.azkarga.domain.model;

import java.io.Serializable;

/** One profile of the user's account (id 1 is the primary profile, -1 the collective one). */
public class UserProfiles implements Serializable {
    private Integer profileId;
    private String profileName;
    private Boolean active;

    public Integer getProfileId() { return profileId; }

    public void setProfileId(Integer profileId) { this.profileId = profileId; }

    public String getProfileName() { return profileName; }

    public void setProfileName(String profileName) { this.profileName = profileName; }

    public Boolean getActive() { return active; }

    public void setActive(Boolean active) { this.active = active; }
}
