// Stand-in for the PRDownloader library (com.downloader), which no registry here serves: own code, only what the app calls.
package com.downloader;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

// downloads its address over HTTP on a background thread; every listener is called on the main thread
public class DownloadRequest {
    private final String url, dirPath, fileName;
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnStartOrResumeListener onStartOrResumeListener;
    private OnProgressListener onProgressListener;

    DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        onStartOrResumeListener = listener;
        return this;
    }

    // nothing pauses or cancels a download here
    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        return this;
    }

    public DownloadRequest setOnCancelListener(OnCancelListener listener) {
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        onProgressListener = listener;
        return this;
    }

    /**
     * Returns nothing in this stub, whereas PRDownloader's start returns an int download id used
     * to pause, resume or cancel that download.
     */
    public void start(final OnDownloadListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (onStartOrResumeListener != null) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            onStartOrResumeListener.onStartOrResume();
                        }
                    });
                }
                final Error error = download();
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (error == null) {
                            listener.onDownloadComplete();
                        } else {
                            listener.onError(error);
                        }
                    }
                });
            }
        }).start();
    }

    private Error download() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                if (connection.getResponseCode() >= 400) {
                    return new Error(null);
                }
                long total = connection.getContentLengthLong();
                long current = 0;
                byte[] buffer = new byte[8192];
                try (InputStream in = connection.getInputStream();
                     OutputStream out = new FileOutputStream(new File(dirPath, fileName))) {
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        current += n;
                        final Progress progress = new Progress(current, total);
                        if (onProgressListener != null) {
                            main.post(new Runnable() {
                                @Override
                                public void run() {
                                    onProgressListener.onProgress(progress);
                                }
                            });
                        }
                    }
                }
                return null;
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            return new Error(e);
        }
    }
}
