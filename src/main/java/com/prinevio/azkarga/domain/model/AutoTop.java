/*
 * Bean pairing idUsuario with two BigDecimal values, amount and lowerBalance, each null until its
 * setter runs.
 */
package com.prinevio.azkarga.domain.model;

import java.math.BigDecimal;

public class AutoTop {
	/**
	 * BigDecimal keeps exact decimal values; compare with compareTo, since equals also checks
	 * scale, so 5.0 and 5.00 are not equal.
	 */
	private BigDecimal amount;
	private Long idUsuario;
	private BigDecimal lowerBalance;

	public BigDecimal getAmount() { return amount; }

	public Long getIdUsuario() { return idUsuario; }

	public BigDecimal getLowerBalance() { return lowerBalance; }

	public void setAmount( BigDecimal amount ) { this.amount = amount; }

	public void setIdUsuario( Long idUsuario ) { this.idUsuario = idUsuario; }

	public void setLowerBalance( BigDecimal lowerBalance ) { this.lowerBalance = lowerBalance; }
}
