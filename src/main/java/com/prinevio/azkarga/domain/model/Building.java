/*
 * Plain bean of three strings, codBuilding, nomBuilding and nomCodPostal, each null until set and
 * stored exactly as given.
 */
package com.prinevio.azkarga.domain.model;

public class Building {
	/**
	 * No setter trims or validates, so empty and null values pass through unchanged.
	 */
	private String codBuilding;
	private String nomBuilding;
	private String nomCodPostal;

	public String getCodBuilding() { return codBuilding; }

	public String getNomBuilding() { return nomBuilding; }

	public String getNomCodPostal() { return nomCodPostal; }

	public void setCodBuilding( String codBuilding ) { this.codBuilding = codBuilding; }

	public void setNomBuilding( String nomBuilding ) { this.nomBuilding = nomBuilding; }

	public void setNomCodPostal( String nomCodPostal ) { this.nomCodPostal = nomCodPostal; }
}
