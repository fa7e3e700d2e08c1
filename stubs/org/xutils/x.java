// Stand-in for xUtils3 (not served by the package registry): only the members this app calls.
// Entry point: hands out the HttpManager that downloads files.
package org.xutils;

import android.app.Application;

public final class x {

    private static HttpManager http;

    private x() {
    }

    public static synchronized HttpManager http() {
        if (http == null) {
            http = new HttpManager();
        }
        return http;
    }

    public static class Ext {

        /** Nothing to set up: downloads need no application context. */
        public static void init(Application app) {
        }
    }
}
