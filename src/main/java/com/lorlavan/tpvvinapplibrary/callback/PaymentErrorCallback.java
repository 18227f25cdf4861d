package com.lorlavan.tpvvinapplibrary.callback;

import android.webkit.ValueCallback;

import com.lorlavan.tpvvinapplibrary.webviewPayment.PaymentWebView;

/**
 * EvaluateJavascriptCallback
 * Callback que se utiliza después de haber ejecutado javascript en el WebView.
 * Es llamado en el momento en que se recoge el resultado del comando
 * evaluateJavascript().
 */
public final class PaymentErrorCallback implements ValueCallback {
	
	/**
	 * Propietario de la instancia.
	 */
	public final PaymentWebView owner;
	
	/**
	 * Constructor por parámetros.
	 * @param owner Propietario.
	 */
	public PaymentErrorCallback(final PaymentWebView owner) {
		// onReceiveValue casts the result to String and only ever sets owner.errorDetected to
		// TRUE, on a substring match of the gateway's data-error text. It never sets the flag back
		// to FALSE.
		this.owner = owner;
	}
	
	/**
	 * Método que se invoca cuando se tiene la respuesta del evaluateJavascript().
	 */
	@Override
	public final void onReceiveValue(final Object value) {
		// Parseamos el valor a String, ya que el valor sabemos que es un String.
		final String textResponse = (String) value;
		
		// Verificamos que el texto contiene el mensaje de error del TPV.
		if (textResponse.contains("Error en datos enviados. Contacte con su comercio.")) {
			// En caso positivo, indicamos que hemos detectado un error.
			this.owner.errorDetected = Boolean.TRUE;
		}
	}
}
