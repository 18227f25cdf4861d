/*
 * Holds one Gson-decoded JSON payload of chart data about consumption over time. Gson fills the
 * private properties through their @SerializedName keys, not through a constructor or setters.
 * Every property starts null and stays null when its key is absent or its JSON value is null, so
 * any reader has to allow for absence. Inside the class only equals, hashCode and toString read
 * the values. All three walk the properties in one shared sequence that differs from the
 * alphabetical declaration order, so a new property must be added to all three or equality,
 * hashing and the text dump drift apart.
 */
package com.prinevio.clientes.domain.model

import com.google.gson.annotations.SerializedName

/**
 * The class is not declared open, so it has no subclasses and the javaClass test in equals works
 * as an exact type check.
 */
class DatosGraficaEvolucionConsumo {
    /**
     * Each key string is identical to its property name, so renaming the Kotlin property leaves
     * the JSON mapping intact; only editing the string changes which key is read.
     */
    @SerializedName("calidadDato")
    private var calidadDato: List<String>? = null

    @SerializedName("color")
    private var color: List<String>? = null

    /**
     * This series is typed as strings while the consumoPeriodo series are doubles; Gson's String
     * adapter also accepts JSON numbers and keeps their text, so a numeric array still decodes
     * here, e.g. 12.5 becomes "12.5".
     */
    @SerializedName("consumo")
    private var consumo: List<String>? = null

    /**
     * For Double lists Gson accepts JSON numbers and also numeric strings such as "3.2"; a string
     * that does not parse as a number makes the whole decode fail instead of leaving this field
     * null.
     */
    @SerializedName("consumoEstimadoPeriodo1")
    private var consumoEstimadoPeriodo1: List<Double>? = null

    @SerializedName("consumoEstimadoPeriodo2")
    private var consumoEstimadoPeriodo2: List<Double>? = null

    @SerializedName("consumoEstimadoPeriodo3")
    private var consumoEstimadoPeriodo3: List<Double>? = null

    @SerializedName("consumoMedioDiario")
    private var consumoMedioDiario: String? = null

    @SerializedName("consumoPeriodo0")
    private var consumoPeriodo0: List<Double>? = null

    @SerializedName("consumoPeriodo1")
    private var consumoPeriodo1: List<Double>? = null

    @SerializedName("consumoPeriodo2")
    private var consumoPeriodo2: List<Double>? = null

    @SerializedName("consumoPeriodo3")
    private var consumoPeriodo3: List<Double>? = null

    @SerializedName("consumoProyectado")
    private var consumoProyectado: List<Double>? = null

    @SerializedName("consumoTotalPeriodo")
    private var consumoTotalPeriodo: Double? = null

    @SerializedName("consumosMediosAnuales")
    private var consumosMediosAnuales: List<Double>? = null

    @SerializedName("data")
    private var data: List<Double>? = null

    @SerializedName("data2")
    private var data2: List<Double>? = null

    @SerializedName("dataAlternativa")
    private var dataAlternativa: List<Double>? = null

    @SerializedName("diffTipInfo")
    private var diffTipInfo: List<String>? = null

    /**
     * Gson's Boolean adapter also accepts JSON strings and parses them with Boolean.parseBoolean,
     * so "true" gives true but any other text, such as "yes", gives false.
     */
    @SerializedName("esFacturaEstimada")
    private var esFacturaEstimada: List<Boolean>? = null

    @SerializedName("fecFactura")
    private var fecFactura: List<String>? = null

    @SerializedName("fecFinPeriodo")
    private var fecFinPeriodo: String? = null

    @SerializedName("fecIniPeriodo")
    private var fecIniPeriodo: String? = null

    @SerializedName("fecMaxTerEne")
    private var fecMaxTerEne: List<String>? = null

    @SerializedName("fecMaxTerPot")
    private var fecMaxTerPot: List<String>? = null

    @SerializedName("fecMinTerEne")
    private var fecMinTerEne: List<String>? = null

    @SerializedName("fecMinTerPot")
    private var fecMinTerPot: List<String>? = null

    @SerializedName("fecUltimaLectura")
    private var fecUltimaLectura: String? = null

    @SerializedName("fecUltimaLecturaReal")
    private var fecUltimaLecturaReal: String? = null

    @SerializedName("fechaFin")
    private var fechaFin: String? = null

