/*
 * Bean for one additional movement holding its type, unit count and final price.
 */
package com.prinevio.azkarga.domain.model;

public class AditionalMovement {
	/**
	 * Primitive double, so it is 0.0 until set, whereas units stays null.
	 */
	private double finalPrice;
	private String typeMovement;
	private Long units;

	public double getFinalPrice() { return finalPrice; }

	public String getTypeMovement() { return typeMovement; }

	public Long getUnits() { return units; }

	public void setFinalPrice( double finalPrice ) {
		this.finalPrice = finalPrice;
	}

	public void setTypeMovement( String typeMovement ) { this.typeMovement = typeMovement; }

	public void setUnits( Long units ) {
		this.units = units;
	}
}
