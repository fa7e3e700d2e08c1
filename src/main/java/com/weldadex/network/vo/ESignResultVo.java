package com.weldadex.network.vo;

/**
 * E-sign authorisation status; authStatus "1" means already authorised.
 */
public class ESignResultVo {

    /**
     * This is a string, so compare with "1".equals(...), which also handles null.
     */
    private String authStatus;

    public String getAuthStatus() {
        return authStatus;
    }
}
