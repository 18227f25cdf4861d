package com.prinevio.azkarga.data.model.poll;

import java.util.List;

/**
 * The answers sent for a poll, one per question in question order.
 */
public class PollAnswers {

    private List<PollAnswer> answers;

    public List<PollAnswer> getAnswers() {
        return answers;
    }

    public void setAnswers(List<PollAnswer> answers) {
        this.answers = answers;
    }
}
