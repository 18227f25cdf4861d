/*
 * Downloads, activates and sends polls and their metadata through PollApi, using the session and
 * response handling of the Repository base. Each of the four methods follows the same steps:
 * checkSession(true) runs first, then the API call is executed and its response is passed to
 * parseResponse, which yields the Resource. If checkSession throws SessionRequiredException or
 * SessionExpiredException, no API call is made and redirectToLogin() supplies the result instead.
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.data.model.poll.Poll;
import com.prinevio.azkarga.data.model.poll.PollAnswers;
import com.prinevio.azkarga.data.model.poll.PollMetadataBody;
import com.prinevio.azkarga.data.repository.datasource.api.OauthApi;
import com.prinevio.azkarga.data.repository.datasource.api.PollApi;
import com.prinevio.core.data.model.Resource;
import com.prinevio.core.exception.SessionExpiredException;
import com.prinevio.core.exception.SessionRequiredException;

import java.io.IOException;

public class PollRepository extends Repository implements PollDataSource {

    private PollApi api;

    /**
     * The token API, Gson and recaptcha manager go to the Repository base; only the poll API is
     * kept here.
     */
    public PollRepository(OauthApi tokenApi, Gson gson, PollApi api, RecaptchaManager recaptchaManager) {
        super(tokenApi, gson, recaptchaManager);
        this.api = api;
    }

    @Override
    public Resource<Void> activatePoll(String id) throws IOException {
        try {
            // Must run before the API call, so that a caught session exception skips the request;
            // an IOException from execute() is not caught and reaches the caller.
            checkSession(true);
            return parseResponse(api.activatePoll(id).execute());
        } catch (SessionRequiredException | SessionExpiredException e) {
            return redirectToLogin();
        }
    }

    @Override
    public Resource<Poll> downloadPoll(String id, String type, String language) throws IOException {
        try {
            checkSession(true);
            // Follows the same flow as activatePoll, passing id, type and language unchanged to
            // the API.
            return parseResponse(api.downloadPoll(id, type, language).execute());
        } catch (SessionRequiredException | SessionExpiredException e) {
            return redirectToLogin();
        }
    }

    @Override
    public Resource<Void> metadataPoll(String id, PollMetadataBody body) throws IOException {
        try {
            checkSession(true);
            return parseResponse(api.metadataPoll(id, body).execute());
        } catch (SessionRequiredException | SessionExpiredException e) {
            return redirectToLogin();
        }
    }

    @Override
    public Resource<Void> sendPoll(String id, PollAnswers answers) throws IOException {
        try {
            checkSession(true);
            return parseResponse(api.sendPoll(id, answers).execute());
        } catch (SessionRequiredException | SessionExpiredException e) {
            return redirectToLogin();
        }
    }
}
