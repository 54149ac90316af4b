package com.lannorel.musicsync.pojo;

/**
 * A favourite song, kept by its MediaStore id.
 */
public class Favourite {

    private long id;

    public Favourite(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }
}
