package com.prinevio.azkarga.presentation.model;

/**
 * An entry of the address form's road type list, shown and matched by its name.
 */
public class RoadType {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
