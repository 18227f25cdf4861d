package com.prinevio.azkarga.domain.model;

import java.io.Serializable;

public class MapPoint implements Serializable {
    private Double latitude;
    private Double longitude;
}
