/*
 * Holds one flat record of detail values in private fields that outside code fills through setters
 * and reads back through getters, with no validation and no derived values anywhere in the class.
 * Identifiers and codes are boxed Long or Integer, coordinates and prices are BigDecimal, and most
 * text is String. Flags come in two kinds: primitive boolean, which reads false until set and is
 * never null, and boxed Boolean, which is null until set. convertNulls is the only method with
 * logic; it swaps nulls in a fixed subset of fields for 0, BigDecimal.ZERO or a single space, so
 * it must run after the fields are populated for those defaults to hold. toString renders most
 * fields into one line of text.
 */
package com.prinevio.azkarga.data.model.map;

import com.prinevio.azkarga.data.model.operations.SocketGroup;
import com.prinevio.azkarga.domain.model.AdditionalService;
import com.prinevio.azkarga.domain.model.Schedule;

import java.math.BigDecimal;
import java.util.List;

@SuppressWarnings("ALL")
public class ChargePointDetailsResponse {

    /**
     * Identifier fields are boxed Long, so each is null until a setter or convertNulls assigns it.
     * convertNulls turns idCupr, idPR, idTomaFisica and idCliente into 0L when they are null.
     */
    private Long idCupr;
    private Long idPR;
    private Long idTomaFisica;
    private Long idCliente;
    /**
     * latitud and longitud are BigDecimal, so they keep exactly the digits and scale they were
     * given instead of passing through a binary double.
     */
    private BigDecimal latitud;
    private BigDecimal longitud;
    private String numSerie;
    private String numInterno;
    private String dirIp;
    private String nomPr;
    private Long idPrMaestro;
    /**
     * externo is a primitive boolean: it reads false until set and can never be null, which is why
     * convertNulls does not touch it.
     */
    private boolean externo;
    private String tipoPR;
    private String disponibilidad;
    private String txtNivel;
    private String txtNumero;
    private String txtDirLibre;
    private String descripcionExterno;
    private String nomVia;
    private String numVia;
    private String nomBloque;
    private String nomEscalera;
    private String nomPlanta;
    private String nomPuerta;
    private String tipoTomas;
    private String nomMunicipio;
    private String nomProvincia;
    private String situacionPR;
    private String estadoPr;
    private String estadoPrI18n;
    /**
     * idEstadoPr is numeric while estadoPr and estadoPrI18n are text. After convertNulls an unset
     * idEstadoPr reads 0, and the two strings read as a single space.
     */
    private Integer idEstadoPr;
    private String nomTipoVia;
    /**
     * numTomas is kept as a String, not a number. Once convertNulls has replaced a null with " ",
     * Integer.parseInt on it throws NumberFormatException, so callers parsing it must handle the
     * blank case.
     */
    private String numTomas;
    private String txtDisponibilidad;
    private String nomModelo;
    private Long idZonaHoraria;
    private String timeZonePr;
    private String nomEntidadSingular;
    private String rutaReserva;
    private String codPostal;
    private Integer idOperador;
    private String nomOperador;
    private Long idTarifa;
    /**
     * Holds the very list object passed to setListaTomasAgrupadas, with no copy, so later changes
     * through either reference are seen by both. convertNulls leaves a null list as null.
     */
    private List<SocketGroup> listaTomasAgrupadas;
    private String fechaFinReserva;
    /**
     * favorito and indReservaCUPR are primitive booleans, false until set and never null.
     */
    private boolean favorito;
    private boolean indReservaCUPR;
    /**
     * lstServiciosAdicionales and lstHorarios are stored by reference like listaTomasAgrupadas,
     * and convertNulls never replaces them, so callers must still check for null before iterating.
     */
    private List<AdditionalService> lstServiciosAdicionales;
    private List<Schedule> lstHorarios;
    private Long idHorario;
    private Long idAcceso;
    private String desHorario;
    private String desAcceso;
    /**
     * The numeric price precioKwhDescuento and the text precioKwhTxt are set independently.
     * Nothing here derives one from the other or keeps them consistent, and the same holds for
     * precioReservaDescuento and precioReservaTxt.
     */
    private BigDecimal precioKwhDescuento;
    /**
     * descuentoPorcentaje is a primitive int, so it reads 0 until set and cannot be null.
     */
    private int descuentoPorcentaje;
    private String precioKwhTxt;
    private BigDecimal precioReservaDescuento;
    private String precioReservaTxt;
    private String fechaDescIni;
    private String fechaDescFin;
    /**
     * indInteroperable is a primitive boolean, false on a new instance.
     */
    private boolean indInteroperable;
    private Integer codNotification;
    private String txtNotification;
    /**
     * rolPR is the only field with an initializer, so a new instance holds an empty string here,
     * not null and not the single space that convertNulls uses elsewhere. setRolPR(null) can still
     * make it null, and convertNulls does not reset it.
     */
    private String rolPR = "";
    private String idPrNoOperableTxt;
    private String tfnoContact;
    private String emailContact;
    private String webPage;
    private String appName;
    /**
     * These boxed Boolean flags have three states: true, false and null. convertNulls sets none of
     * them, so unboxing a null one in a condition throws NullPointerException.
     */
    private Boolean plugCharge;
    private Boolean reservable;
    private Boolean rfidCard;
    private Boolean app;
    private Boolean setaPulsada;
    /**
     * tiempoCancelacionGratuita is a boxed Integer that stays null until set; convertNulls does
     * not default it.
     */
    private Integer tiempoCancelacionGratuita;
    /**
     * initDate is kept as plain text. This class never parses it or checks its format, and the
     * same goes for fechaFinReserva, fechaDescIni and fechaDescFin.
     */
    private String initDate;

