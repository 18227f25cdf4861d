package com.prinevio.azkarga.common.token;

/**
 * Wrapper that contains the parameters of the model we have included in the token
 */

public class TokenModelWrapper {

    //Contains the expiration time of the token
    private Long exp;
    //Contains the username 
    private String us;
    
    /**
     * Filled from the token claim of the same name.
     */
    private String im;
    
    /**
     * Filled from the token claim of the same name.
     */
    private String cl;

    public String getCl() {
        return cl;
    }

    /**
     * Seconds value, may be null if the claim is absent.
     */
    public Long getExp() {
        return exp;
    }

    public String getIm() {
        return im;
    }

    public String getUs() {
        return us;
    }

    public void setCl(String cl) {
        this.cl = cl;
    }

    public void setExp(Long exp) {
        this.exp = exp;
    }

    public void setIm(String im) {
        this.im = im;
    }

    public void setUs(String us) {
        this.us = us;
    }
}
