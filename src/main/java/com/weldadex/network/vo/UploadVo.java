package com.weldadex.network.vo;

/**
 * One uploaded file: the path the server keeps it under.
 */
public class UploadVo {

    /**
     * Sent back as is in later requests as a picture field's value.
     */
    private String path;

    public String getPath() {
        return path;
    }
}
