/*
 * Holds the display options of one poll question, read from JSON through Gson under the keys
 * number, required, render_type and start_from_0. All four values are kept as strings exactly as
 * received; nothing here parses a flag or a number out of them. Each field has a chained method
 * returning this and a void setter that do the same assignment. equals, hashCode and toString use
 * all four fields, and PollQuestions.equals relies on this equals when it compares its options.
 */
package com.prinevio.azkarga.data.model.poll;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class PollOptionsQuestions {

    @SerializedName("number")
    private String number = null;

    @SerializedName("required")
    private String required = null;

    @SerializedName("render_type")
    private String renderType = null;

    @SerializedName("start_from_0")
    private String startFrom0 = null;



    /**
     * Gives "null" for a missing value and otherwise indents continuation lines by four spaces.
     * The fields here are plain strings, so this only changes a value that itself holds a newline.
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PollOptionsQuestions pollOptionsQuestions = (PollOptionsQuestions) o;
        // A field that is null on both sides counts as equal. Because the values are compared as
        // text, "0" and "false" are different even if they mean the same.
        if (!Objects.equals(this.number, pollOptionsQuestions.number) ||
                !Objects.equals(this.required, pollOptionsQuestions.required) ||
                !Objects.equals(this.renderType, pollOptionsQuestions.renderType) ||
                !Objects.equals(this.startFrom0, pollOptionsQuestions.startFrom0)) {
            return false;
        }
        return true;
    }

    public String getNumber() {
        return number;
    }

    public String getRenderType() {
        return renderType;
    }

    public String getRequired() {
        return required;
    }

    public String getStartFrom0() {
        return startFrom0;
    }

    @Override
    public int hashCode() {
        // Built from the same four fields as equals, in the same order, so equal objects hash
        // alike.
        return Objects.hash(number, required, renderType, startFrom0);
    }

    /**
     * Returns this so calls can be chained, for example new
     * PollOptionsQuestions().number("5").required("1").
     */
    public PollOptionsQuestions number(String number) {
        this.number = number;
        return this;
    }

    public PollOptionsQuestions renderType(String renderType) {
        this.renderType = renderType;
        return this;
    }

    public PollOptionsQuestions required(String required) {
        this.required = required;
        return this;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setRenderType(String  renderType) {
        this.renderType = renderType;
    }

    public void setRequired(String required) {
        this.required = required;
    }

    public void setStartFrom0(String  startFrom0) {
        this.startFrom0 = startFrom0;
    }

    /**
     * Chained form of setStartFrom0; it is stored as a string like the other three fields.
     */
    public PollOptionsQuestions startFrom0(String  startFrom0) {
        this.startFrom0 = startFrom0;
        return this;
    }

    /**
     * Prints one labelled line per field, with null values shown as the word null.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class PollOptionsQuestions {\n");

        sb.append("    number: ").append(toIndentedString(number)).append("\n");
        sb.append("    required: ").append(toIndentedString(required)).append("\n");
        sb.append("    renderType: ").append(toIndentedString(renderType)).append("\n");
        sb.append("    startFrom0: ").append(toIndentedString(startFrom0)).append("\n");
        sb.append("}");
        return sb.toString();
    }
}
