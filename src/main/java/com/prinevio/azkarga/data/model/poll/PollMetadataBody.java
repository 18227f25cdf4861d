package com.prinevio.azkarga.data.model.poll;

import com.google.gson.annotations.SerializedName;

/**
 * Request body of poll metadata; the JSON keys carry "usuario_" and "pr_" prefixes that the field
 * names drop.
 */
public class PollMetadataBody {

    @SerializedName("usuario_dirFormateada")
    private String dirFormateada;

    @SerializedName("usuario_idUsuario")
    private Long idUsuario;

    @SerializedName("pr_idCupr")
    private Long idCupr;

    @SerializedName("pr_idPR")
    private String idPR;

    @SerializedName("pr_idTomaFisica")
    private Long idTomaFisica;

    @SerializedName("idioma")
    private String idioma;

    @SerializedName("usuario_codUsuario")
    private String codUsuario;

    @SerializedName("pr_indInteroperable")
    private Boolean indInteroperable;

    @SerializedName("pr_nomMunicipio")
    private String nomMunicipio;

    @SerializedName("pr_nomPr")
    private String nomPr;

    @SerializedName("pr_nomProvincia")
    private String nomProvincia;

    @SerializedName("usuario_nomUsuario")
    private String nomUsuario;

    @SerializedName("pr_nomVia")
    private String nomVia;

    @SerializedName("usuario_numDocumento")
    private String numDocumento;

    @SerializedName("pr_numVia")
    private String numVia;

    @SerializedName("usuario_idClienteDelta")
    private Long idClienteDelta;


    /**
     * Every field gets a non-null default so that serializing an unfilled body sends empty strings
     * and zeros instead of omitting keys or sending nulls.
     */
    public PollMetadataBody() {
        // Language defaults to "es" unless set otherwise.
        idioma = "es";
        idUsuario = (long) 0;
        nomUsuario = "";
        codUsuario = "";
        numDocumento = "";
        dirFormateada = "";
        idCupr = (long) 0;
        // idPR is a String, so its default is the text "0", unlike the numeric ids that default to
        // 0L.
        idPR = "0";
        idTomaFisica = (long) 0;
        indInteroperable = false;
        nomPr = "";
        nomVia = "";
        numVia = "";
        nomMunicipio = "";
        nomProvincia = "";
        idClienteDelta = (long) 0;
    }

    /**
     * Arguments are stored as given with no null checks, so a null here replaces the defaults of
     * the empty constructor and Gson then leaves that key out.
     */
    public PollMetadataBody(String idioma,
                            Long idUsuario,
                            String nomUsuario,
                            String codUsuario,
                            String numDocumento,
                            String dirFormateada,
                            Long idCupr,
                            String idPR,
                            Long idTomaFisica,
                            Boolean indInteroperable,
                            String nomPr,
                            String nomVia,
                            String
                                    numVia,
                            String nomMunicipio,
                            String nomProvincia,
                            Long idClienteDelta) {
        this.idioma = idioma;
        this.idUsuario = idUsuario;
        this.nomUsuario = nomUsuario;
        this.codUsuario = codUsuario;
        this.numDocumento = numDocumento;
        this.dirFormateada = dirFormateada;
        this.idCupr = idCupr;
        this.idPR = idPR;
        this.idTomaFisica = idTomaFisica;
        this.indInteroperable = indInteroperable;
        this.nomPr = nomPr;
        this.nomVia = nomVia;
        this.numVia = numVia;
        this.nomMunicipio = nomMunicipio;
        this.nomProvincia = nomProvincia;
        this.idClienteDelta = idClienteDelta;

    }


    /**
     * Id numerico de cliente delta
     * @return idClienteDelta
     */
    public Long getIdClienteDelta() {
        return idClienteDelta;
    }

    /**
     * Idioma
     *
     * @return idioma
     */
    public String getIdioma() {
        return idioma;
    }

    /**
     * Codigo de usuario
     *
     * @return codUsuario
     */
    public String getcodUsuario() {
        return codUsuario;
    }