    /**
     * This and the other date-like fields are plain strings; nothing in this class parses them, so
     * any format the JSON carries passes through unchecked.
     */
    @SerializedName("fechaHoraIntervalo")
    private var fechaHoraIntervalo: List<String>? = null

    @SerializedName("fechaInicio")
    private var fechaInicio: String? = null

    /**
     * Being Long, this field and the two intervalo fields need integral JSON numbers; 1500.0
     * decodes to 1500, but 1.5 fails the decode instead of being truncated.
     */
    @SerializedName("fechaInicioInMilis")
    private var fechaInicioInMilis: Long? = null

    @SerializedName("importeEnergia")
    private var importeEnergia: List<Double>? = null

    @SerializedName("importeFactura")
    private var importeFactura: List<String>? = null

    @SerializedName("indFactElec")
    private var indFactElec: List<String>? = null

    @SerializedName("intervaloData")
    private var intervaloData: Long? = null

    @SerializedName("intervaloPuntos")
    private var intervaloPuntos: Long? = null

    @SerializedName("labelImporte")
    private var labelImporte: String? = null

    @SerializedName("labelPrecio")
    private var labelPrecio: String? = null

    @SerializedName("labelX")
    private var labelX: String? = null

    @SerializedName("labelY")
    private var labelY: String? = null

    @SerializedName("labelYAlternativa")
    private var labelYAlternativa: String? = null

    @SerializedName("leyenda")
    private var leyenda: String? = null

    @SerializedName("leyendaAlternativa")
    private var leyendaAlternativa: String? = null

    @SerializedName("listaCalidadDato")
    private var listaCalidadDato: List<String>? = null

    @SerializedName("listaCodPeriodo")
    private var listaCodPeriodo: List<String>? = null

    @SerializedName("listaFechaCompleta")
    private var listaFechaCompleta: List<String>? = null

    /**
     * Gson builds each element as a map keyed by the JSON object's member names, and every value
     * must be numeric; Map equality ignores entry order, so the same pairs listed in a different
     * order still compare equal.
     */
    @SerializedName("listaPeriodoPorFecha")
    private var listaPeriodoPorFecha: List<Map<String, Double>>? = null

    /**
     * With element type Any, Gson picks runtime types from the JSON itself: numbers become Double,
     * objects become maps and arrays become lists, so a JSON 3 is held and printed as 3.0.
     */
    @SerializedName("listaPrelacion")
    private var listaPrelacion: List<Any>? = null

    @SerializedName("msgDesHas")
    private var msgDesHas: String? = null

    @SerializedName("nombreGrafico")
    private var nombreGrafico: String? = null

    @SerializedName("numFactura")
    private var numFactura: List<String>? = null

    @SerializedName("numFacturaRelativo")
    private var numFacturaRelativo: List<String>? = null

    @SerializedName("peajeIva")
    private var peajeIva: List<String>? = null

    @SerializedName("pie")
    private var pie: List<String>? = null

    @SerializedName("precioEnergia")
    private var precioEnergia: List<Double>? = null

    @SerializedName("tickInterval")
    private var tickInterval: Double? = null

    @SerializedName("tipoDH")
    private var tipoDH: String? = null

    @SerializedName("tipoFactura")
    private var tipoFactura: List<String>? = null

    @SerializedName("titulo")
    private var titulo: String? = null

    @SerializedName("totalImporte")
    private var totalImporte: Double? = null

    @SerializedName("usoCurva")
    private var usoCurva: List<String>? = null

    /**
     * Indents the continuation lines of a value for the toString output.
     */
    fun toIndentedString(o: Any?): String {
        // Returns the text "null" for a null value; otherwise each newline is followed by four
        // spaces, so a multi-line value "a\nb" becomes "a\n    b" and stays under its field label,
        // while a one-line list such as "[1.0, 2.0]" passes through unchanged.
        return o?.toString()?.replace("\n", "\n    ") ?: "null"
    }

