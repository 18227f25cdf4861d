/*
 * Holds four string values and six int values, all set positionally by one constructor and exposed
 * through plain getters and setters.
 */
package com.prinevio.azkarga.data.model.dmp;

public class DMPSetOpenAppWrapper {

    // Field names are serialized as-is as the request keys.
    private String uuid;
    private String idt;
    private String pr;
    private String callback;
    /**
     * Primitive ints default to 0 and cannot be null, so a stored 0 cannot be told apart from a
     * value that was never meaningfully set.
     */
    private int dc;
    private int al;
    private int tg;
    private int cd;
    private int sh;
    private int re;

    /**
     * Arguments are positional: six consecutive ints follow four consecutive strings, so swapping
     * two of the same kind still compiles and silently stores values under the wrong keys.
     */
    public DMPSetOpenAppWrapper(String uuid, String idt, String pr, String callback, int dc, int al, int tg, int cd, int sh, int re) {
        this.uuid = uuid;
        this.idt = idt;
        this.pr = pr;
        this.callback = callback;
        this.dc = dc;
        this.al = al;
        this.tg = tg;
        this.cd = cd;
        this.sh = sh;
        this.re = re;
    }

    /**
     * Getters and setters are listed alphabetically rather than in field order; each only reads or
     * writes its matching field.
     */
    public int getAl() {
        return al;
    }

    public String getCallback() {
        return callback;
    }

    public int getCd() {
        return cd;
    }

    public int getDc() {
        return dc;
    }

    public String getIdt() {
        return idt;
    }

    public String getPr() {
        return pr;
    }

    public int getRe() {
        return re;
    }

    public int getSh() {
        return sh;
    }

    public int getTg() {
        return tg;
    }

    public String getUuid() {
        return uuid;
    }

    public void setAl(int al) {
        this.al = al;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }

    public void setCd(int cd) {
        this.cd = cd;
    }

    public void setDc(int dc) {
        this.dc = dc;
    }

    public void setIdt(String idt) {
        this.idt = idt;
    }

    public void setPr(String pr) {
        this.pr = pr;
    }

    public void setRe(int re) {
        this.re = re;
    }

    public void setSh(int sh) {
        this.sh = sh;
    }

    public void setTg(int tg) {
        this.tg = tg;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

}
