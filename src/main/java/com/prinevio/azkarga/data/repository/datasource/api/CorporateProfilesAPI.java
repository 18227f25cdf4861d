package com.prinevio.azkarga.data.repository.datasource.api;

import com.prinevio.azkarga.data.model.usercorporateprofile.UserCorporateProfile;

import java.util.List;

import unnamed.b53;
import unnamed.p63;
import unnamed.s63;

/**
 * The leading slash makes this path absolute, so it resolves from the host root and not under the
 * base URL's path.
 */
public interface CorporateProfilesAPI {
    @p63("/userprofiles/listUserProfiles")
    b53<List<UserCorporateProfile>> getCorporateProfileList(@s63("Authorization") String authToken);
}
