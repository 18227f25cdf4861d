package com.lorlavan.tpvvinapplibrary;

/**
 * Error of a payment: the gateway's or the library's code and its description.
 */
public class ErrorResponse {

    private final String code;
    private final String desc;

    public ErrorResponse(final String code, final String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