    /*If any of these attribute values is null,
    set it to a default value (0, zero or a blank string).
    */
    public void convertNulls() {
        // Each line keeps a non-null value unchanged and replaces only null, so calling the method
        // twice gives the same result as calling it once. Long fields get 0L, Integer fields 0,
        // BigDecimal fields BigDecimal.ZERO and String fields a one-character space. For example,
        // idPR null becomes 0L, while idPR 17 stays 17.
        idCupr = idCupr == null ? 0L : idCupr;
        idPR = idPR == null ? 0L : idPR;
        idTomaFisica = idTomaFisica == null ? 0L : idTomaFisica;
        idCliente = idCliente == null ? 0L : idCliente;
        // After this, a missing coordinate reads back as BigDecimal.ZERO, so callers cannot tell a
        // coordinate that was never supplied from one stored as zero.
        latitud = latitud == null ? BigDecimal.ZERO : latitud;
        longitud = longitud == null ? BigDecimal.ZERO : longitud;
        // The default for text is " ", not "". isEmpty() on it returns false while
        // trim().isEmpty() returns true, so blank checks must trim.
        numSerie = numSerie == null ? " " : numSerie;
        numInterno = numInterno == null ? " " : numInterno;
        dirIp = dirIp == null ? " " : dirIp;
        nomPr = nomPr == null ? " " : nomPr;
        idPrMaestro = idPrMaestro == null ? 0L : idPrMaestro;
        tipoPR = tipoPR == null ? " " : tipoPR;
        disponibilidad = disponibilidad == null ? " " : disponibilidad;
        txtNivel = txtNivel == null ? " " : txtNivel;
        txtNumero = txtNumero == null ? " " : txtNumero;
        txtDirLibre = txtDirLibre == null ? " " : txtDirLibre;
        descripcionExterno = descripcionExterno == null ? " " : descripcionExterno;
        nomVia = nomVia == null ? " " : nomVia;
        numVia = numVia == null ? " " : numVia;
        nomBloque = nomBloque == null ? " " : nomBloque;
        nomEscalera = nomEscalera == null ? " " : nomEscalera;
        nomBloque = nomBloque == null ? " " : nomBloque;
        nomPlanta = nomPlanta == null ? " " : nomPlanta;
        nomPuerta = nomPuerta == null ? " " : nomPuerta;
        tipoTomas = tipoTomas == null ? " " : tipoTomas;
        nomMunicipio = nomMunicipio == null ? " " : nomMunicipio;
        nomProvincia = nomProvincia == null ? " " : nomProvincia;
        situacionPR = situacionPR == null ? " " : situacionPR;
        nomProvincia = nomProvincia == null ? " " : nomProvincia;
        estadoPr = estadoPr == null ? " " : estadoPr;
        estadoPrI18n = estadoPrI18n == null ? " " : estadoPrI18n;
        // The literal 0 is autoboxed to an Integer here, unlike the 0L used for the Long
        // identifiers.
        idEstadoPr = idEstadoPr == null ? 0 : idEstadoPr;
        nomTipoVia = nomTipoVia == null ? " " : nomTipoVia;
        numTomas = numTomas == null ? " " : numTomas;
        txtDisponibilidad = txtDisponibilidad == null ? " " : txtDisponibilidad;
        idZonaHoraria = idZonaHoraria == null ? 0L : idZonaHoraria;
        timeZonePr = timeZonePr == null ? " " : timeZonePr;
        nomEntidadSingular = nomEntidadSingular == null ? " " : nomEntidadSingular;
        rutaReserva = rutaReserva == null ? " " : rutaReserva;
        codPostal = codPostal == null ? " " : codPostal;
        // idOperador is an Integer and gets 0, while idTarifa on the next line is a Long and gets
        // 0L.
        idOperador = idOperador == null ? 0 : idOperador;
        idTarifa = idTarifa == null ? 0L : idTarifa;
        // Fields not handled in this method keep a null if they hold one. These include nomModelo,
        // nomOperador, the three lists, idHorario, idAcceso, desHorario, desAcceso, the prices and
        // price texts, the discount dates, the contact and notification fields, the boxed Boolean
        // flags, tiempoCancelacionGratuita and initDate. Their getters can therefore still return
        // null after this call.
        fechaFinReserva = fechaFinReserva == null ? " " : fechaFinReserva;
    }

