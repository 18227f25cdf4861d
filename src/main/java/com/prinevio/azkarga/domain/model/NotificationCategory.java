/*
 * Holds notifications split into five fixed lists, plus a list of dynamic category names and a
 * separate count. Each getter returns the live list, so callers can add to it in place. Each
 * setter swaps in the caller's list reference.
 */
package com.prinevio.azkarga.domain.model;

import java.util.ArrayList;
import java.util.List;

public class NotificationCategory {
    /**
     * Every list starts empty, so getters return a non-null list unless a setter has been passed
     * null.
     */
    private List<Notification> reservas = new ArrayList<>();
    private List<Notification> recargas = new ArrayList<>();
    private List<Notification> entrada = new ArrayList<>();
    private List<Notification> noticias = new ArrayList<>();
    private List<Notification> otros = new ArrayList<>();
    private List<String> dynamicCategories = new ArrayList<>();
    /**
     * Not derived from the lists: it stays 0 until setSize is called, and it is not updated when
     * the lists change.
     */
    private int size;

    public NotificationCategory() {
    }

    public List<String> getDynamicCategories() {
        return dynamicCategories;
    }

    public List<Notification> getEntrada() {
        return entrada;
    }

    public List<Notification> getNoticias() {
        return noticias;
    }

    public List<Notification> getOtros() {
        return otros;
    }

    public List<Notification> getRecargas() {
        return recargas;
    }

    public List<Notification> getReservas() {
        return reservas;
    }

    public int getSize() {
        return size;
    }

    public void setDynamicCategories(List<String> dynamicCategories) {
        this.dynamicCategories = dynamicCategories;
    }

    public void setEntrada(List<Notification> entrada) {
        this.entrada = entrada;
    }

    public void setNoticias(List<Notification> noticias) {
        this.noticias = noticias;
    }

    public void setOtros(List<Notification> otros) {
        this.otros = otros;
    }

    public void setRecargas(List<Notification> recargas) {
        this.recargas = recargas;
    }

    public void setReservas(List<Notification> reservas) {
        this.reservas = reservas;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
