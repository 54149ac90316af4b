package com.lannorel.musicsync.online_songs.model;

import java.util.ArrayList;

/**
 * One category of the "Songs" tree: its key and its videos.
 */
public class OnlineModel {

    private String name;
    private ArrayList<OnlineYoutubeDataModel> list;

    public OnlineModel(String name, ArrayList<OnlineYoutubeDataModel> list) {
        this.name = name;
        this.list = list;
    }

    public String getName() {
        return name;
    }

    public ArrayList<OnlineYoutubeDataModel> getList() {
        return list;
    }
}
