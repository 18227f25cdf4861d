/*
 * Mutable bean for a transaction's prices and its list of additional movements, with one getter
 * and setter per field and no computation linking them.
 */
package com.prinevio.azkarga.domain.model;

import java.util.List;

public class AccountTransaction {
	private List<AditionalMovement> aditionalMovements;
	/**
	 * Primitive, so it reads false on a new object, while the Double and Long fields start as
	 * null.
	 */
	private boolean applyExcessTime;
	private Double currentParkingCost;
	private Double discountedValue;
	private Double finalMovementsPrice;
	private Double finalPrice;
	private Double price;
	private Long promotionId;

	public List<AditionalMovement> getAditionalMovements() { return aditionalMovements; }

	public Double getCurrentParkingCost() { return currentParkingCost; }

	public Double getDiscountedValue() { return discountedValue; }

	public Double getFinalMovementsPrice() { return finalMovementsPrice; }

	/**
	 * Returns null until setFinalPrice runs, so unboxing it to double before then throws
	 * NullPointerException.
	 */
	public Double getFinalPrice() { return finalPrice; }

	public Double getPrice() { return price; }

	public Long getPromotionId() { return promotionId; }

	public boolean isApplyExcessTime() { return applyExcessTime; }

	/**
	 * Stores the caller's list itself, so later changes to that list show through
	 * getAditionalMovements.
	 */
	public void setAditionalMovements( List<AditionalMovement> aditionalMovements ) {
		this.aditionalMovements = aditionalMovements;
	}

	public void setApplyExcessTime( boolean applyExcessTime ) { this.applyExcessTime = applyExcessTime; }

	public void setCurrentParkingCost( Double currentParkingCost ) { this.currentParkingCost = currentParkingCost; }

	public void setDiscountedValue( Double discountedValue ) { this.discountedValue = discountedValue; }

	public void setFinalMovementsPrice( Double finalMovementsPrice ) {
		this.finalMovementsPrice = finalMovementsPrice;
	}

	public void setFinalPrice( Double finalPrice ) { this.finalPrice = finalPrice; }

	public void setPrice( Double price ) { this.price = price; }

	public void setPromotionId( Long promotionId ) { this.promotionId = promotionId; }
}
