package com.prinevio.azkarga.data.model.movements;

public class StatusEva {
    private String statusCode;
}
