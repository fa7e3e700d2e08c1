package com.weldadex.network.vo;

/**
 * The newest app version: isCoerce "1" means the update is forced.
 */
public class VersionVo {

    private int versionCode;
    private String versionName;
    private String describe;
    /**
     * This is text, so compare it with the string "1", not as a number or a boolean.
     */
    private String isCoerce;
    private String appUrl;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getDescribe() {
        return describe;
    }

    public String getIsCoerce() {
        return isCoerce;
    }

    public String getAppUrl() {
        return appUrl;
    }
}