    public String getAppName() {
        return appName;
    }

    public Integer getCodNotification() {
        return codNotification;
    }

    public String getCodPostal() {
        return codPostal;
    }

    public String getDesAcceso() {
        return desAcceso;
    }

    public String getDesHorario() {
        return desHorario;
    }

    public String getDescripcionExterno() {
        return descripcionExterno;
    }

    /**
     * Returns a primitive int, so an instance that was never given a value reports 0.
     */
    public int getDescuentoPorcentaje() {
        return descuentoPorcentaje;
    }

    public String getDirIp() {
        return dirIp;
    }

    public String getDisponibilidad() {
        return disponibilidad;
    }

    public String getEmailContact() {
        return emailContact;
    }

    public String getEstadoPr() {
        return estadoPr;
    }

    public String getEstadoPrI18n() {
        return estadoPrI18n;
    }

    public String getFechaDescFin() {
        return fechaDescFin;
    }

    public String getFechaDescIni() {
        return fechaDescIni;
    }

    public String getFechaFinReserva() {
        return fechaFinReserva;
    }

    public Long getIdAcceso() {
        return idAcceso;
    }

    public Long getIdCliente() {
        return idCliente;
    }

    /**
     * Before convertNulls runs this can return null when nothing was set; after it runs, an unset
     * value reads 0L.
     */
    public Long getIdCupr() {
        return idCupr;
    }

    public Integer getIdEstadoPr() {
        return idEstadoPr;
    }

    public Long getIdHorario() {
        return idHorario;
    }

    public Integer getIdOperador() {
        return idOperador;
    }

    public Long getIdPR() {
        return idPR;
    }

    public Long getIdPrMaestro() {
        return idPrMaestro;
    }

    public String getIdPrNoOperableTxt() {
        return idPrNoOperableTxt;
    }

    public Long getIdTarifa() {
        return idTarifa;
    }

    public Long getIdTomaFisica() {
        return idTomaFisica;
    }

    public Long getIdZonaHoraria() {
        return idZonaHoraria;
    }

    public String getInitDate() {
        return initDate;
    }

    /**
     * Returns the stored BigDecimal itself. BigDecimal is immutable, so callers cannot alter this
     * object's coordinate through it.
     */
    public BigDecimal getLatitud() {
        return latitud;
    }

    /**
     * Returns the stored list reference, not a copy, so adding to or removing from the result
     * changes this object's contents too.
     */
    public List<SocketGroup> getListaTomasAgrupadas() {
        return listaTomasAgrupadas;
    }

    public BigDecimal getLongitud() {
        return longitud;
    }

