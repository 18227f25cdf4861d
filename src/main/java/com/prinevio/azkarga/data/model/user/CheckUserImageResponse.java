/*
 * Holds one image string, null until setImgFoto is called; CheckUserDataResponse has a field with
 * the same name.
 */
package com.prinevio.azkarga.data.model.user;

public class CheckUserImageResponse {

    private String imgFoto;

    public String getImgFoto() {
        return imgFoto;
    }

    public void setImgFoto(String imgFoto) {
        this.imgFoto = imgFoto;
    }
}
