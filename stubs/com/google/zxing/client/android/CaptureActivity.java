// Stand-in for the project's scanner module (not in these sources), under the route the app opens.
// The scanning is zxing-android-embedded's: it returns the code's text as "SCAN_RESULT".
package com.google.zxing.client.android;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/zxing/CaptureActivity")
public class CaptureActivity extends com.journeyapps.barcodescanner.CaptureActivity {
}
