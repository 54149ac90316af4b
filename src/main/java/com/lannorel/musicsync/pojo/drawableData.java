/*
 * A label and picture set once in the constructor and only read afterwards; neither is checked, so
 * either may be null.
 */
package com.lannorel.musicsync.pojo;

import android.graphics.drawable.Drawable;

/**
 * One drawer entry: its label and its picture.
 */
public class drawableData {
    private String itemName;
    private Drawable drawable;

    public drawableData(String itemName, Drawable drawable) {
        this.itemName = itemName;
        this.drawable = drawable;
    }

    public String getItemName() {
        return itemName;
    }

    public Drawable getDrawable() {
        return drawable;
    }
}
