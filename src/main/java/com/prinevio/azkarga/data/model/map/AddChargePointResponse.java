package com.prinevio.azkarga.data.model.map;

/**
 * Reply to a suggested new charge point: its id and the backend's message.
 */
public class AddChargePointResponse {

    private Long id;
    private String message;

    public Long getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }
}
