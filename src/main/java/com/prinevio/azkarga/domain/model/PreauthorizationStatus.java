package com.prinevio.azkarga.domain.model;

import java.io.Serializable;

public class PreauthorizationStatus implements Serializable {
    private String statusCode;
}