    /**
     * Direccion formateada del usuario
     *
     * @return dirFormateada
     */
    public String getdirFormateada() {
        return dirFormateada;
    }

    /**
     * Identificador CUPR
     *
     * @return idCupr
     */
    public Long getidCupr() {
        return idCupr;
    }

    /**
     * Identificador PR
     *
     * @return idPR
     */
    public String getidPR() {
        return idPR;
    }

    /**
     * Identificador de la toma fisica
     *
     * @return idTomaFisica
     */
    public Long getidTomaFisica() {
        return idTomaFisica;
    }

    /**
     * Numero de usuario
     *
     * @return idUsuario
     */
    public Long getidUsuario() {
        return idUsuario;
    }

    /**
     * Indica si la toma fisica del PR es interoperable
     *
     * @return indInteroperable
     */
    public Boolean getindInteroperable() {
        return indInteroperable;
    }

    /**
     * Nombre del municipio
     *
     * @return nomMunicipio
     */
    public String getnomMunicipio() {
        return nomMunicipio;
    }

    /**
     * Nombre del PR
     *
     * @return nomPr
     */
    public String getnomPr() {
        return nomPr;
    }

    /**
     * Nombre de la provincia
     *
     * @return nomProvincia
     */
    public String getnomProvincia() {
        return nomProvincia;
    }

    /**
     * Nombre de usuario
     *
     * @return nomUsuario
     */
    public String getnomUsuario() {
        return nomUsuario;
    }

    /**
     * Nombre de la via
     *
     * @return nomVia
     */
    public String getnomVia() {
        return nomVia;
    }

    /**
     * Numero de documento
     *
     * @return numDocumento
     */
    public String getnumDocumento() {
        return numDocumento;
    }

    /**
     * Numero de la via
     *
     * @return numVia
     */
    public String getnumVia() {
        return numVia;
    }

    /**
     * Id cliente delta
     */
    public void setIdClienteDelta(Long idClienteDelta) {
        this.idClienteDelta = idClienteDelta;
    }

    /**
     * Idioma
     */
    public void setIdioma(String idioma) {
        this.idioma = idioma;
    }

    /**
     * Codigo de usuario
     */
    public void setcodUsuario(String codUsuario) {
        this.codUsuario = codUsuario;
    }

    /**
     * Direccion formateada del usuario
     */
    public void setdirFormateada(String dirFormatedada) {
        this.dirFormateada = dirFormatedada;
    }

    /**
     * Identificador CUPR
     */
    public void setidCupr(Long idCupr) {
        this.idCupr = idCupr;
    }

    /**
     * Identificador PR
     */
    public void setidPR(String idPR) {
        this.idPR = idPR;
    }

    /**
     * Identificador de la toma fisica
     */
    public void setidTomaFisica(Long idTomaFisica) {
        this.idTomaFisica = idTomaFisica;
    }

    /**
     * Numero de usuario
     */
    public void setidUsuario(Long idUsuario) {
        this.idUsuario = idUsuario;
    }

    /**
     * Indica si la toma fisica del PR es interoperable
     */
    public void setindInteroperable(Boolean indInteroperable) {
        this.indInteroperable = indInteroperable;
    }

    /**
     * Nombre del municipio
     */
    public void setnomMunicipio(String nomMunicipio) {
        this.nomMunicipio = nomMunicipio;
    }

    /**
     * Nombre del PR
     */
    public void setnomPr(String nomPr) {
        this.nomPr = nomPr;
    }

    /**
     * Nombre de la provincia
     */
    public void setnomProvincia(String nomProvincia) {
        this.nomProvincia = nomProvincia;
    }

    /**
     * Nombre del usuario
     */
    public void setnomUsuario(String nomUsuario) {
        this.nomUsuario = nomUsuario;
    }

    /**
     * Nombre de via
     */
    public void setnomVia(String nomVia) {
        this.nomVia = nomVia;
    }

    /**
     * Numero de documento
     */
    public void setnumDocumento(String numDocumento) {
        this.numDocumento = numDocumento;
    }

    /**
     * Numero de via
     */
    public void setnumVia(String numVia) {
        this.numVia = numVia;
    }


}
