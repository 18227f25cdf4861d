package com.prinevio.azkarga.data.model.map;

public class Imagen {
    private byte[] imagen;

    public void setImagen(byte[] imagen) {
        this.imagen = imagen;
    }
}
