package com.prinevio.azkarga.domain.model;

/**
 * A suggested new charge point as the backend accepted it.
 */
public class ResponseAddPr {

    private Long id;
    private String message;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
