/*
 * Plain holder of seven nullable String fields, each null until assigned; it has no behavior.
 */
package com.prinevio.map.data.model.location

class LstElemento {
    var codProvInter: String? = null
    var nomProvincia: String? = null
    var codProvincia: String? = null
    var codPais: String? = null
    var nomPais: String? = null
    var codIdioma: String? = null
    var indComercializacion: String? = null
}
