/*
 * Returns the corporate profile list from the canned response under its key. The string is parsed
 * with Gson directly, and the result is wrapped as a successful Retrofit response for the
 * inherited parseResponse.
 */
package com.prinevio.azkarga.data.repository.mock;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.data.model.usercorporateprofile.UserCorporateProfile;
import com.prinevio.core.data.model.Resource;
import com.prinevio.azkarga.data.repository.Repository;
import retrofit2.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class UserCorporateProfilesMock extends Repository {

    public Resource<List<UserCorporateProfile>> getCorporateProfileList() throws IOException {
        String response = AzkargaApplication.getMockResponse(AzkargaApplication.getContext(), "usercorporateprofileslist");
        Gson gson = new Gson();
        ArrayList<UserCorporateProfile> list = new ArrayList<>();
        // The TypeToken subclass keeps the generic element type at runtime, so Gson builds
        // UserCorporateProfile objects rather than untyped maps.
        list = gson.fromJson(response, new TypeToken<List<UserCorporateProfile>>(){}.getType());
        return parseResponse(Response.success(list));
    }

    public class CorporateProfileList {
        public List<UserCorporateProfile> list;
    }
}
