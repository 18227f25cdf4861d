/*
 * Holds error message texts, and reading texto falls back to titulo when texto is null.
 */
package com.prinevio.azkarga.domain.model

class MensajeErrorVO {
    var titulo: String? = null
    var subtitulo: String? = null
    var texto: String? = null
        get() = field ?: titulo
    var imagen: String? = null
    var tipoMensaje: String? = null

}