    /**
     * Two instances are equal only when each property matches its counterpart, with lists and maps
     * compared by content through their own equals and null matching only null.
     */
    override fun equals(obj: Any?): Boolean {
        // Same-reference comparison returns early and skips the property checks.
        if (this === obj) return true
        // The null check must come first because the javaClass lookup on obj would otherwise fail
        // on null.
        if (obj == null || javaClass != obj.javaClass) return false

        // The cast cannot fail, since the class test above has already passed.
        val other = obj as DatosGraficaEvolucionConsumo
        // hashCode must use no property that is missing from this chain; a property hashed there
        // but not compared here would give equal instances different hashes.
        return this.color == other.color &&
            this.leyenda == other.leyenda &&
            this.titulo == other.titulo &&
            this.labelX == other.labelX &&
            this.labelY == other.labelY &&
            this.fechaInicio == other.fechaInicio &&
            this.fechaFin == other.fechaFin &&
            this.fechaInicioInMilis == other.fechaInicioInMilis &&
            this.intervaloPuntos == other.intervaloPuntos &&
            this.intervaloData == other.intervaloData &&
            this.data == other.data &&
            this.data2 == other.data2 &&
            this.pie == other.pie &&
            this.nombreGrafico == other.nombreGrafico &&
            this.leyendaAlternativa == other.leyendaAlternativa &&
            this.labelYAlternativa == other.labelYAlternativa &&
            this.dataAlternativa == other.dataAlternativa &&
            this.peajeIva == other.peajeIva &&
            this.usoCurva == other.usoCurva &&
            this.numFactura == other.numFactura &&
            this.fecMinTerEne == other.fecMinTerEne &&
            this.fecMaxTerEne == other.fecMaxTerEne &&
            this.fecMinTerPot == other.fecMinTerPot &&
            this.fecMaxTerPot == other.fecMaxTerPot &&
            this.fecFactura == other.fecFactura &&
            this.importeFactura == other.importeFactura &&
            this.consumo == other.consumo &&
            this.consumoTotalPeriodo == other.consumoTotalPeriodo &&
            this.importeEnergia == other.importeEnergia &&
            this.precioEnergia == other.precioEnergia &&
            this.labelPrecio == other.labelPrecio &&
            this.labelImporte == other.labelImporte &&
            this.tickInterval == other.tickInterval &&
            this.fechaHoraIntervalo == other.fechaHoraIntervalo &&
            this.tipoFactura == other.tipoFactura &&
            this.indFactElec == other.indFactElec &&
            this.numFacturaRelativo == other.numFacturaRelativo &&
            this.fecUltimaLecturaReal == other.fecUltimaLecturaReal &&
            this.fecUltimaLectura == other.fecUltimaLectura &&
            this.tipoDH == other.tipoDH &&
            this.fecIniPeriodo == other.fecIniPeriodo &&
            this.fecFinPeriodo == other.fecFinPeriodo &&
            this.esFacturaEstimada == other.esFacturaEstimada &&
            this.consumosMediosAnuales == other.consumosMediosAnuales &&
            this.consumoPeriodo0 == other.consumoPeriodo0 &&
            this.consumoPeriodo1 == other.consumoPeriodo1 &&
            this.consumoPeriodo2 == other.consumoPeriodo2 &&
            this.consumoPeriodo3 == other.consumoPeriodo3 &&
            this.consumoEstimadoPeriodo1 == other.consumoEstimadoPeriodo1 &&
            this.consumoEstimadoPeriodo2 == other.consumoEstimadoPeriodo2 &&
            this.consumoEstimadoPeriodo3 == other.consumoEstimadoPeriodo3 &&
            this.consumoProyectado == other.consumoProyectado &&
            this.consumoMedioDiario == other.consumoMedioDiario &&
            this.diffTipInfo == other.diffTipInfo &&
            this.listaPrelacion == other.listaPrelacion &&
            this.listaCodPeriodo == other.listaCodPeriodo &&
            this.msgDesHas == other.msgDesHas &&
            this.listaFechaCompleta == other.listaFechaCompleta &&
            this.listaPeriodoPorFecha == other.listaPeriodoPorFecha &&
            this.listaCalidadDato == other.listaCalidadDato &&
            this.totalImporte == other.totalImporte &&
            this.calidadDato == other.calidadDato
    }

