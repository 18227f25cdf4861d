package com.lorlavan.tpvvinapplibrary.request2;

import com.google.gson.annotations.SerializedName;
import com.lorlavan.tpvvinapplibrary.crypto.JsonCodec;

import java.util.HashMap;

/**
 * Objeto que contiene el request inicial de una operación.
 */
public final class PaymentRequest {

	/** Código del bundle android. */
	@SerializedName("bundle")
	private String bundle;

	/** Código de comercio. */
	@SerializedName("fuc")
	private String merchantCode;

	/**
	 * Operative System: Información sobre el sistema operativo del dispositivo.
	 */
	@SerializedName("so")
	private String platform;

	/**
	 * Código del terminal que tenemos que utilizar.
	 */
	@SerializedName("terminal")
	private String terminal;

	/**
	 * Versión del SDK.
	 */
	@SerializedName("version")
	private String version;

	/** Parámetros del pago. */
	@SerializedName("parametros")
	private com.lorlavan.tpvvinapplibrary.payload.PaymentRequest parameters;

	/**
	 * Constructor vacío, sin parámetros, para uso genérico.
	 */
	public PaymentRequest() {
		// SO
		this.platform = "Android";

		// Fijamos la versión de SDK.
		this.version = "2.3.0";
	}

	/**
	 * Modifica el código Bundle de Android.
	 * 
	 * @param bundle
	 *            Nuevo bundle.
	 */
	public final void setBundle(final String bundle) {
		this.bundle = bundle;
	}

	/**
	 * Modifica el comercio.
	 * 
	 * @param merchantCode
	 *            Nuevo código de comercio.
	 */
	public final void setMerchantCode(final String merchantCode) {
		this.merchantCode = merchantCode;
	}

	/**
	 * Modifica el terminal que tenemos que usar.
	 * 
	 * @param terminal
	 *            Nuevo terminal que está en uso.
	 */
	public final void setTerminal(final String terminal) {
		this.terminal = terminal;
	}

	/**
	 * Obtiene los parámetros para enviar al TPV Virtual.
	 * 
	 * @return Parámetros para el TPV.
	 */
	public final com.lorlavan.tpvvinapplibrary.payload.PaymentRequest getParameters() {
		return this.parameters;
	}

	/**
	 * Modifica los parámetros para el TPV.
	 * 
	 * @param parameters
	 *            Nuevos parámetros del TPV.
	 */
	public final void setParameters(final com.lorlavan.tpvvinapplibrary.payload.PaymentRequest parameters) {
		// These parameters must be set before toMap(), which calls toMap() on them. The result is
		// nested as a JSON string under "parametros", not as a nested object.
		this.parameters = parameters;
	}

	/**
	 * Genera un mapa con todos los parámetros necesarios para el TPV virtual.
	 * 
	 * @return Mapa con todos los parámetros.
	 */
	public final HashMap<String, String> toMap() {
		// Instanciamos el mapa a devolver.
		final HashMap<String, String> parametersMap = new HashMap<String, String>();

		// Añadimos los datos adicionales
		parametersMap.put("bundle", this.bundle);
		// The keys match the @SerializedName names, so this map and the Gson form of the object
		// use the same field names. Unset fields go in as null, which HashMap accepts.
		parametersMap.put("fuc", this.merchantCode);
		// Platform and version come only from the constructor and have no setter, so every request
		// reports Android and 2.3.0.
		parametersMap.put("so", this.platform);
		parametersMap.put("terminal", this.terminal);
		parametersMap.put("version", this.version);

		// Añadimos los parámetros.
		parametersMap.put("parametros", JsonCodec.toJsonString(this.parameters.toMap()));

		// Devolvemos el mapeo.
		return parametersMap;
	}
}
