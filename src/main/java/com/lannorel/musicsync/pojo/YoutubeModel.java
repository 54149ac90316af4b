/*
 * Six text fields, each null until set; nothing is parsed or checked, so views and uploaded stay
 * the raw strings passed in.
 */
package com.lannorel.musicsync.pojo;

/**
 * One video scraped from a YouTube results page.
 */
public class YoutubeModel {

    private String name;
    private String url;
    private String image;
    private String channel;
    private String views;
    private String uploaded;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    /**
     * Views and uploaded have setters but no getters, so they cannot be read back from this
     * object.
     */
    public void setViews(String views) {
        this.views = views;
    }

    public void setUploaded(String uploaded) {
        this.uploaded = uploaded;
    }
}
