package com.prinevio.azkarga.data.model.news;

public class News {
    private String title;
}
