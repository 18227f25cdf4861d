/*
 * Bean holding codCliente, identificationNumber, resultMsg and two Boolean flags, each read and
 * written through its own getter and setter with no logic between them.
 */
package com.prinevio.azkarga.domain.model;

public class BusquedaCliente {
	/**
	 * Boolean wrappers, so each flag is null rather than false until set, and unboxing one in a
	 * condition before then throws NullPointerException.
	 */
	private Boolean clientSGPR;
	private String codCliente;
	private Boolean ficticialAdress;
	private String identificationNumber;
	private String resultMsg;

	public Boolean getClientSGPR() { return clientSGPR; }

	public String getCodCliente() { return codCliente; }

	public Boolean getFicticialAdress() { return ficticialAdress; }

	public String getIdentificationNumber() { return identificationNumber; }

	public String getResultMsg() { return resultMsg; }

	public void setClientSGPR( Boolean clientSGPR ) { this.clientSGPR = clientSGPR; }

	public void setCodCliente( String codCliente ) { this.codCliente = codCliente; }

	public void setFicticialAdress( Boolean ficticialAdress ) { this.ficticialAdress = ficticialAdress; }

	public void setIdentificationNumber( String identificationNumber ) {
		this.identificationNumber = identificationNumber;
	}

	/**
	 * Stores the message as given, so null or empty text is kept without change.
	 */
	public void setResultMsg( String resultMsg ) { this.resultMsg = resultMsg; }
}
