/*
 * Plain holder with a getter and setter for each field; each field stays null until its setter
 * runs, and nothing checks the values.
 */
package com.lannorel.musicsync.fragments.videolibrary.model;

/**
 * One video file of the device: its display name, path and type label.
 */
public class MediaFileInfo {

    private String fileName;
    private String filePath;
    private String fileType;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }
}
