/*
 * Describes a claim to be created as seventeen nullable fields: sixteen strings and one list of
 * strings. Each field carries @Expose and @SerializedName, so Gson maps it to a fixed JSON key and
 * keeps it even when set to skip unexposed fields. An instance comes either empty from the
 * no-argument constructor or filled from the seventeen-argument one. equals and hashCode walk the
 * fields in the same order, and toString renders them on a single line.
 */
package com.prinevio.clientes.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DatosEntradaReclamacionAltaVO {
    @Expose
    @SerializedName("codContrato")
    private var codContrato: String? = null

    @Expose
    @SerializedName("descripcion")
    private var descripcion: String? = null

    @Expose
    @SerializedName("codCliente")
    private var codCliente: String? = null

    @Expose
    @SerializedName("tema")
    private var tema: String? = null

    @Expose
    @SerializedName("tipo")
    private var tipo: String? = null

    @Expose
    @SerializedName("asunto")
    private var asunto: String? = null

    @Expose
    @SerializedName("detalle")
    private var detalle: String? = null

    @Expose
    @SerializedName("tipRecla")
    private var tipRecla: String? = null

    @Expose
    @SerializedName("tipSubRecla")
    private var tipSubRecla: String? = null

    @Expose
    @SerializedName("factura")
    private var factura: String? = null

    @Expose
    @SerializedName("expediente")
    private var expediente: String? = null

    @Expose
    @SerializedName("fechaComienzoIncidente")
    private var fechaComienzoIncidente: String? = null

    @Expose
    @SerializedName("fechaFfinIncidente")
    private var fechaFfinIncidente: String? = null

    @Expose
    @SerializedName("importeIndemnizacion")
    private var importeIndemnizacion: String? = null

    @Expose
    @SerializedName("telefonoContacto")
    private var telefonoContacto: String? = null

    @Expose
    @SerializedName("prefijoTelefono")
    private var prefijoTelefono: String? = null

    /**
     * Null entries are allowed in the list, and equality between two lists goes element by element
     * in order.
     */
    @Expose
    @SerializedName("archivos")
    private var archivos: List<String?>? = null

    /**
     * Leaves every field null; Gson can fill such an instance by reflection, and two instances
     * built this way are equal with hash code 0.
     */
    constructor()

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        // An exact class match rejects null and any other type, so the cast on the next line
        // cannot fail.
        if (o == null || DatosEntradaReclamacionAltaVO::class.java != o.javaClass) return false
        val that = o as DatosEntradaReclamacionAltaVO
        // Each check returns false at the first difference: a non-null field is compared with
        // equals, and a null field matches only a null on the other side.
        if (if (codContrato != null) codContrato != that.codContrato else that.codContrato != null) return false
        if (if (descripcion != null) descripcion != that.descripcion else that.descripcion != null) return false
        if (if (codCliente != null) codCliente != that.codCliente else that.codCliente != null) return false
        if (if (tema != null) tema != that.tema else that.tema != null) return false
        if (if (tipo != null) tipo != that.tipo else that.tipo != null) return false
        if (if (asunto != null) asunto != that.asunto else that.asunto != null) return false
        if (if (detalle != null) detalle != that.detalle else that.detalle != null) return false
        if (if (tipRecla != null) tipRecla != that.tipRecla else that.tipRecla != null) return false
        if (if (tipSubRecla != null) tipSubRecla != that.tipSubRecla else that.tipSubRecla != null) return false
        if (if (factura != null) factura != that.factura else that.factura != null) return false
        if (if (expediente != null) expediente != that.expediente else that.expediente != null) return false
        if (if (fechaComienzoIncidente != null) fechaComienzoIncidente != that.fechaComienzoIncidente else that.fechaComienzoIncidente != null) return false
        if (if (fechaFfinIncidente != null) fechaFfinIncidente != that.fechaFfinIncidente else that.fechaFfinIncidente != null) return false
        if (if (importeIndemnizacion != null) importeIndemnizacion != that.importeIndemnizacion else that.importeIndemnizacion != null) return false
        if (if (telefonoContacto != null) telefonoContacto != that.telefonoContacto else that.telefonoContacto != null) return false
        // The last two fields are folded into the return: the result is false if prefijoTelefono
        // differs, otherwise it is true only when archivos also match, and two null lists count as
        // a match.
        return if (if (prefijoTelefono != null) prefijoTelefono != that.prefijoTelefono else that.prefijoTelefono != null) false else !if (archivos != null) archivos != that.archivos else that.archivos != null
    }

    override fun hashCode(): Int {
        // Builds the hash as a base-31 polynomial over the fields in declaration order, with each
        // null contributing 0; a field added to equals needs a matching step here.
        var result = if (codContrato != null) codContrato.hashCode() else 0
        result = 31 * result + if (descripcion != null) descripcion.hashCode() else 0
        result = 31 * result + if (codCliente != null) codCliente.hashCode() else 0
        result = 31 * result + if (tema != null) tema.hashCode() else 0
        result = 31 * result + if (tipo != null) tipo.hashCode() else 0
        result = 31 * result + if (asunto != null) asunto.hashCode() else 0
        result = 31 * result + if (detalle != null) detalle.hashCode() else 0
        result = 31 * result + if (tipRecla != null) tipRecla.hashCode() else 0
        result = 31 * result + if (tipSubRecla != null) tipSubRecla.hashCode() else 0
        result = 31 * result + if (factura != null) factura.hashCode() else 0
        result = 31 * result + if (expediente != null) expediente.hashCode() else 0
        result = 31 * result + if (fechaComienzoIncidente != null) fechaComienzoIncidente.hashCode() else 0
        result = 31 * result + if (fechaFfinIncidente != null) fechaFfinIncidente.hashCode() else 0
        result = 31 * result + if (importeIndemnizacion != null) importeIndemnizacion.hashCode() else 0
        result = 31 * result + if (telefonoContacto != null) telefonoContacto.hashCode() else 0
        result = 31 * result + if (prefijoTelefono != null) prefijoTelefono.hashCode() else 0
        // Int arithmetic wraps on overflow without error: with only codContrato set to "A" (hash
        // 65), the result is 65 times 31 to the sixteenth power, wrapped to a 32-bit Int.
        result = 31 * result + if (archivos != null) archivos.hashCode() else 0
        return result
    }

    override fun toString(): String {
        // Most values sit between single quotes, but prefijoTelefono and archivos are printed
        // without them; a null field prints as the text null, so an empty codContrato shows as
        // codContrato='null'.
        return "DatosEntradaReclamacionAltaVO{" + "codContrato='" + codContrato + '\'' + ", descripcion='" + descripcion + '\'' + ", codCliente='" + codCliente + '\'' + ", tema='" + tema + '\'' + ", tipo='" + tipo + '\'' + ", asunto='" + asunto + '\'' + ", detalle='" + detalle + '\'' + ", tipRecla='" + tipRecla + '\'' + ", tipSubRecla='" + tipSubRecla + '\'' + ", factura='" + factura + '\'' + ", expediente='" + expediente + '\'' + ", fechaComienzoIncidente='" + fechaComienzoIncidente + '\'' + ", fechaFfinIncidente='" + fechaFfinIncidente + '\'' + ", importeIndemnizacion='" + importeIndemnizacion + '\'' + ", telefonoContacto='" + telefonoContacto + '\'' + ", prefijoTelefono=" + prefijoTelefono + ", archivos=" + archivos + '}'
    }

    /**
     * Assigns every argument straight to its field and keeps the list reference without copying
     * it, so later changes to a mutable list passed here alter this object's equals, hashCode and
     * toString.
     */
    constructor(codContrato: String?, descripcion: String?, codCliente: String?, tema: String?, tipo: String?, asunto: String?, detalle: String?, tipRecla: String?, tipSubRecla: String?, factura: String?, expediente: String?, fechaComienzoIncidente: String?, fechaFfinIncidente: String?, importeIndemnizacion: String?, telefonoContacto: String?, prefijoTelefono: String?, archivos: List<String?>?) {
        this.codContrato = codContrato
        this.descripcion = descripcion
        this.codCliente = codCliente
        this.tema = tema
        this.tipo = tipo
        this.asunto = asunto
        this.detalle = detalle
        this.tipRecla = tipRecla
        this.tipSubRecla = tipSubRecla
        this.factura = factura
        this.expediente = expediente
        this.fechaComienzoIncidente = fechaComienzoIncidente
        this.fechaFfinIncidente = fechaFfinIncidente
        this.importeIndemnizacion = importeIndemnizacion
        this.telefonoContacto = telefonoContacto
        this.prefijoTelefono = prefijoTelefono
        this.archivos = archivos
    }
}
