// Stand-in for the PRDownloader library (com.downloader), which no registry here serves: own code, only what the app calls.
package com.downloader;

// why a download failed: the connection's exception, or null when the server answered with an error status
public class Error {
    private final Exception connectionException;

    public Error(Exception connectionException) {
        this.connectionException = connectionException;
    }

    public Exception getConnectionException() {
        return connectionException;
    }
}
