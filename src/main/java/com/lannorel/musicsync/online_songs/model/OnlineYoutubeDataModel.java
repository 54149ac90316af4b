/*
 * Carries one video's fields as the setters fill them from JSON. Only the title, the video id and
 * myClickPos are read back here. Extending BaseModel lets one list hold videos alongside plain
 * BaseModel ad rows.
 */
package com.lannorel.musicsync.online_songs.model;

/**
 * One YouTube video of the "Songs" tree (its "snippet" fields and "id.videoId").
 */
public class OnlineYoutubeDataModel extends BaseModel {

    private String publishedAt;
    private String description;
    private String title;
    private String channelId;
    private String channelTitle;
    private String videoId;
    private boolean play;
    /**
     * Position of this video among the videos of its list, ad rows not counted.
     */
    private int myClickPos;

    public void setPublishedAt(String publishedAt) {
        this.publishedAt = publishedAt;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setChannelTitle(String channelTitle) {
        this.channelTitle = channelTitle;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setPlay(boolean play) {
        this.play = play;
    }

    public int getMyClickPos() {
        return myClickPos;
    }

    /**
     * Set while building a list that mixes in ad rows. For example, when an ad row sits at list
     * index 4, the video at list index 5 gets 4.
     */
    public void setMyClickPos(int myClickPos) {
        this.myClickPos = myClickPos;
    }
}
