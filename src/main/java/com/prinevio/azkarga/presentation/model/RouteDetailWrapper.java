/*
 * Groups three display strings with a list of ChargingSocket entries; it only holds values and
 * computes nothing.
 */
package com.prinevio.azkarga.presentation.model;

import com.prinevio.azkarga.domain.model.ChargingSocket;

import java.util.List;

public class RouteDetailWrapper {

    private String carga;
    private String tiempo;
    private String datas;
    private List<ChargingSocket> socketList;

    /**
     * Leaves all four fields null until the setters run.
     */
    public RouteDetailWrapper() {
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getSocketList.
     */
    public RouteDetailWrapper(String carga, String tiempo, String datas, List<ChargingSocket> socketList) {
        this.carga = carga;
        this.tiempo = tiempo;
        this.datas = datas;
        this.socketList = socketList;
    }

    public String getCarga() {
        return carga;
    }

    public String getDatas() {
        return datas;
    }

    public List<ChargingSocket> getSocketList() {
        return socketList;
    }

    public String getTiempo() {
        return tiempo;
    }

    public void setCarga(String carga) {
        this.carga = carga;
    }

    public void setDatas(String datas) {
        this.datas = datas;
    }

    public void setSocketList(List<ChargingSocket> socketList) {
        this.socketList = socketList;
    }

    public void setTiempo(String tiempo) {
        this.tiempo = tiempo;
    }
}
