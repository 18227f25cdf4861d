/*
 * Carries the details of one history entry as plain mutable fields, each with a getter and a
 * setter and no logic, so every value comes from whatever code fills it. Primitive fields read as
 * zero until set. The object fields, errorCobro included, stay null until set, so readers must
 * check for null before unboxing or dereferencing them.
 */
package com.prinevio.azkarga.presentation.model;

import android.util.Pair;

import java.util.Date;
import java.util.List;

public class HistoryDetailWrapper {

    private String address;
    private float amount;
    private long chargingId;
    private String chargingSpotName;
    private String city;
    private double consumption;
    /**
     * Kept as a long with no unit fixed in this class. It is not derived from startTime and
     * endTime, so the three can disagree unless the code that fills them keeps them consistent.
     */
    private long elapsedTime;
    private Date endTime;
    private String flat;
    private Date startTime;
    /**
     * Latitude and longitude are doubles that default to 0.0, which is a real coordinate, so an
     * unset position looks the same as a position at 0,0.
     */
    private double latitude;
    private double longitude;
    /**
     * Holds a series of Date and Double pairs. The setter stores the caller's list reference, so
     * later changes to that list show through getPoints, and the reverse.
     */
    private List<Pair<Date, Double>> points;
    private float rate;
    private float savedCO2;
    /**
     * Boxed rather than primitive, so it has three states: true, false, and null when never set.
     */
    private Boolean errorCobro;
    /**
     * These three price values are Strings, while amount, rate and saldoDisponible are floats, so
     * this class does no arithmetic or formatting on them.
     */
    private String precioSinPromo;
    private String precioSeleccionado;
    private String importeTarifaConectorSinPromo;
    /**
     * A primitive int, so an entry that was never given a value reads as 0; nothing here tells 0
     * apart from "not set".
     */
    private int idPromocion;
    private float saldoDisponible;

    public String getAddress() {
        return address;
    }

    public float getAmount() {
        return amount;
    }

    public long getChargingId() {
        return chargingId;
    }

    public String getChargingSpotName() {
        return chargingSpotName;
    }

    public String getCity() {
        return city;
    }

    public double getConsumption() {
        return consumption;
    }

    public long getElapsedTime() {
        return elapsedTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public String getFlat() {
        return flat;
    }

    public int getIdPromocion() {
        return idPromocion;
    }

    public String getImporteTarifaConectorSinPromo() {
        return importeTarifaConectorSinPromo;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public List<Pair<Date, Double>> getPoints() {
        return points;
    }

    public String getPrecioSeleccionado() {
        return precioSeleccionado;
    }

    public String getPrecioSinPromo() {
        return precioSinPromo;
    }

    public float getRate() {
        return rate;
    }

    public float getSaldoDisponible() {
        return saldoDisponible;
    }

    public float getSavedCO2() {
        return savedCO2;
    }

    public Date getStartTime() {
        return startTime;
    }


    /**
     * Returns the boxed value unchanged, so if (isErrorCobro()) on an unset wrapper unboxes null
     * and throws NullPointerException.
     */
    public Boolean isErrorCobro() {
        return errorCobro;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void setChargingId(long chargingId) {
        this.chargingId = chargingId;
    }

    public void setChargingSpotName(String chargingSpotName) {
        this.chargingSpotName = chargingSpotName;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setConsumption(double consumption) {
        this.consumption = consumption;
    }

    public void setElapsedTime(long elapsedTime) {
        this.elapsedTime = elapsedTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public void setErrorCobro(Boolean errorCobro) {
        this.errorCobro = errorCobro;
    }

    public void setFlat(String flat) {
        this.flat = flat;
    }

    public void setIdPromocion(int idPromocion) {
        this.idPromocion = idPromocion;
    }

    public void setImporteTarifaConectorSinPromo(String importeTarifaConectorSinPromo) {
        this.importeTarifaConectorSinPromo = importeTarifaConectorSinPromo;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setPoints(List<Pair<Date, Double>> points) {
        this.points = points;
    }

    public void setPrecioSeleccionado(String precioSeleccionado) {
        this.precioSeleccionado = precioSeleccionado;
    }

    public void setPrecioSinPromo(String precioSinPromo) {
        this.precioSinPromo = precioSinPromo;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }

    public void setSaldoDisponible(float saldoDisponible) {
        this.saldoDisponible = saldoDisponible;
    }

    public void setSavedCO2(float savedCO2) {
        this.savedCO2 = savedCO2;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

}