    /**
     * Like the other list getters, this exposes the internal reference and may return null, since
     * convertNulls never fills it.
     */
    public List<Schedule> getLstHorarios() {
        return lstHorarios;
    }

    public List<AdditionalService> getLstServiciosAdicionales() {
        return lstServiciosAdicionales;
    }

    public String getNomBloque() {
        return nomBloque;
    }

    public String getNomEntidadSingular() {
        return nomEntidadSingular;
    }

    public String getNomEscalera() {
        return nomEscalera;
    }

    public String getNomModelo() {
        return nomModelo;
    }

    public String getNomMunicipio() {
        return nomMunicipio;
    }

    public String getNomOperador() {
        return nomOperador;
    }

    public String getNomPlanta() {
        return nomPlanta;
    }

    public String getNomPr() {
        return nomPr;
    }

    public String getNomProvincia() {
        return nomProvincia;
    }

    public String getNomPuerta() {
        return nomPuerta;
    }

    public String getNomTipoVia() {
        return nomTipoVia;
    }

    public String getNomVia() {
        return nomVia;
    }

    public String getNumInterno() {
        return numInterno;
    }

    public String getNumSerie() {
        return numSerie;
    }

    public String getNumTomas() {
        return numTomas;
    }

    public String getNumVia() {
        return numVia;
    }

    public BigDecimal getPrecioKwhDescuento() {
        return precioKwhDescuento;
    }

    public String getPrecioKwhTxt() {
        return precioKwhTxt;
    }

    public BigDecimal getPrecioReservaDescuento() {
        return precioReservaDescuento;
    }

    public String getPrecioReservaTxt() {
        return precioReservaTxt;
    }

    /**
     * On a fresh instance this returns the empty string from the field initializer, not null.
     */
    public String getRolPR() {
        return rolPR;
    }

    public String getRutaReserva() {
        return rutaReserva;
    }

    /**
     * Named with the get prefix although it returns a Boolean flag; the value is null until set.
     */
    public Boolean getSetaPulsada() {
        return setaPulsada;
    }

    public String getSituacionPR() {
        return situacionPR;
    }

    public String getTfnoContact() {
        return tfnoContact;
    }

    public Integer getTiempoCancelacionGratuita() {
        return tiempoCancelacionGratuita;
    }

    public String getTimeZonePr() {
        return timeZonePr;
    }

    public String getTipoPR() {
        return tipoPR;
    }

    public String getTipoTomas() {
        return tipoTomas;
    }

    public String getTxtDirLibre() {
        return txtDirLibre;
    }

    public String getTxtDisponibilidad() {
        return txtDisponibilidad;
    }

    public String getTxtNivel() {
        return txtNivel;
    }

    public String getTxtNotification() {
        return txtNotification;
    }

    public String getTxtNumero() {
        return txtNumero;
    }

    public String getWebPage() {
        return webPage;
    }

    /**
     * Returns a boxed Boolean, so if (isApp()) throws NullPointerException when the flag was never
     * set. Boolean.TRUE.equals(isApp()) treats null as false.
     */
    public Boolean isApp() {
        return app;
    }

    /**
     * Primitive return, so this never yields null; an unset value reads false.
     */
    public boolean isExterno() {
        return externo;
    }

    public boolean isFavorito() {
        return favorito;
    }

    public boolean isIndInteroperable() {
        return indInteroperable;
    }

    public boolean isIndReservaCUPR() {
        return indReservaCUPR;
    }

    /**
     * Boxed like isApp, so the same null rule applies to isPlugCharge, isReservable and
     * isRfidCard.
     */
    public Boolean isPlugCharge() {
        return plugCharge;
    }

    public Boolean isReservable() {
        return reservable;
    }

    public Boolean isRfidCard() {
        return rfidCard;
    }

