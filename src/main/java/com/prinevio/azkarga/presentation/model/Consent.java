/*
 * Holds six consent flags as Boolean fields with getters and setters, and is Serializable so
 * instances can be written out and restored with Java serialization.
 */
package com.prinevio.azkarga.presentation.model;

import java.io.Serializable;

public class Consent implements Serializable {

    /**
     * Every flag is a boxed Boolean that starts null, and null means not set rather than false, so
     * callers should test with Boolean.TRUE.equals instead of unboxing.
     */
    private Boolean noComComer;

    private Boolean noPerComer;

    private Boolean allowToPrinevioUtil;

    private Boolean allowToPrinevio;

    private Boolean generalCond;

    private Boolean over18;

    public Boolean getAllowToPrinevio() {
        return allowToPrinevio;
    }

    public Boolean getAllowToPrinevioUtil() {
        return allowToPrinevioUtil;
    }

    public Boolean getGeneralCond() {
        return generalCond;
    }

    public Boolean getNoComComer() {
        return noComComer;
    }

    public Boolean getNoPerComer() {
        return noPerComer;
    }

    /**
     * Named isOver18 but returns Boolean, so it can return null.
     */
    public Boolean isOver18() {
        return over18;
    }

    public void setAllowToPrinevio(Boolean allowToPrinevio) {
        this.allowToPrinevio = allowToPrinevio;
    }

    public void setAllowToPrinevioUtil(Boolean allowToPrinevioUtil) {
        this.allowToPrinevioUtil = allowToPrinevioUtil;
    }

    public void setGeneralCond(Boolean generalCond) {
        this.generalCond = generalCond;
    }

    public void setNoComComer(Boolean noComComer) {
        this.noComComer = noComComer;
    }

    public void setNoPerComer(Boolean noPerComer) {
        this.noPerComer = noPerComer;
    }

    public void setOver18(Boolean over18) {
        this.over18 = over18;
    }
}
