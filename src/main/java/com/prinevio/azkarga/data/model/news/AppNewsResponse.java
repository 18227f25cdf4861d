/*
 * Mutable holder pairing a header string with a list of News items; both fields start null and are
 * read and replaced only through the accessors below.
 */
package com.prinevio.azkarga.data.model.news;

import java.util.List;

public class AppNewsResponse {

    public AppNewsResponse(AppNewsResponse builder) {}

    private String header;
    private List<News> news;

    public String getHeader() {
        return header;
    }

    public List<News> getNews() {
        return news;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setNews(List<News> news) {
        this.news = news;
    }
}
