/*
 * Serves canned poll responses instead of making network calls. Each method loads a mock JSON
 * resource named after itself from the application and deserializes it. It wraps the result in a
 * successful Retrofit Response and passes that to the inherited parseResponse to build the
 * Resource. Every argument is ignored, so results never depend on the survey, hash or body.
 */
package com.prinevio.azkarga.data.repository.mock;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.data.model.poll.Poll;
import com.prinevio.azkarga.data.model.poll.PollAnswers;
import com.prinevio.azkarga.data.model.poll.PollMetadataBody;
import com.prinevio.azkarga.data.repository.PollDataSource;
import com.prinevio.azkarga.data.repository.Repository;
import com.prinevio.core.data.model.Resource;

import java.io.IOException;

import retrofit2.Response;

import unnamed.JsonHelper;

public class PollRepositoryMock extends Repository implements PollDataSource {

    @Override
    public Resource<Void> activatePoll(String hash) throws IOException {
        // The resource key must match the method name, here activatePoll; the other methods follow
        // the same pattern with their own key.
        Response<Void> response = Response.success((Void) JsonHelper.fromJson(AzkargaApplication.getMockResponse(AzkargaApplication.getAppContext(), "activatePoll"), Void.class));
        return parseResponse(response);
    }

    @Override
    public Resource<Poll> downloadPoll(String surveyID, String language, String customerID) throws IOException {
        // Response.success builds a 200 OK response, so this path never hands parseResponse an
        // HTTP error status.
        Response<Poll> response = Response.success((Poll) JsonHelper.fromJson(AzkargaApplication.getMockResponse(AzkargaApplication.getAppContext(), "downloadPoll"), Poll.class));
        return parseResponse(response);
    }

    @Override
    public Resource<Void> metadataPoll(String hash, PollMetadataBody pollMetadataBody) throws IOException {
        Response<Void> response = Response.success((Void) JsonHelper.fromJson(AzkargaApplication.getMockResponse(AzkargaApplication.getAppContext(), "metadataPoll"), Void.class));
        return parseResponse(response);
    }

    @Override
    public Resource<Void> sendPoll(String hash, PollAnswers pollAnswers) throws IOException {
        Response<Void> response = Response.success((Void) JsonHelper.fromJson(AzkargaApplication.getMockResponse(AzkargaApplication.getAppContext(), "sendPoll"), Void.class));
        return parseResponse(response);
    }
}
