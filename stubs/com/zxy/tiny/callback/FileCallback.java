// Stand-in for Tiny (not served by the package registry): only the members this app calls.
// Told on the main thread where the compressed picture was written.
package com.zxy.tiny.callback;

public interface FileCallback {

    /** On failure outfile is the untouched source path, so a caller that ignores isSuccess sends the original. */
    void callback(boolean isSuccess, String outfile, Throwable t);
}
