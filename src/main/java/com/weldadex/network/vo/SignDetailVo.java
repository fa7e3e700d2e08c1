package com.weldadex.network.vo;

/**
 * E-signature record of an agreement; status 0 means not signed yet.
 */
public class SignDetailVo {

    private String personalPdfPath;
    /**
     * An int, so a missing value reads 0, the same as not signed.
     */
    private int status;

    public String getPersonalPdfPath() {
        return personalPdfPath;
    }

    public int getStatus() {
        return status;
    }
}
