/*
 * A mutable holder filled through setters; nothing is checked, so the strings are null and the
 * length zero until set.
 */
package com.lannorel.musicsync.pojo;

/**
 * One saved recording: file name, path, length and the formatted last-modified time.
 */
public class RecordingItem {
    private String mName;
    private String mFilePath;
    /**
     * The unit is whatever the caller sets; nothing here converts it.
     */
    private int mLength;
    /**
     * Already formatted text, so it cannot be compared as a time.
     */
    private String mTime;

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getFilePath() {
        return mFilePath;
    }

    public void setFilePath(String filePath) {
        mFilePath = filePath;
    }

    public int getLength() {
        return mLength;
    }

    public void setLength(int length) {
        mLength = length;
    }

    public String getTime() {
        return mTime;
    }

    public void setTime(String time) {
        mTime = time;
    }
}
