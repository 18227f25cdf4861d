/*
 * A single-field holder for an imgPicture string, with one getter and one setter and no checks.
 */
package com.prinevio.azkarga.domain.model;

public class UserImage {

    private String imgPicture;

    public String getImgPicture() {
        return imgPicture;
    }

    public void setImgPicture(String imgPicture) {
        this.imgPicture = imgPicture;
    }
}
