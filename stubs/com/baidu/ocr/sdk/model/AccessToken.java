// Stand-in for the Baidu OCR SDK (not served by the package registry): only the members this app calls.
// The token an initAccessToken call would deliver; the app only uses it as a type.
package com.baidu.ocr.sdk.model;

public class AccessToken {
}
