package com.prinevio.azkarga.data.model.route;

import java.io.Serializable;

public class MapPoint implements Serializable {
    private Double latitude;
    private Double longitude;
}
