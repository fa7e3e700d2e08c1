package com.weldadex.network.paramvo;

/**
 * Request to set the driver's avatar to an uploaded file path, sent as JSON.
 */
public class DriverAvatarParamVo {

    private String accountId;
    /**
     * userLogo holds an uploaded file's path, so the upload must finish before this request.
     */
    private String userLogo;

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setUserLogo(String userLogo) {
        this.userLogo = userLogo;
    }
}
