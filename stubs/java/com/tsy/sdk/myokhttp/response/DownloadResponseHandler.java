// Stand-in for the com.tsy.sdk.myokhttp library (DownloadResponseHandler): receives a download's
// start, progress, finished file or failure on the main thread.
package com.tsy.sdk.myokhttp.response;

import java.io.File;

public abstract class DownloadResponseHandler {

    public void onStart(long totalBytes) {
    }

    public void onProgress(long currentBytes, long totalBytes) {
    }

    public abstract void onFinish(File downloadFile);

    public abstract void onFailure(String error_msg);
}