    /**
     * Accepts null, which returns the flag to its unset state.
     */
    public void setApp(Boolean app) {
        this.app = app;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setCodNotification(Integer codNotification) {
        this.codNotification = codNotification;
    }

    public void setCodPostal(String codPostal) {
        this.codPostal = codPostal;
    }

    public void setDesAcceso(String desAcceso) {
        this.desAcceso = desAcceso;
    }

    public void setDesHorario(String desHorario) {
        this.desHorario = desHorario;
    }

    public void setDescripcionExterno(String descripcionExterno) {
        this.descripcionExterno = descripcionExterno;
    }

    /**
     * Stores any int unchanged; no range check limits the value to 0 through 100.
     */
    public void setDescuentoPorcentaje(int descuentoPorcentaje) {
        this.descuentoPorcentaje = descuentoPorcentaje;
    }

    public void setDirIp(String dirIp) {
        this.dirIp = dirIp;
    }

    public void setDisponibilidad(String disponibilidad) {
        this.disponibilidad = disponibilidad;
    }

    public void setEmailContact(String emailContact) {
        this.emailContact = emailContact;
    }

    public void setEstadoPr(String estadoPr) {
        this.estadoPr = estadoPr;
    }

    public void setEstadoPrI18n(String estadoPrI18n) {
        this.estadoPrI18n = estadoPrI18n;
    }

    public void setExterno(boolean externo) {
        this.externo = externo;
    }

    public void setFavorito(boolean favorito) {
        this.favorito = favorito;
    }

    public void setFechaDescFin(String fechaDescFin) {
        this.fechaDescFin = fechaDescFin;
    }

    public void setFechaDescIni(String fechaDescIni) {
        this.fechaDescIni = fechaDescIni;
    }

    public void setFechaFinReserva(String fechaFinReserva) {
        this.fechaFinReserva = fechaFinReserva;
    }

    public void setIdAcceso(Long idAcceso) {
        this.idAcceso = idAcceso;
    }

    public void setIdCliente(Long idCliente) {
        this.idCliente = idCliente;
    }

    /**
     * Accepts null even after convertNulls has run, so a later null here undoes the 0L default
     * until convertNulls is called again.
     */
    public void setIdCupr(Long idCupr) {
        this.idCupr = idCupr;
    }

    public void setIdEstadoPr(Integer idEstadoPr) {
        this.idEstadoPr = idEstadoPr;
    }

    public void setIdHorario(Long idHorario) {
        this.idHorario = idHorario;
    }

    public void setIdOperador(Integer idOperador) {
        this.idOperador = idOperador;
    }

    public void setIdPR(Long idPR) {
        this.idPR = idPR;
    }

    public void setIdPrMaestro(Long idPrMaestro) {
        this.idPrMaestro = idPrMaestro;
    }

    public void setIdPrNoOperableTxt(String idPrNoOperableTxt) {
        this.idPrNoOperableTxt = idPrNoOperableTxt;
    }

    public void setIdTarifa(Long idTarifa) {
        this.idTarifa = idTarifa;
    }

    public void setIdTomaFisica(Long idTomaFisica) {
        this.idTomaFisica = idTomaFisica;
    }

    public void setIdZonaHoraria(Long idZonaHoraria) {
        this.idZonaHoraria = idZonaHoraria;
    }

    public void setIndInteroperable(boolean indInteroperable) {
        this.indInteroperable = indInteroperable;
    }

    public void setIndReservaCUPR(boolean indReservaCUPR) {
        this.indReservaCUPR = indReservaCUPR;
    }

    public void setInitDate(String initDate) {
        this.initDate = initDate;
    }

    /**
     * Stores the value as given, with no range or scale check.
     */
    public void setLatitud(BigDecimal latitud) {
        this.latitud = latitud;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so the caller and this object share
     * one list.
     */
    public void setListaTomasAgrupadas(List<SocketGroup> listaTomasAgrupadas) {
        this.listaTomasAgrupadas = listaTomasAgrupadas;
    }

    public void setLongitud(BigDecimal longitud) {
        this.longitud = longitud;
    }

    public void setLstHorarios(List<Schedule> lstHorarios) {
        this.lstHorarios = lstHorarios;
    }

    public void setLstServiciosAdicionales(List<AdditionalService> lstServiciosAdicionales) {
        this.lstServiciosAdicionales = lstServiciosAdicionales;
    }

    public void setNomBloque(String nomBloque) {
        this.nomBloque = nomBloque;
    }

    public void setNomEntidadSingular(String nomEntidadSingular) {
        this.nomEntidadSingular = nomEntidadSingular;
    }

    public void setNomEscalera(String nomEscalera) {
        this.nomEscalera = nomEscalera;
    }

    public void setNomModelo(String nomModelo) {
        this.nomModelo = nomModelo;
    }

    public void setNomMunicipio(String nomMunicipio) {
        this.nomMunicipio = nomMunicipio;
    }

    public void setNomOperador(String nomOperador) {
        this.nomOperador = nomOperador;
    }

    public void setNomPlanta(String nomPlanta) {
        this.nomPlanta = nomPlanta;
    }

    public void setNomPr(String nomPr) {
        this.nomPr = nomPr;
    }

    public void setNomProvincia(String nomProvincia) {
        this.nomProvincia = nomProvincia;
    }

    public void setNomPuerta(String nomPuerta) {
        this.nomPuerta = nomPuerta;
    }

    public void setNomTipoVia(String nomTipoVia) {
        this.nomTipoVia = nomTipoVia;
    }

    public void setNomVia(String nomVia) {
        this.nomVia = nomVia;
    }

    public void setNumInterno(String numInterno) {
        this.numInterno = numInterno;
    }

    public void setNumSerie(String numSerie) {
        this.numSerie = numSerie;
    }

    public void setNumTomas(String numTomas) {
        this.numTomas = numTomas;
    }

    public void setNumVia(String numVia) {
        this.numVia = numVia;
    }

    public void setPlugCharge(Boolean plugCharge) {
        this.plugCharge = plugCharge;
    }

    public void setPrecioKwhDescuento(BigDecimal precioKwhDescuento) {
        this.precioKwhDescuento = precioKwhDescuento;
    }

    public void setPrecioKwhTxt(String precioKwhTxt) {
        this.precioKwhTxt = precioKwhTxt;
    }

    public void setPrecioReservaDescuento(BigDecimal precioReservaDescuento) {
        this.precioReservaDescuento = precioReservaDescuento;
    }

    public void setPrecioReservaTxt(String precioReservaTxt) {
        this.precioReservaTxt = precioReservaTxt;
    }

    public void setReservable(Boolean reservable) {
        this.reservable = reservable;
    }

    public void setRfidCard(Boolean rfidCard) {
        this.rfidCard = rfidCard;
    }

    /**
     * Passing null replaces the initial empty string with null, and nothing in this class sets it
     * back.
     */
    public void setRolPR(String rolPR) {
        this.rolPR = rolPR;
    }

    public void setRutaReserva(String rutaReserva) {
        this.rutaReserva = rutaReserva;
    }

    public void setSetaPulsada(Boolean setaPulsada) {
        this.setaPulsada = setaPulsada;
    }

    public void setSituacionPR(String situacionPR) {
        this.situacionPR = situacionPR;
    }

    public void setTfnoContact(String tfnoContact) {
        this.tfnoContact = tfnoContact;
    }

    /**
     * Stores the value unchecked; null, zero and negative values are all accepted.
     */
    public void setTiempoCancelacionGratuita(Integer tiempoCancelacionGratuita) {
        this.tiempoCancelacionGratuita = tiempoCancelacionGratuita;
    }

    public void setTimeZonePr(String timeZonePr) {
        this.timeZonePr = timeZonePr;
    }

    public void setTipoPR(String tipoPR) {
        this.tipoPR = tipoPR;
    }

    public void setTipoTomas(String tipoTomas) {
        this.tipoTomas = tipoTomas;
    }

    public void setTxtDirLibre(String txtDirLibre) {
        this.txtDirLibre = txtDirLibre;
    }

    public void setTxtDisponibilidad(String txtDisponibilidad) {
        this.txtDisponibilidad = txtDisponibilidad;
    }

    public void setTxtNivel(String txtNivel) {
        this.txtNivel = txtNivel;
    }

    public void setTxtNotification(String txtNotification) {
        this.txtNotification = txtNotification;
    }

    public void setTxtNumero(String txtNumero) {
        this.txtNumero = txtNumero;
    }

    public void setWebPage(String webPage) {
        this.webPage = webPage;
    }

    /**
     * Lists fields mostly in declaration order. codNotification, txtNotification, setaPulsada and
     * tiempoCancelacionGratuita are not included, so the output never shows them.
     */
    @Override
    public String toString() {
        // String fields are wrapped in single quotes and null concatenates as the word null. For
        // example, an unset numSerie prints numSerie='null', and after convertNulls it prints
        // numSerie=' '. Lists print through their own toString, and BigDecimal values print
        // through BigDecimal.toString.
        return "ChargePointDetailsResponse{" +
                "idCupr=" + idCupr +
                ", idPR=" + idPR +
                ", idTomaFisica=" + idTomaFisica +
                ", idCliente=" + idCliente +
                ", latitud=" + latitud +
                ", longitud=" + longitud +
                ", numSerie='" + numSerie + '\'' +
                ", numInterno='" + numInterno + '\'' +
                ", dirIp='" + dirIp + '\'' +
                ", nomPr='" + nomPr + '\'' +
                ", idPrMaestro=" + idPrMaestro +
                ", externo=" + externo +
                ", tipoPR='" + tipoPR + '\'' +
                ", disponibilidad='" + disponibilidad + '\'' +
                ", txtNivel='" + txtNivel + '\'' +
                ", txtNumero='" + txtNumero + '\'' +
                ", txtDirLibre='" + txtDirLibre + '\'' +
                ", descripcionExterno='" + descripcionExterno + '\'' +
                ", nomVia='" + nomVia + '\'' +
                ", numVia='" + numVia + '\'' +
                ", nomBloque='" + nomBloque + '\'' +
                ", nomEscalera='" + nomEscalera + '\'' +
                ", nomPlanta='" + nomPlanta + '\'' +
                ", nomPuerta='" + nomPuerta + '\'' +
                ", tipoTomas='" + tipoTomas + '\'' +
                ", nomMunicipio='" + nomMunicipio + '\'' +
                ", nomProvincia='" + nomProvincia + '\'' +
                ", situacionPR='" + situacionPR + '\'' +
                ", estadoPr='" + estadoPr + '\'' +
                ", estadoPrI18n='" + estadoPrI18n + '\'' +
                ", idEstadoPr=" + idEstadoPr +
                ", nomTipoVia='" + nomTipoVia + '\'' +
                ", numTomas='" + numTomas + '\'' +
                ", txtDisponibilidad='" + txtDisponibilidad + '\'' +
                ", nomModelo='" + nomModelo + '\'' +
                ", idZonaHoraria=" + idZonaHoraria +
                ", timeZonePr='" + timeZonePr + '\'' +
                ", nomEntidadSingular='" + nomEntidadSingular + '\'' +
                ", rutaReserva='" + rutaReserva + '\'' +
                ", codPostal='" + codPostal + '\'' +
                ", idOperador=" + idOperador +
                ", nomOperador='" + nomOperador + '\'' +
                ", idTarifa=" + idTarifa +
                ", listaTomasAgrupadas=" + listaTomasAgrupadas +
                ", fechaFinReserva='" + fechaFinReserva + '\'' +
                ", favorito=" + favorito +
                ", indReservaCUPR=" + indReservaCUPR +
                ", lstServiciosAdicionales=" + lstServiciosAdicionales +
                ", lstHorarios=" + lstHorarios +
                ", idHorario=" + idHorario +
                ", idAcceso=" + idAcceso +
                ", desHorario='" + desHorario + '\'' +
                ", desAcceso='" + desAcceso + '\'' +
                ", precioKwhDescuento=" + precioKwhDescuento +
                ", descuentoPorcentaje=" + descuentoPorcentaje +
                ", precioKwhTxt='" + precioKwhTxt + '\'' +
                ", precioReservaDescuento=" + precioReservaDescuento +
                ", precioReservaTxt='" + precioReservaTxt + '\'' +
                ", fechaDescIni='" + fechaDescIni + '\'' +
                ", fechaDescFin='" + fechaDescFin + '\'' +
                ", indInteroperable=" + indInteroperable +
                ", rolPR='" + rolPR + '\'' +
                ", idPrNoOperableTxt='" + idPrNoOperableTxt + '\'' +
                ", tfnoContact='" + tfnoContact + '\'' +
                ", emailContact='" + emailContact + '\'' +
                ", webPage='" + webPage + '\'' +
                ", plugCharge=" + plugCharge +
                ", reservable=" + reservable +
                ", rfidCard=" + rfidCard +
                ", app=" + app +
                ", appName='" + appName + '\'' +
                ", initDate='" + initDate + '\'' +
                '}';
    }
}
