package com.valsavan.base.api.network;

/**
 * Codes of the back end's {code, msg, data} envelope.
 */
public enum Status {
    /**
     * Compare getCode with the envelope's code field.
     */
    SUCCESS(0),
    TOKEN_Invalid(1001),
    SYSTEM_ERROR(500);

    private final int code;

    Status(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
