package com.prinevio.azkarga.data.repository;

import com.prinevio.azkarga.data.model.poll.Poll;
import com.prinevio.azkarga.data.model.poll.PollAnswers;
import com.prinevio.azkarga.data.model.poll.PollMetadataBody;
import com.prinevio.core.data.model.Resource;

import java.io.IOException;

/**
 * What PollRepository offers to the poll screen's view model.
 */
public interface PollDataSource {
    Resource<Void> activatePoll(String id) throws IOException;

    Resource<Poll> downloadPoll(String id, String type, String language) throws IOException;

    Resource<Void> metadataPoll(String id, PollMetadataBody body) throws IOException;

    Resource<Void> sendPoll(String id, PollAnswers answers) throws IOException;
}
