/*
 * Mutable holder for four consent flags, each read and written through plain getters and setters
 * with no checks. The flags are boxed Booleans, so a flag that was never set reads as null.
 */
package com.prinevio.azkarga.presentation.model;

public class ConsentData {

    /**
     * Unboxing a null flag into a primitive boolean throws NullPointerException.
     */
    private Boolean noComComer;
    private Boolean noPerComer;
    private Boolean allowToPrinevioUtil;
    private Boolean allowToPrinevio;


    public void setNoComComer(Boolean noComComer) {
        this.noComComer = noComComer;
    }

    public void setNoPerComer(Boolean noPerComer) {
        this.noPerComer = noPerComer;
    }

    public void setAllowToPrinevioUtil(Boolean allowToPrinevioUtil) {
        this.allowToPrinevioUtil = allowToPrinevioUtil;
    }

    public void setAllowToPrinevio(Boolean allowToPrinevio) {
        this.allowToPrinevio = allowToPrinevio;
    }

    public Boolean getNoComComer() {
        return noComComer;
    }

    public Boolean getNoPerComer() {
        return noPerComer;
    }

    public Boolean getAllowToPrinevioUtil() {
        return allowToPrinevioUtil;
    }

    public Boolean getAllowToPrinevio() {
        return allowToPrinevio;
    }

}
