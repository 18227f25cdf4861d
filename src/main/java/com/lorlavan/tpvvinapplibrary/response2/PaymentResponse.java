package com.lorlavan.tpvvinapplibrary.response2;

import com.google.gson.annotations.SerializedName;

/**
 * Objeto que contiene la respuesta inicial del pago.
 */
public final class PaymentResponse {

	/** Código de la respuesta. */
	@SerializedName("code")
	private String code;

	/** Descripción de la respuesta. */
	@SerializedName("desc")
	private String description;

	/** Datos de la petición. */
	@SerializedName("datosPeticion")
	private RequestData requestData;

	/**
	 * Obtiene el código de respuesta.
	 * 
	 * @return Código de respuesta.
	 */
	public final String getCode() {
		// These fields have no setters. Gson fills them from the keys code, desc and
		// datosPeticion, and a key missing from the JSON leaves its getter returning null.
		return this.code;
	}

	/**
	 * Obtiene la descripción de la respuesta.
	 * 
	 * @return Descripción de la respuesta.
	 */
	public final String getDescription() {
		return this.description;
	}

	/**
	 * Obtiene los datos de la petición.
	 * 
	 * @return Datos de la petición.
	 */
	public final RequestData getRequestData() {
		return this.requestData;
	}
}
