// Stand-in for xUtils3 (not served by the package registry): only the members this app calls.
// Describes one download: the URL to GET and the file to save it to.
package org.xutils.http;

public class RequestParams {

    private final String uri;
    private String saveFilePath;

    public RequestParams(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }

    public String getSaveFilePath() {
        return saveFilePath;
    }

    public void setSaveFilePath(String saveFilePath) {
        this.saveFilePath = saveFilePath;
    }

    /** Accepted but not acted on: every download starts again from the first byte. */
    public void setAutoResume(boolean autoResume) {
    }

    /** Accepted but not acted on: the file is always saved under the save file path. */
    public void setAutoRename(boolean autoRename) {
    }
}
