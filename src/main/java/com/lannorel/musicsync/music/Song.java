/*
 * Holds the metadata of one audio track and moves it between Android components as a Parcelable.
 * toSong fills every field except albumArt from the current row of a MediaStore audio cursor, and
 * it derives the cover Uri from the album id. The public constructors take every value directly,
 * and the shorter one leaves the mime type null. writeToParcel and the Parcel constructor must
 * write and read the same twelve fields in the same order, because a Parcel stores values by
 * position and not by name.
 */
package com.lannorel.musicsync.music;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;

/**
 * One audio track. Read from a MediaStore audio row by toSong, or built by hand for recordings and
 * songs received from a group owner. It travels in intents and fragment arguments as a Parcelable.
 */
public class Song implements Parcelable {

    /**
     * Album covers of MediaStore are served under this Uri followed by the album id.
     */
    private static final Uri ALBUM_ART_URI = Uri.parse("content://media/external/audio/albumart");

    /**
     * For songs built by toSong, this is the MediaStore _ID of the row.
     */
    private long _id;
    private String filePath;
    private String title;
    private String album;
    private long albumId;
    private String albumArt;
    private String artist;
    private long artistId;
    /**
     * For songs from toSong, this is the MediaStore DURATION column, which is in milliseconds.
     */
    private long duration;
    private String displayName;
    private String albumArtUri;
    /**
     * Stays null when the song is built with the eleven-argument constructor.
     */
    private String mimeType;

    public Song(long _id, String filePath, String title, String album, long albumId, String albumArt,
                String artist, long artistId, long duration, String displayName, String albumArtUri) {
        // Delegates to the full constructor with a null mime type.
        this(_id, filePath, title, album, albumId, albumArt, artist, artistId, duration, displayName, albumArtUri, null);
    }

    public Song(long _id, String filePath, String title, String album, long albumId, String albumArt,
                String artist, long artistId, long duration, String displayName, String albumArtUri, String mimeType) {
        this._id = _id;
        this.filePath = filePath;
        this.title = title;
        this.album = album;
        this.albumId = albumId;
        this.albumArt = albumArt;
        this.artist = artist;
        this.artistId = artistId;
        this.duration = duration;
        this.displayName = displayName;
        this.albumArtUri = albumArtUri;
        this.mimeType = mimeType;
    }

    /**
     * Reads longs and strings in exactly the order writeToParcel writes them. Reordering either
     * side shifts every later value into the wrong field. A string written as null reads back as
     * null.
     */
    protected Song(Parcel in) {
        _id = in.readLong();
        filePath = in.readString();
        title = in.readString();
        album = in.readString();
        albumId = in.readLong();
        albumArt = in.readString();
        artist = in.readString();
        artistId = in.readLong();
        duration = in.readLong();
        displayName = in.readString();
        albumArtUri = in.readString();
        mimeType = in.readString();
    }

    /**
     * Builds a song from the current row of a MediaStore audio cursor (Library.getSongs). The
     * album art Uri is made from the album id; MediaStore audio rows carry no cover path, so
     * albumArt stays null.
     */
    public static Song toSong(Cursor cursor) {
        // Read once here because it feeds both the albumId field and the cover Uri below.
        long albumId = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID));
        // getColumnIndexOrThrow throws IllegalArgumentException when a column is missing, so the
        // cursor's projection must include all ten columns read here.
        return new Song(
                cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID)),
                cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)),
                cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE)),
                cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM)),
                albumId,
                null,
                cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST)),
                cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST_ID)),
                cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION)),
                cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME)),
                ContentUris.withAppendedId(ALBUM_ART_URI, albumId).toString(),
                cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.MIME_TYPE)));
    }

    /**
     * Parcelable unmarshalling looks this field up by name, so it must stay a public static final
     * field called CREATOR.
     */
    public static final Creator<Song> CREATOR = new Creator<Song>() {
        @Override
        public Song createFromParcel(Parcel in) {
            return new Song(in);
        }

        @Override
        public Song[] newArray(int size) {
            return new Song[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format that Song(Parcel) reads back. Any change must be made in
        // both places.
        dest.writeLong(_id);
        dest.writeString(filePath);
        dest.writeString(title);
        dest.writeString(album);
        dest.writeLong(albumId);
        dest.writeString(albumArt);
        dest.writeString(artist);
        dest.writeLong(artistId);
        dest.writeLong(duration);
        dest.writeString(displayName);
        dest.writeString(albumArtUri);
        dest.writeString(mimeType);
    }

    public long get_id() {
        return _id;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getTitle() {
        return title;
    }

    public String getAlbum() {
        return album;
    }

    public long getAlbumId() {
        return albumId;
    }

    public String getAlbumArt() {
        return albumArt;
    }

    public String getArtist() {
        return artist;
    }

    public long getArtistId() {
        return artistId;
    }

    public long getDuration() {
        return duration;
    }

    public String getAlbumArtUri() {
        return albumArtUri;
    }
}
