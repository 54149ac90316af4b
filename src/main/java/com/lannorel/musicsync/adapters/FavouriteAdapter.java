/*
 * Binds songs to rows of the track layout in a RecyclerView, filling in title, album, artist and
 * cover art and forwarding taps to a SongClickListener. getItemViewType sets the shared AD_TYPE
 * flag as a side effect, and the FavouriteHolder constructor reads it, so whether a row shows a
 * banner ad depends on RecyclerView asking for the view type just before it creates that row's
 * holder. The context captured in onCreateViewHolder is later used by popUp and fetchCover. The
 * overflow button opens a popup whose choice goes to the listener with the song's file path, and
 * cancelImageLoad lets a recycler listener stop pending cover loads.
 */
package com.lannorel.musicsync.adapters;

import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.lannorel.musicsync.AsyncImageLoader;
import com.lannorel.musicsync.CancellableAsyncTaskHandler;
import com.lannorel.musicsync.R;
import com.lannorel.musicsync.connectivity.RemoteAlbumCoverLoader;
import com.lannorel.musicsync.music.Song;

import java.util.ArrayList;

/**
 * Adapter for the list of songs
 */
public class FavouriteAdapter extends RecyclerView.Adapter<FavouriteAdapter.FavouriteHolder> {


    /**
     * Also handed to remoteCoverLoader, so cancelAlbumArt can cancel a tagged task through
     * whichever loader owns it.
     */
    private AsyncImageLoader asyncImageLoader = new AsyncImageLoader(2);
    private RemoteAlbumCoverLoader remoteCoverLoader =
            new RemoteAlbumCoverLoader(1, asyncImageLoader);

    private Context context;
    private ArrayList<Song> songList;
    private PopupMenu menu;
    private SongClickListener songClickListener;

    private AdRequest adRequest;
    /**
     * Written by getItemViewType and read by each new FavouriteHolder, so it only reflects the
     * most recent position asked about.
     */
    private boolean AD_TYPE = false;


    public FavouriteAdapter(ArrayList<Song> songs, SongClickListener songClickListener) {
        this.songList = songs;
        this.songClickListener = songClickListener;
    }


