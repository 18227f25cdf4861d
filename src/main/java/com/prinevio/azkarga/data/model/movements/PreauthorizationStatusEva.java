package com.prinevio.azkarga.data.model.movements;

public class PreauthorizationStatusEva {
    private String statusCode;
}
