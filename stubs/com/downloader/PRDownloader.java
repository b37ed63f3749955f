// Stand-in for the PRDownloader library (com.downloader), which no registry here serves: own code, only what the app calls.
package com.downloader;

import android.content.Context;

public class PRDownloader {
    /**
     * Does nothing in this stub, unlike PRDownloader, which sets up its shared configuration here.
     */
    public static void initialize(Context context) {
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }
}
