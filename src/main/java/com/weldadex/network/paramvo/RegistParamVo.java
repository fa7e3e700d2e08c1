package com.weldadex.network.paramvo;

/**
 * Driver registration request, sent as JSON.
 */
public class RegistParamVo {

    private String mobile;
    private String password;
    /**
     * All three values are sent as given, with no trimming here.
     */
    private String verificationCode;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }
}
