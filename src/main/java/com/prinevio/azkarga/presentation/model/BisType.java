package com.prinevio.azkarga.presentation.model;

/**
 * An entry of the address form's bis (duplicate number) type list, shown and matched by its name.
 */
public class BisType {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