    /**
     * Stays consistent with equals because it hashes exactly the properties compared there, so
     * equal instances always produce equal hashes.
     */
    override fun hashCode(): Int {
        // contentHashCode follows Arrays.hashCode: it starts at 1 and, for each element, sets
        // result = 31 * result + that element's hash, counting null as 0; with every property null
        // the result is 31 to the power of the property count, wrapped in Int arithmetic.
        return arrayOf<Any?>(
            this.color,
            this.leyenda,
            this.titulo,
            this.labelX,
            this.labelY,
            this.fechaInicio,
            this.fechaFin,
            this.fechaInicioInMilis,
            this.intervaloPuntos,
            this.intervaloData,
            this.data,
            this.data2,
            this.pie,
            this.nombreGrafico,
            this.leyendaAlternativa,
            this.labelYAlternativa,
            this.dataAlternativa,
            this.peajeIva,
            this.usoCurva,
            this.numFactura,
            this.fecMinTerEne,
            this.fecMaxTerEne,
            this.fecMinTerPot,
            this.fecMaxTerPot,
            this.fecFactura,
            this.importeFactura,
            this.consumo,
            this.consumoTotalPeriodo,
            this.importeEnergia,
            this.precioEnergia,
            this.labelPrecio,
            this.labelImporte,
            this.tickInterval,
            this.fechaHoraIntervalo,
            this.tipoFactura,
            this.indFactElec,
            this.numFacturaRelativo,
            this.fecUltimaLecturaReal,
            this.fecUltimaLectura,
            this.tipoDH,
            this.fecIniPeriodo,
            this.fecFinPeriodo,
            this.esFacturaEstimada,
            this.consumosMediosAnuales,
            this.consumoPeriodo0,
            this.consumoPeriodo1,
            this.consumoPeriodo2,
            this.consumoPeriodo3,
            this.consumoEstimadoPeriodo1,
            this.consumoEstimadoPeriodo2,
            this.consumoEstimadoPeriodo3,
            this.consumoProyectado,
            this.consumoMedioDiario,
            this.diffTipInfo,
            this.listaPrelacion,
            this.listaCodPeriodo,
            this.msgDesHas,
            this.listaFechaCompleta,
            this.listaPeriodoPorFecha,
            this.listaCalidadDato,
            this.totalImporte,
            this.calidadDato
        ).contentHashCode()
    }

