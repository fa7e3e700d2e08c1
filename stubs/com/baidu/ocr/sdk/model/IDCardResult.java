// Stand-in for the Baidu OCR SDK (not served by the package registry): only the members this app calls.
// The fields read off an ID card; each is null when it was not recognised.
package com.baidu.ocr.sdk.model;

public class IDCardResult {

    private Word name;
    private Word idNumber;
    private Word address;
    private Word gender;

    public Word getName() {
        return name;
    }

    public Word getIdNumber() {
        return idNumber;
    }

    public Word getAddress() {
        return address;
    }

    public Word getGender() {
        return gender;
    }
}
