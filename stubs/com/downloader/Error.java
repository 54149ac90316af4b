// Stand-in for PRDownloader's Error: a download that failed, with the exception that ended it.
package com.downloader;

public class Error {

    private final Exception connectionException;

    public Error(Exception connectionException) {
        this.connectionException = connectionException;
    }

    @Override
    public String toString() {
        return "Error{" + connectionException + '}';
    }
}
