/*
 * Holds a fixed-installment record as twelve nullable private fields, with no accessors in the
 * class, so outside code reaches them only by reflection, as Gson does with the @SerializedName
 * keys. equals, hashCode and toString all walk the same twelve fields in the same order, so a new
 * field must go into all three, or equal objects could hash differently or be left out of the text
 * form. toString builds one labelled line per field and passes every value through
 * toIndentedString.
 */
package com.prinevio.clientes.domain.model

import com.google.gson.annotations.SerializedName

import java.util.Objects

/**
 * Información de la cuota fija
 */

class EntidadCuotaFija() {
    @SerializedName("recomendada")
    private var recomendada: String? = null
    @SerializedName("actual")
    private var actual: String? = null
    @SerializedName("dia")
    private var dia: Int? = null
    @SerializedName("solicitada")
    private var solicitada: String? = null
    @SerializedName("saldo")
    private var saldo: Double? = null
    @SerializedName("fecRevisionSem")
    private var fecRevisionSem: String? = null
    @SerializedName("fecRegularizacion")
    private var fecRegularizacion: String? = null
    @SerializedName("formaPago")
    private var formaPago: String? = null
    @SerializedName("periodoReg")
    private var periodoReg: String? = null
    @SerializedName("fecCargo")
    private var fecCargo: String? = null
    @SerializedName("tipDeuda")
    private var tipDeuda: String? = null
    @SerializedName("deuda")
    private var deuda: String? = null



    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true;
        }
        // Testing the exact class rather than using an is-check means a subclass instance is never
        // equal to an EntidadCuotaFija, which keeps equals symmetric.
        if (o == null || o.javaClass != EntidadCuotaFija::class.java) {
            return false;
        }
        val entidadCuotaFija = o as EntidadCuotaFija
        // Kotlin's == on each nullable field is null-safe: two nulls match, and a null against a
        // value does not.
        return ((this.recomendada == entidadCuotaFija.recomendada) && (this.actual == entidadCuotaFija.actual) &&
                (this.dia == entidadCuotaFija.dia) && (this.solicitada == entidadCuotaFija.solicitada) && (this.saldo == entidadCuotaFija.saldo)
                && (this.fecRevisionSem == entidadCuotaFija.fecRevisionSem)
                && (this.fecRegularizacion == entidadCuotaFija.fecRegularizacion) && (this.formaPago == entidadCuotaFija.formaPago)
                && (this.periodoReg == entidadCuotaFija.periodoReg) && (this.fecCargo == entidadCuotaFija.fecCargo) && (this.tipDeuda == entidadCuotaFija.tipDeuda)
                && (this.deuda == entidadCuotaFija.deuda))
    }

    override fun hashCode(): Int {
        // Objects.hash starts at 1 and for each value takes 31 times the running result plus that
        // value's hash, with null adding 0, so a value's position among the arguments changes the
        // result.
        return Objects.hash(recomendada, actual, dia, solicitada, saldo, fecRevisionSem, fecRegularizacion, formaPago,
            periodoReg, fecCargo, tipDeuda, deuda)
    }

    override fun toString(): String {
        var sb = StringBuilder()
        sb.append("class EntidadCuotaFija {\n");
        sb.append("    recomendada: ").append(toIndentedString(recomendada)).append("\n");
        sb.append("    actual: ").append(toIndentedString(actual)).append("\n");
        sb.append("    dia: ").append(toIndentedString(dia)).append("\n");
        sb.append("    solicitada: ").append(toIndentedString(solicitada)).append("\n");
        sb.append("    saldo: ").append(toIndentedString(saldo)).append("\n");
        sb.append("    fecRevisionSem: ").append(toIndentedString(fecRevisionSem)).append("\n");
        sb.append("    fecRegularizacion: ").append(toIndentedString(fecRegularizacion)).append("\n");
        sb.append("    formaPago: ").append(toIndentedString(formaPago)).append("\n");
        sb.append("    periodoReg: ").append(toIndentedString(periodoReg)).append("\n");
        sb.append("    fecCargo: ").append(toIndentedString(fecCargo)).append("\n");
        sb.append("    tipDeuda: ").append(toIndentedString(tipDeuda)).append("\n");
        sb.append("    deuda: ").append(toIndentedString(deuda)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convierte un objeto a texto. Muestra "null" si es nulo.
     * Indenta con 4 espacios las líneas que siguen a la primera.
     */
    fun toIndentedString(obj: Any?) : String{
        // For example "class X {\n    a: 1\n}" becomes "class X {\n        a: 1\n    }", so a
        // nested object's body sits one level under its field label; only \n is matched, and an
        // empty string stays empty.
        return if(obj == null){
            "null"
        } else{
            obj.toString().replace("\n", "\n    ")
        }
    }
}
