// Stand-in for the Baidu OCR SDK (not served by the package registry): only the members this app calls.
// The error an OCR call reports; the message says what went wrong.
package com.baidu.ocr.sdk.exception;

public class OCRError extends RuntimeException {

    public OCRError(String message) {
        super(message);
    }
}
