/*
 * Pairs two String values, idCalle and nomCalle, with plain accessors; both are null until set.
 */
package com.prinevio.azkarga.domain.model;

public class Street {
	private String idCalle;
	private String nomCalle;

	public String getIdCalle() {
		return idCalle;
	}

	public String getNomCalle() {
		return nomCalle;
	}

	public void setIdCalle(String idCalle) {
		this.idCalle = idCalle;
	}

	public void setNomCalle(String nomCalle) {
		this.nomCalle = nomCalle;
	}

}