    /**
     * Builds a multi-line dump with one "    name: value" line per property, for example "class
     * DatosGraficaEvolucionConsumo {\n    color: null\n...}", routing each value through
     * toIndentedString.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        // The class name in the header is a literal, so renaming the class does not change this
        // label unless the string is edited too.
        sb.append("class DatosGraficaEvolucionConsumo {\n")
        
        // Properties print in the same sequence as equals and hashCode, not in declaration order,
        // so a new property needs a chosen place in all three.
        sb.append("    color: ").append(toIndentedString(color)).append("\n")
        sb.append("    leyenda: ").append(toIndentedString(leyenda)).append("\n")
        sb.append("    titulo: ").append(toIndentedString(titulo)).append("\n")
        sb.append("    labelX: ").append(toIndentedString(labelX)).append("\n")
        sb.append("    labelY: ").append(toIndentedString(labelY)).append("\n")
        sb.append("    fechaInicio: ").append(toIndentedString(fechaInicio)).append("\n")
        sb.append("    fechaFin: ").append(toIndentedString(fechaFin)).append("\n")
        sb.append("    fechaInicioInMilis: ").append(toIndentedString(fechaInicioInMilis)).append("\n")
        sb.append("    intervaloPuntos: ").append(toIndentedString(intervaloPuntos)).append("\n")
        sb.append("    intervaloData: ").append(toIndentedString(intervaloData)).append("\n")
        sb.append("    data: ").append(toIndentedString(data)).append("\n")
        sb.append("    data2: ").append(toIndentedString(data2)).append("\n")
        sb.append("    pie: ").append(toIndentedString(pie)).append("\n")
        sb.append("    nombreGrafico: ").append(toIndentedString(nombreGrafico)).append("\n")
        sb.append("    leyendaAlternativa: ").append(toIndentedString(leyendaAlternativa)).append("\n")
        sb.append("    labelYAlternativa: ").append(toIndentedString(labelYAlternativa)).append("\n")
        sb.append("    dataAlternativa: ").append(toIndentedString(dataAlternativa)).append("\n")
        sb.append("    peajeIva: ").append(toIndentedString(peajeIva)).append("\n")
        sb.append("    usoCurva: ").append(toIndentedString(usoCurva)).append("\n")
        sb.append("    numFactura: ").append(toIndentedString(numFactura)).append("\n")
        sb.append("    fecMinTerEne: ").append(toIndentedString(fecMinTerEne)).append("\n")
        sb.append("    fecMaxTerEne: ").append(toIndentedString(fecMaxTerEne)).append("\n")
        sb.append("    fecMinTerPot: ").append(toIndentedString(fecMinTerPot)).append("\n")
        sb.append("    fecMaxTerPot: ").append(toIndentedString(fecMaxTerPot)).append("\n")
        sb.append("    fecFactura: ").append(toIndentedString(fecFactura)).append("\n")
        sb.append("    importeFactura: ").append(toIndentedString(importeFactura)).append("\n")
        sb.append("    consumo: ").append(toIndentedString(consumo)).append("\n")
        sb.append("    consumoTotalPeriodo: ").append(toIndentedString(consumoTotalPeriodo)).append("\n")
        sb.append("    importeEnergia: ").append(toIndentedString(importeEnergia)).append("\n")
        sb.append("    precioEnergia: ").append(toIndentedString(precioEnergia)).append("\n")
        sb.append("    labelPrecio: ").append(toIndentedString(labelPrecio)).append("\n")
        sb.append("    labelImporte: ").append(toIndentedString(labelImporte)).append("\n")
        sb.append("    tickInterval: ").append(toIndentedString(tickInterval)).append("\n")
        sb.append("    fechaHoraIntervalo: ").append(toIndentedString(fechaHoraIntervalo)).append("\n")
        sb.append("    tipoFactura: ").append(toIndentedString(tipoFactura)).append("\n")
        sb.append("    indFactElec: ").append(toIndentedString(indFactElec)).append("\n")
        sb.append("    numFacturaRelativo: ").append(toIndentedString(numFacturaRelativo)).append("\n")
        sb.append("    fecUltimaLecturaReal: ").append(toIndentedString(fecUltimaLecturaReal)).append("\n")
        sb.append("    fecUltimaLectura: ").append(toIndentedString(fecUltimaLectura)).append("\n")
        sb.append("    tipoDH: ").append(toIndentedString(tipoDH)).append("\n")
        sb.append("    fecIniPeriodo: ").append(toIndentedString(fecIniPeriodo)).append("\n")
        sb.append("    fecFinPeriodo: ").append(toIndentedString(fecFinPeriodo)).append("\n")
        sb.append("    esFacturaEstimada: ").append(toIndentedString(esFacturaEstimada)).append("\n")
        sb.append("    consumosMediosAnuales: ").append(toIndentedString(consumosMediosAnuales)).append("\n")
        sb.append("    consumoPeriodo0: ").append(toIndentedString(consumoPeriodo0)).append("\n")
        sb.append("    consumoPeriodo1: ").append(toIndentedString(consumoPeriodo1)).append("\n")
        sb.append("    consumoPeriodo2: ").append(toIndentedString(consumoPeriodo2)).append("\n")
        sb.append("    consumoPeriodo3: ").append(toIndentedString(consumoPeriodo3)).append("\n")
        sb.append("    consumoEstimadoPeriodo1: ").append(toIndentedString(consumoEstimadoPeriodo1)).append("\n")
        sb.append("    consumoEstimadoPeriodo2: ").append(toIndentedString(consumoEstimadoPeriodo2)).append("\n")
        sb.append("    consumoEstimadoPeriodo3: ").append(toIndentedString(consumoEstimadoPeriodo3)).append("\n")
        sb.append("    consumoProyectado: ").append(toIndentedString(consumoProyectado)).append("\n")
        sb.append("    consumoMedioDiario: ").append(toIndentedString(consumoMedioDiario)).append("\n")
        sb.append("    diffTipInfo: ").append(toIndentedString(diffTipInfo)).append("\n")
        sb.append("    listaPrelacion: ").append(toIndentedString(listaPrelacion)).append("\n")
        sb.append("    listaCodPeriodo: ").append(toIndentedString(listaCodPeriodo)).append("\n")
        sb.append("    msgDesHas: ").append(toIndentedString(msgDesHas)).append("\n")
        sb.append("    listaFechaCompleta: ").append(toIndentedString(listaFechaCompleta)).append("\n")
        sb.append("    listaPeriodoPorFecha: ").append(toIndentedString(listaPeriodoPorFecha)).append("\n")
        sb.append("    listaCalidadDato: ").append(toIndentedString(listaCalidadDato)).append("\n")
        sb.append("    totalImporte: ").append(toIndentedString(totalImporte)).append("\n")
        sb.append("    calidadDato: ").append(toIndentedString(calidadDato)).append("\n")
        // The closing brace has no trailing newline, so the caller controls what follows the dump.
        sb.append("}")
        return sb.toString()
    }


}
