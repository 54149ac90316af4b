package com.lannorel.musicsync.music;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * The songs to play and the index of the current one. PlayerActivity receives it as the
 * "play_queue" extra and keeps it in Global.playQueue, where PlayerService reads it.
 */
public class PlayQueue implements Parcelable {

    private ArrayList<Song> queue;
    private int index;

    public PlayQueue(ArrayList<Song> queue, int index) {
        this.queue = queue;
        this.index = index;
    }

    protected PlayQueue(Parcel in) {
        queue = in.createTypedArrayList(Song.CREATOR);
        index = in.readInt();
    }

    public static final Creator<PlayQueue> CREATOR = new Creator<PlayQueue>() {
        @Override
        public PlayQueue createFromParcel(Parcel in) {
            return new PlayQueue(in);
        }

        @Override
        public PlayQueue[] newArray(int size) {
            return new PlayQueue[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(queue);
        dest.writeInt(index);
    }

    public ArrayList<Song> getQueue() {
        return queue;
    }

    public int getIndex() {
        return index;
    }

    /**
     * @return the song at the index, or null when the index is outside the queue
     */
    public Song getCurrentPlaying() {
        if (index < 0 || index >= queue.size()) {
            return null;
        }
        return queue.get(index);
    }

    /**
     * Moves to the given index wrapping around the queue: below 0 becomes the last song and past
     * the end becomes the first, so with 5 songs -1 gives 4 and 5 gives 0.
     */
    public void setCurrentPlaying(int index) {
        if (index < 0) {
            index = queue.size() - 1;
        } else if (index >= queue.size()) {
            index = 0;
        }
        this.index = index;
    }

    /**
     * Moves to the given index only when it is inside the queue.
     *
     * @return true when the index changed to the given one
     */
    public boolean changeTrack(int index) {
        if (index < 0 || index >= queue.size()) {
            return false;
        }
        this.index = index;
        return true;
    }

    /**
     * Steps to the next song; after the last one comes the first.
     */
    public void next() {
        setCurrentPlaying(index + 1);
    }

    /**
     * Steps to the previous song; before the first one comes the last.
     */
    public void previous() {
        setCurrentPlaying(index - 1);
    }
}
