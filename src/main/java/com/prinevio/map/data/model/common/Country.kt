/*
 * Mutable holder of country and province codes and names, each nullable and null until assigned;
 * it is not Serializable.
 */
package com.prinevio.map.data.model.common

class Country {
    var codPais: String? = null
    var codProvInter: String? = null
    var codIdioma: String? = null
    var codProvincia: String? = null
    var nomPais: String? = null
    var nomProvincia: String? = null
    var indComercializacion: String? = null
}
