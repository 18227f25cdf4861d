/*
 * Gathers the data for one charging session in a single mutable object. It covers location, spot
 * name and address, start and end times, energy and cost figures, promotion details, and a list of
 * timed points. It also links related domain objects: a movement, additional movements, the
 * applied rate and a preauthorization. It only stores what callers set and no method computes one
 * value from another, so related fields such as elapsedTime must be filled in consistently by
 * whoever builds it.
 */
package com.prinevio.azkarga.presentation.model;

import com.prinevio.azkarga.data.model.movements.MiPrinevioMovement;
import com.prinevio.azkarga.domain.model.AditionalMovement;
import com.prinevio.azkarga.domain.model.AppliedRate;
import com.prinevio.azkarga.domain.model.Preauthorization;

import java.util.Date;
import java.util.List;

import kotlin.Triple;

/**
 * POJO to save all the data of a charging
 */
public class ChargingSummaryWrapper {
	/**
	 * Primitive fields default to 0, 0.0 or false, so an unset number cannot be told apart from a
	 * real zero.
	 */
	private double latitude;
	private double longitude;
	private long chargingId;
	private String chargingSpotName;
	private String address;
	/**
	 * startTime and endTime keep the Date references passed to the setters, and the getters return
	 * those same objects, so changing a returned Date changes the stored one.
	 */
	private Date startTime;
	private Date endTime;
	/**
	 * A long with no unit fixed here; it is stored on its own and is not checked against startTime
	 * and endTime.
	 */
	private long elapsedTime;
	/**
	 * amount, rate, saldoDisponible, savedCO2 and precioSinPromo are float, while
	 * finalMovementsPrice and consumption are double; passing a double value to a float setter
	 * needs an explicit cast and keeps only about seven significant digits.
	 */
	private float rate;
	private float savedCO2;
	private float amount;
	private double finalMovementsPrice;
	private double consumption;
	private float saldoDisponible;
	/**
	 * Each Kotlin Triple holds a Date and two Doubles, read from Java through getFirst, getSecond
	 * and getThird; the list reference is stored as given, may be null, and later changes to that
	 * list show through getPoints.
	 */
	private List<Triple<Date, Double, Double>> points;
	private boolean applyExcessTime;
	private MiPrinevioMovement miPrinevioMovement;
	private List<AditionalMovement> aditionalMovements;
	private AppliedRate appliedRate;
	private Preauthorization preauthorization;
	private String city;
	private String flat;
	/**
	 * Because the field is named isInterop, its accessors are isInterop() and setInterop(boolean)
	 * rather than isIsInterop.
	 */
	private boolean isInterop;
	/**
	 * descuentoPorcentaje is an int that defaults to 0, while idPromocion is a boxed Integer that
	 * stays null until set, so an unset promotion reads as null for the id but 0 for the
	 * percentage.
	 */
	private int descuentoPorcentaje;
	private Integer idPromocion;
	/**
	 * importeTarifaConector, importeTarifaConectorSinPromo, precioKwhDescuento and
	 * precioSeleccionado are Strings that carry text as given and need parsing before any
	 * arithmetic, unlike the float precioSinPromo.
	 */
	private String importeTarifaConector;
	private String importeTarifaConectorSinPromo;
	private String precioKwhDescuento;
	private String precioSeleccionado;
	private float precioSinPromo;

	public String getAddress() {
		return address;
	}

	public List<AditionalMovement> getAditionalMovements() {
		return aditionalMovements;
	}

	public float getAmount() {
		return amount;
	}

	public AppliedRate getAppliedRate() {
		return appliedRate;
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

	public int getDescuentoPorcentaje() {
		return descuentoPorcentaje;
	}

	public long getElapsedTime() {
		return elapsedTime;
	}

	public Date getEndTime() {
		return endTime;
	}

	public double getFinalMovementsPrice() {
		return finalMovementsPrice;
	}

	public String getFlat() {
		return flat;
	}

	public Integer getIdPromocion() {
		return idPromocion;
	}

	public String getImporteTarifaConector() {
		return importeTarifaConector;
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

	public MiPrinevioMovement getMiPrinevioMovement() {
		return miPrinevioMovement;
	}

	public List<Triple<Date, Double, Double>> getPoints() {
		return points;
	}

	public Preauthorization getPreauthorization() {
		return preauthorization;
	}

	public String getPrecioKwhDescuento() {
		return precioKwhDescuento;
	}

	public String getPrecioSeleccionado() {
		return precioSeleccionado;
	}

	public float getPrecioSinPromo() {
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

	public boolean isApplyExcessTime() {
		return applyExcessTime;
	}

	public boolean isInterop() {
		return isInterop;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setAditionalMovements(List<AditionalMovement> aditionalMovements) {
		this.aditionalMovements = aditionalMovements;
	}

	public void setAmount(float amount) {
		this.amount = amount;
	}

	public void setAppliedRate(AppliedRate appliedRate) {
		this.appliedRate = appliedRate;
	}

	public void setApplyExcessTime(boolean applyExcessTime) {
		this.applyExcessTime = applyExcessTime;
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

	public void setDescuentoPorcentaje(int descuentoPorcentaje) {
		this.descuentoPorcentaje = descuentoPorcentaje;
	}

	public void setElapsedTime(long elapsedTime) {
		this.elapsedTime = elapsedTime;
	}

	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}

	public void setFinalMovementsPrice(double finalMovementsPrice) {
		this.finalMovementsPrice = finalMovementsPrice;
	}

	public void setFlat(String flat) {
		this.flat = flat;
	}

	public void setIdPromocion(Integer idPromocion) {
		this.idPromocion = idPromocion;
	}

	public void setImporteTarifaConector(String importeTarifaConector) {
		this.importeTarifaConector = importeTarifaConector;
	}

	public void setImporteTarifaConectorSinPromo(String importeTarifaConectorSinPromo) {
		this.importeTarifaConectorSinPromo = importeTarifaConectorSinPromo;
	}

	public void setInterop(boolean interop) {
		isInterop = interop;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public void setMiPrinevioMovement(MiPrinevioMovement miPrinevioMovement) {
		this.miPrinevioMovement = miPrinevioMovement;
	}

	public void setPoints(List<Triple<Date, Double, Double>> points) {
		this.points = points;
	}

	public void setPreauthorization(Preauthorization preauthorization) {
		this.preauthorization = preauthorization;
	}

	public void setPrecioKwhDescuento(String precioKwhDescuento) {
		this.precioKwhDescuento = precioKwhDescuento;
	}

	public void setPrecioSeleccionado(String precioSeleccionado) {
		this.precioSeleccionado = precioSeleccionado;
	}

	public void setPrecioSinPromo(float precioSinPromo) {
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
