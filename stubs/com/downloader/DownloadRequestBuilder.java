// Stand-in for the PRDownloader library (com.downloader), which no registry here serves: own code, only what the app calls.
package com.downloader;

public class DownloadRequestBuilder {
    private final String url, dirPath, fileName;

    DownloadRequestBuilder(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    /**
     * This stub offers only build; PRDownloader's builder also sets tags, timeouts and headers.
     */
    public DownloadRequest build() {
        return new DownloadRequest(url, dirPath, fileName);
    }
}
