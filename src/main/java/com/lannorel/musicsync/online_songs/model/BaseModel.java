package com.lannorel.musicsync.online_songs.model;

/**
 * An entry of a video list. OnlineYoutubeDataModel is a video; a plain BaseModel is an ad row
 * (VideoAdapter shows an AdView for it).
 */
public class BaseModel {
}