    @NonNull
    @Override
    public FavouriteHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Kept for popUp and for Glide in fetchCover, both of which run only after a holder has
        // been created.
        context = parent.getContext();
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.track, parent, false);
        return new FavouriteHolder(layoutView);
    }


    public void cancelImageLoad(RecyclerView.ViewHolder holder) {
        if (holder instanceof FavouriteHolder) {
            ((FavouriteHolder) holder).cancelAlbumArt();
        }
    }


    @Override
    public int getItemViewType(int position) {
        // Returns the position itself as the view type, so every row has its own type and a holder
        // is only reused for the same position. With more than five songs, every fourth row gets
        // an ad (positions 3, 7, 11…). Otherwise every third row does, which with up to five songs
        // is only position 2. Position 0 never does.
        if (position != 0) {
            if (songList.size() > 5) {
                AD_TYPE = (position + 1) % 4 == 0;
            } else {
                AD_TYPE = (position + 1) % 3 == 0;
            }
        } else {
            AD_TYPE = false;
        }
        return position;
    }


    @Override
    public void onBindViewHolder(@NonNull FavouriteHolder holder, int position) {
        holder.bindView(songList.get(position), position);

        // Reads songList at the bound position when the button is clicked, not when the row is
        // bound.
        holder.more.setOnClickListener(v -> popUp(holder.more, songList.get(position).getFilePath()));

    }


    @Override
    public int getItemCount() {
        return songList.size();
    }


    public void popUp(View v, final String filePath) {

        // A new menu is built on each click, and the field only keeps the latest one.
        menu = new PopupMenu(context, v);

        // Item id 1 is the value the click listener's first case matches.
        menu.getMenu().add(Menu.NONE,
                /*itemId*/  1,
                /*order*/   1,
                /*title*/   "Set as Ringtone");

        // displayed as menu is opened
        menu.show();

        // Returning true marks the click as handled, and an unmatched id falls through to return
        // false.
        menu.setOnMenuItemClickListener(item -> {

            switch (item.getItemId()) {
                case 1:

                    if (songClickListener != null) {
                        songClickListener.onSetRingtoneClicked(filePath);
                    }
                    return true;

                case 2:

                    if (songClickListener != null) {
                        songClickListener.onDelete(filePath);
                    }
                    return true;

                default:
                    break;
            }
            return false;
        });
    }


    /**
     * Row taps report the adapter position, and popup actions report the song's file path.
     */
    public interface SongClickListener {
        void onSongClicked(int position);
        void onSetRingtoneClicked(String filePath);
        void onDelete(String filePath);

    }


    /**
     * Holds the view on which the song list is displayed
     */
    class FavouriteHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView trackTitle;
        private TextView trackAlbum;
        private TextView trackArtist;

        private ImageView trackAlbumArt;
        /**
         * Set by bindView and read by onClick.
         */
        private int position;
        private View trackView;
        private Song song;
        private ImageView more;
        private View overlay;
        private View view;
        private AdView adView;


        /**
         * @param itemView The view to be held
         */
        FavouriteHolder(View itemView) {
            super(itemView);
            trackView = itemView;
            view = trackView.findViewById(R.id.view);
            adView = trackView.findViewById(R.id.adView);
            trackArtist = trackView.findViewById(R.id.trackArtist);
            trackAlbum = trackView.findViewById(R.id.trackAlbum);
            trackTitle = trackView.findViewById(R.id.trackTitle);
            trackAlbumArt = trackView.findViewById(R.id.trackAlbumArt);
            more = trackView.findViewById(R.id.more);
            overlay = trackView.findViewById(R.id.overlay);


            // AD_TYPE holds what getItemViewType computed for the position this holder is created
            // for. An ad row loads and shows the AdView and hides the view with id view. Since the
            // view type equals the position, this choice stays tied to that row.
            if (AD_TYPE) {
                adRequest = new AdRequest.Builder().build();

                if (adRequest != null && adView != null) {
                    adView.loadAd(adRequest);
                }
                Log.e("load ads", "load ads ===========: ");
                adView.setVisibility(View.VISIBLE);
                view.setVisibility(View.GONE);
            } else {
                adView.setVisibility(View.GONE);
            }


            // Taps are taken on the overlay rather than the whole row and routed to onClick.
            overlay.setOnClickListener(this);

        }


        void bindView(Song song, int position) {
            this.position = position;
            this.song = song;

            // The whole binding is skipped when the layout has no trackAlbum view.
            if (trackAlbum != null) {

                trackAlbum.setText(song.getAlbum());

                String artist = song.getArtist();
                // A null or empty artist, or MediaStore's unknown marker, shows the track_artist
                // string instead.
                if (TextUtils.isEmpty(artist) || artist.equals(MediaStore.UNKNOWN_STRING)) {
                    trackArtist.setText(R.string.track_artist);
                } else {
                    trackArtist.setText(artist);
                }

                trackTitle.setText(song.getTitle());

                // Resets the image first, so a reused row does not keep the previous cover while
                // Glide loads the new one.
                trackAlbumArt.setImageResource(R.mipmap.songs_thumb);
                fetchCover();


            }
        }

        private void fetchCover() {
            Glide.with(context)
                    .load(Uri.parse(song.getAlbumArtUri()))
                    .placeholder(R.mipmap.songs_thumb)
                    .into(trackAlbumArt);
        }


        @Override
        public void onClick(View view) {
            // Uses the position stored by the last bindView.
            if (songList != null) {
                songClickListener.onSongClicked(position);
            }
        }


        /**
         * Stops any album art loading from being displayed
         */
        private void cancelAlbumArt() {
            if (trackAlbumArt != null) {
                // Only tasks tagged on the image view by AsyncImageLoader or
                // RemoteAlbumCoverLoader are cancelled. Any other tag, or no tag, is left alone.
                Object tag = trackAlbumArt.getTag();
                if (tag != null) {
                    if (tag instanceof AsyncImageLoader.ImageLoadTask) {
                        asyncImageLoader.cancelTask((CancellableAsyncTaskHandler.Task) tag);
                    } else if (tag instanceof RemoteAlbumCoverLoader.RemoteCoverTask) {
                        remoteCoverLoader.cancelTask((CancellableAsyncTaskHandler.Task) tag);
                    }
                }
            }
        }
    }
}
