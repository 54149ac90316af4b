package com.lannorel.musicsync.online_songs.interfaces;

/**
 * "See more" of a category row; receives the category's key.
 */
public interface ClickEvent {
    void seemoreClick(String categoryKey);
}
