package com.lorlavan.tpvvinapplibrary.params;

/**
 * Objeto donde almacenar tres datos de texto asociados al comercio.
 */
public final class MerchantCredentials {

	public String merchantCode;
	
	public String signature;
	
	public String sessionKey;
	
	/**
	 * Constructor por parámetros.
	 */
	public MerchantCredentials(String merchantCode, String signature, String sessionKey) {
		// Values are stored as given, with no check, so null or empty strings are accepted.
		this.merchantCode = merchantCode;
		this.signature = signature;
		this.sessionKey = sessionKey;
	}
}
