// Stand-in for the PRDownloader library (com.downloader), which no registry here serves: own code, only what the app calls.
package com.downloader;

public interface OnStartOrResumeListener {
    void onStartOrResume();
}
