package com.weldadex.network.vo;

/**
 * Face verification session token.
 */
public class BizTokenVo {

    /**
     * There is only a getter, so the token is read and passed on unchanged.
     */
    private String bizToken;

    public String getBizToken() {
        return bizToken;
    }
}
