/*
 * Defines two permission name strings as constants in a nested permission class, for use by field
 * reference.
 */
package com.lannorel.musicsync;

public final class Manifest {
    public static final class permission {
        public static final String FileProvider="com.google.android.libraries.storage.storagelib.FileProvider";
        public static final String MEDIA_CONTENT_CONTROL="android.permission.MEDIA_CONTENT_CONTROL";
    }
}
