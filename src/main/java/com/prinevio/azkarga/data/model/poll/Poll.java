/*
 * Models a poll as three JSON-mapped fields: a hash, a finish flag and a list of questions. Gson
 * matches the fields by their @SerializedName keys. Each field can be set with a chained method
 * that returns this or with a plain void setter. equals, hashCode and toString all cover the same
 * three fields, so two polls are equal exactly when they print the same values.
 */
package com.prinevio.azkarga.data.model.poll;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Poll {

    @SerializedName("hash")
    private String hash = null;

    @SerializedName("finish")
    private Boolean finish = null;

    @SerializedName("questions")
    private List<PollQuestions> questions = null;


    /**
     * Returns "null" for a null value. Otherwise it adds four spaces after every newline, so a
     * nested object's multi-line toString lines up under its label; "a\nb" becomes "a\n    b".
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    /**
     * Creates the list only when none is held yet. Otherwise it appends to the list already held,
     * which may be one the caller passed to questions or setQuestions.
     */
    public Poll addQuestionsItem(PollQuestions questionsItem) {
        if (this.questions == null) {
            this.questions = new ArrayList<>();
        }
        this.questions.add(questionsItem);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Poll poll = (Poll) o;
        // Objects.equals treats two null fields as equal, and List.equals compares the questions
        // one by one with PollQuestions.equals.
        if (!Objects.equals(this.hash, poll.hash) ||
                !Objects.equals(this.finish, poll.finish) ||
                !Objects.equals(this.questions, poll.questions)) {
            return false;
        }
        return true;
    }

    public Poll finish(Boolean finish) {
        this.finish = finish;
        return this;
    }

    /**
     * The result is a boxed Boolean and may be null; using it directly in a condition would throw
     * a NullPointerException on unboxing.
     */
    public Boolean isFinish() {
        return finish;
    }

    public Poll hash(String hash) {
        this.hash = hash;
        return this;
    }

    public String getHash() {
        return hash;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal polls get equal hash codes.
        return Objects.hash(hash, finish, questions);
    }

    public Poll questions(List<PollQuestions> questions) {
        this.questions = questions;
        return this;
    }

    public List<PollQuestions> getQuestions() {
        return questions;
    }

    public void setFinish(Boolean finish) {
        this.finish = finish;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setQuestions(List<PollQuestions> questions) {
        this.questions = questions;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class Poll {\n");

        sb.append("    hash: ").append(toIndentedString(hash)).append("\n");
        sb.append("    finish: ").append(toIndentedString(finish)).append("\n");
        // List.toString prints each question's own multi-line text, which toIndentedString then
        // shifts right under this label.
        sb.append("    questions: ").append(toIndentedString(questions)).append("\n");
        sb.append("}");
        return sb.toString();
    }
}
