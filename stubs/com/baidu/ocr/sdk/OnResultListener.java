// Stand-in for the Baidu OCR SDK (not served by the package registry): only the members this app calls.
// Receives the result of an OCR call, or the error that ended it.
package com.baidu.ocr.sdk;

import com.baidu.ocr.sdk.exception.OCRError;

public interface OnResultListener<T> {

    void onResult(T result);

    void onError(OCRError error);
}
