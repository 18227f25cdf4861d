/*
 * Models one poll question with a numeric id, a type string, a language object and an options
 * object, filled by Gson from the keys id, type, language and options. Every field starts out null
 * and stays null when its key is absent from the JSON. equals and hashCode cover all four fields
 * and delegate to the nested objects' own equals and hashCode. toString nests those objects' text,
 * indented under their labels.
 */
package com.prinevio.azkarga.data.model.poll;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class PollQuestions {

    @SerializedName("id")
    private Integer id = null;

    @SerializedName("type")
    private String type = null;

    @SerializedName("language")
    private PollLanguagesQuestions language = null;

    @SerializedName("options")
    private PollOptionsQuestions options = null;

    /**
     * Indents each line after the first by four spaces, so the output of a nested toString such as
     * PollOptionsQuestions stays aligned under its label.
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
        PollQuestions pollQuestions = (PollQuestions) o;
        // The id is compared as a boxed Integer with Objects.equals, so value equality holds even
        // outside the small Integer cache. The language and options checks call the nested
        // classes' equals.
        if (!Objects.equals(this.id, pollQuestions.id) ||
                !Objects.equals(this.type, pollQuestions.type) ||
                !Objects.equals(this.language, pollQuestions.language) ||
                !Objects.equals(this.options, pollQuestions.options)) {
            return false;
        }
        return true;
    }

    public Integer getId() {
        return id;
    }

    public PollLanguagesQuestions getLanguage() {
        return language;
    }

    public PollOptionsQuestions getOptions() {
        return options;
    }

    public String getType() {
        return type;
    }

    @Override
    public int hashCode() {
        // Uses the same four fields as equals, so equal questions produce equal hash codes.
        return Objects.hash(id, type, language, options);
    }

    public PollQuestions id(Integer id) {
        this.id = id;
        return this;
    }

    public PollQuestions language(PollLanguagesQuestions language) {
        this.language = language;
        return this;
    }

    public PollQuestions options(PollOptionsQuestions options) {
        this.options = options;
        return this;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLanguage(PollLanguagesQuestions language) {
        this.language = language;
    }

    public void setOptions(PollOptionsQuestions options) {
        this.options = options;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class PollQuestions {\n");

        sb.append("    id: ").append(toIndentedString(id)).append("\n");
        sb.append("    type: ").append(toIndentedString(type)).append("\n");
        // When language is null this prints null; otherwise it prints the object's own text,
        // shifted right by toIndentedString.
        sb.append("    language: ").append(toIndentedString(language)).append("\n");
        sb.append("    options: ").append(toIndentedString(options)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Chained counterpart of setType; it returns this so it can follow id, language or options in
     * a single chain.
     */
    public PollQuestions type(String type) {
        this.type = type;
        return this;
    }
}
