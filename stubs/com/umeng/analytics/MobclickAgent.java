// Stand-in for the Umeng analytics SDK (not served by the package registry): only the members this app calls.
// Accepts the page collection setting and does nothing: no page is recorded or sent.
package com.umeng.analytics;

public final class MobclickAgent {

    public enum PageMode {
        AUTO
    }

    private MobclickAgent() {
    }

    public static void setPageCollectionMode(PageMode mode) {
    }
}
