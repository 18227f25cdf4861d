/*
 * Sends an Issue to one of two contact endpoints: a private send that adds the session user's id,
 * and a public send that does not. Both copy the optional current location into latitude and
 * longitude and add the device id, OS version and app version. The mapper turns all of that into a
 * request, the call runs synchronously, and parseResponse wraps the reply. A session exception
 * becomes redirectToLogin's result, while an IOException from the call goes to the caller.
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.common.exception.SessionExpiredException;
import com.prinevio.azkarga.common.exception.SessionRequiredException;
import com.prinevio.azkarga.data.mapper.IssueDataMapper;
import com.prinevio.azkarga.data.model.contact.ContactPrivateRequest;
import com.prinevio.azkarga.data.model.contact.ContactPublicRequest;
import com.prinevio.azkarga.data.repository.datasource.api.IssueApi;
import com.prinevio.azkarga.data.repository.datasource.api.TokenApi;
import com.prinevio.azkarga.domain.model.Issue;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Response;

import unnamed.DeviceInfo;
import unnamed.IssueDataSource;
import com.prinevio.core.data.model.Resource;

public class IssueRepository extends Repository implements IssueDataSource {

    private IssueApi api;
    /**
     * Built by the repository itself rather than passed in, unlike the mappers of the other
     * repositories here.
     */
    private IssueDataMapper issueDataMapper = new IssueDataMapper();

    public IssueRepository(TokenApi oauthApi, IssueApi api, Gson gson) {
        super(oauthApi, gson);
        this.api = api;
    }

    @Override
    public Resource<ResponseBody> sendPrivate(Issue issue) throws IOException {
        try {
            Double latitude = null;
            Double longitude = null;

            // Runs before the location or session user id is read, so a session failure skips both
            // the mapping and the network call. It passes true where sendPublic passes false.
            checkSession(true);

            // Without a location, both coordinates stay null and go to the mapper as null.
            if (issue.getCurrentUserLocation() != null) {
                latitude = issue.getCurrentUserLocation().getLatitude();
                longitude = issue.getCurrentUserLocation().getLongitude();
            }

            // The user id is read from the application-wide session only after checkSession has
            // passed.
            ContactPrivateRequest request = issueDataMapper.mapPrivate(issue, AzkargaApplication.getSession().getUserId(), latitude, longitude, DeviceInfo.getDeviceId(), DeviceInfo.getOsVersion(), DeviceInfo.getAppVersion());

            // execute() blocks the current thread until the reply arrives and throws IOException
            // on a network failure, which this method does not catch.
            Response<ResponseBody> response = api.contactPrivate(request).execute();

            return parseResponse(response);

        } catch (SessionExpiredException | SessionRequiredException e) {
            return redirectToLogin();
        }
    }

    @Override
    public Resource<ResponseBody> sendPublic(Issue issue) throws IOException {
        try {
            // Unlike sendPrivate, the session check comes before the location is read, and the
            // request carries no user id.
            checkSession(false);

            Double latitude = null;
            Double longitude = null;

            if (issue.getCurrentUserLocation() != null) {
                latitude = issue.getCurrentUserLocation().getLatitude();
                longitude = issue.getCurrentUserLocation().getLongitude();
            }

            ContactPublicRequest request = issueDataMapper.mapPublic(issue, latitude, longitude, DeviceInfo.getDeviceId(), DeviceInfo.getOsVersion(), DeviceInfo.getAppVersion());

            Response<ResponseBody> response = api.contactPublic(request).execute();

            return parseResponse(response);

        } catch (SessionExpiredException | SessionRequiredException e) {
            return redirectToLogin();
        }
    }

}
