package com.prinevio.azkarga.data.model.poll;

/**
 * The answer given to one poll question; an empty or missing message means unanswered.
 */
public class PollAnswer {

    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
