/*
 * Binds a mixed list of YouTube entries and ad slots into cells, and lets each entry be opened in
 * a player, streamed as audio or saved as audio. A tap on an entry's image opens UniversalPlayer
 * with the video ids of all entries. The play button resolves an m4a stream through
 * YouTubeExtractor and plays it in the one shared MediaPlayer. The download button resolves the
 * same kind of stream and saves it with PRDownloader into the app's Music folder. Download
 * progress is kept in two parallel lists keyed by adapter position, so a rebind can restore a
 * row's bar, and in mode 0 finished ids in a comma-separated preference hide the download button.
 * Other items show a banner ad.
 */
package com.lannorel.musicsync.online_songs.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import at.huber.youtubeExtractor.VideoMeta;
import at.huber.youtubeExtractor.YouTubeExtractor;
import at.huber.youtubeExtractor.YtFile;

import com.bumptech.glide.Glide;
import com.downloader.OnDownloadListener;
import com.downloader.OnProgressListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.lannorel.musicsync.R;
import com.lannorel.musicsync.databinding.ItemVideoBinding;
import com.lannorel.musicsync.di.DataManager;
import com.lannorel.musicsync.online_songs.UniversalPlayer;
import com.lannorel.musicsync.online_songs.Utils.Utils;
import com.lannorel.musicsync.online_songs.interfaces.SkuClick;
import com.lannorel.musicsync.online_songs.model.BaseModel;
import com.lannorel.musicsync.online_songs.model.OnlineYoutubeDataModel;
import com.lannorel.musicsync.utils.ConstantCodes;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "VideoAdapter";
    /**
     * Holds the most recently extracted stream address. The play and download paths both overwrite
     * it before they use it.
     */
    String url = "https://ypvnxx00-a.akamaihd.net/downloads/ringtones/files/dl/mp3/ye-chota-nuvvunna-naasongs-me-audiotrimmer-com-46628.mp3";
    /**
     * Layout mode. 0 gives larger cells, shows the bottom bar and checks downloaded ids. Any other
     * value gives smaller cells without the bottom bar.
     */
    private int type = 1;
    /**
     * Adapter position of the row last sent to playback, or -1 before any play. Binding shows the
     * pause icon only on that row, and pausing leaves it unchanged.
     */
    private int pos = -1;
    /**
     * Set to true while progress callbacks arrive and back to false when the download ends.
     */
    public Boolean downloading = false;
    /**
     * Row index that DownloadFileFromURL passes to notifyItemChanged. It is reset to -1 when that
     * task finishes.
     */
    private int posDown = -1;
    /**
     * A position is recorded when a download starts. It is pruned at bind time once its progress
     * text reaches "100", or at once when the download fails.
     */
    ArrayList<Integer> downloadPositions = new ArrayList<>();
    ArrayList<String> downloadProgress = new ArrayList<>();

    /**
     * Called instead of starting a download when the Music folder already holds more files than
     * ConstantCodes.DOWNLOADCOUNT. If it is null, that tap does nothing.
     */
    private final SkuClick skuClick;

    Context context;
    /**
     * Used to read and write the comma-separated list of downloaded video ids stored under
     * pref_youtube_id_list.
     */
    final DataManager mDataManager;
    /**
     * OnlineYoutubeDataModel items become video rows, and any other BaseModel becomes an ad row.
     * The list's size is the item count.
     */
    private ArrayList<BaseModel> onlineModels;
    private LayoutInflater inflater;
    /**
     * Binding from the latest onCreateViewHolder call. The holder constructor copies it, and
     * DownloadFileFromURL and the progress setup in binding write to it directly rather than
     * through a holder.
     */
    private ItemVideoBinding itemVideoBinding;
    /**
     * One player is shared by every row, so starting a new stream resets whatever was playing.
     */
    private final MediaPlayer mediaPlayer;


    /**
     * The inflater is made once and reused for every row. The MediaPlayer created here lives until
     * onDetachedFromRecyclerView releases it.
     */
    public VideoAdapter(Context context,
                        ArrayList<BaseModel> onlineModels,
                        int type,
                        final DataManager dataManager,
                        final SkuClick skuClick
    ) {
        this.context = context;
        this.onlineModels = onlineModels;
        this.type = type;
        this.skuClick = skuClick;

        mDataManager = dataManager;
        mediaPlayer = new MediaPlayer();
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stored in the field first, because the MyOnlineVideoViewHolder constructor reads the
        // field instead of taking the binding as an argument.
        itemVideoBinding = DataBindingUtil.inflate(inflater, R.layout.item_video, parent, false);
        View view = itemVideoBinding.getRoot();
        return new MyOnlineVideoViewHolder(view);
    }

    /**
     * Sets size and visibility for the current mode, then either wires a video row (open, play,
     * pause, download) or loads an ad. Listeners are replaced on every bind, so they close over
     * this bind's position and holder.
     */
    @SuppressLint("StaticFieldLeak")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (type == 0) {
            // In mode 0, cells take the Utils.ItemSize(context, 2.0) width with a height of four
            // fifths of it. Every fifth position instead gets the 1.0 width and a fixed 120dp
            // height. For example, positions 4 and 9 satisfy (4 + 1) % 5 == 0 and (9 + 1) % 5 ==
            // 0. If ItemSize gave 500 px, the other cells would be 500 by 400.
            if ((position + 1) % 5 != 0) {
                holder.itemView.setLayoutParams(
                        new ViewGroup.LayoutParams(
                                (int) Utils.ItemSize(context, 2.0),
                                (int) ((Utils.ItemSize(context, 2.0) * 4) / 5)));
            } else {
                holder.itemView.setLayoutParams(
                        new ViewGroup.LayoutParams(
                                (int) Utils.ItemSize(context, 1.0),
                                (int) Utils.convertDpToPixel(120, context)));
            }
            ((MyOnlineVideoViewHolder) holder).binding.bottomLayout.setVisibility(View.VISIBLE);
        } else {
            // Other modes use the 2.5 size with the same four-fifths height and hide the bottom
            // bar.
            holder.itemView.setLayoutParams(
                    new ViewGroup.LayoutParams(
                            (int) Utils.ItemSize(context, 2.5),
                            (int) ((Utils.ItemSize(context, 2.5) * 4) / 5)));
            ((MyOnlineVideoViewHolder) holder).binding.bottomLayout.setVisibility(View.GONE);
        }
        // Every visibility is set explicitly, because a recycled holder may last have shown an ad
        // row.
        if (onlineModels.get(position) instanceof OnlineYoutubeDataModel) {
            ((MyOnlineVideoViewHolder) holder).binding.text.setVisibility(View.VISIBLE);
            ((MyOnlineVideoViewHolder) holder).binding.image.setVisibility(View.VISIBLE);
            ((MyOnlineVideoViewHolder) holder).binding.cardView.setVisibility(View.VISIBLE);
            ((MyOnlineVideoViewHolder) holder).binding.adView.setVisibility(View.GONE);
            ((MyOnlineVideoViewHolder) holder).binding.frame.setVisibility(View.GONE);
            OnlineYoutubeDataModel model = (OnlineYoutubeDataModel) onlineModels.get(position);
            ((MyOnlineVideoViewHolder) holder).binding.text.setText(model.getTitle());

            // The thumbnail address is Utils.youtube_thumb formatted with the video id. The album
            // placeholder shows while it loads.
            Glide.with(context)
                    .load(String.format(Utils.youtube_thumb, model.getVideoId()))
                    .placeholder(R.mipmap.albums_thumb)
                    .into(((MyOnlineVideoViewHolder) holder).binding.image);

            ((MyOnlineVideoViewHolder) holder).binding.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Only video rows contribute ids and ad rows are skipped, so the list sent to
                    // the player can be shorter than onlineModels.
                    ArrayList<String> videolist = new ArrayList<>();
                    for (int i = 0; i < onlineModels.size(); i++) {
                        if (onlineModels.get(i) instanceof OnlineYoutubeDataModel) {
                            videolist.add(((OnlineYoutubeDataModel) onlineModels.get(i)).getVideoId());
                        }

                    }
                    Intent intent = new Intent(context, UniversalPlayer.class);
                    intent.putExtra("id", "online");
                    intent.putExtra("videolist", videolist);
                    // In mode 0 the start index is the model's stored click position. Otherwise
                    // the adapter position is sent as it is.
                    if (type == 0) {
                        intent.putExtra("position", ((OnlineYoutubeDataModel) onlineModels.get(position)).getMyClickPos());
                    } else {
                        intent.putExtra("position", position);
                    }
                    Log.e("position11", String.valueOf(((OnlineYoutubeDataModel) onlineModels.get(position)).getMyClickPos()));
                    context.startActivity(intent);
                }
            });


            // The range 0 to 100 matches the whole-number percentage text kept in
            // downloadProgress.
            itemVideoBinding.progress.setMax(100);
            itemVideoBinding.progress.setIndeterminate(false);

            // Only the row whose position equals pos shows pause. Every other row is reset to
            // play, so a recycled holder does not keep an old icon.
            if (pos != -1 && pos == position) {
                ((MyOnlineVideoViewHolder) holder).binding.imageViewPlay.setVisibility(View.GONE);
                ((MyOnlineVideoViewHolder) holder).binding.imageViewPause.setVisibility(View.VISIBLE);
            } else {
                ((MyOnlineVideoViewHolder) holder).binding.imageViewPlay.setVisibility(View.VISIBLE);
                ((MyOnlineVideoViewHolder) holder).binding.imageViewPause.setVisibility(View.GONE);
            }

            // downloadPositions and downloadProgress are parallel lists. Entry i of
            // downloadPositions is the adapter position of a download, and entry i of
            // downloadProgress is its progress percentage as text, so both must always change at
            // the same index.
            if (downloadPositions != null && downloadPositions.size() > 0) {

                // Finished downloads are dropped from both lists at the same index. For example,
                // positions [2, 5] with progress ["100", "40"] become [5] and ["40"].
                for (int i = 0; i < downloadProgress.size(); i++) {
                    if (downloadProgress.get(i).equals("100")) {
                        downloadProgress.remove(i);
                        try {
                            downloadPositions.remove(i);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The next entry has moved into index i, so it is checked next.
                        i--;
                    }

                }

                // A row with a download in flight swaps the download icon for the bar and the
                // percentage text. parseInt succeeds because every stored entry is a whole number
                // written by this adapter.
                for (int i = 0; i < downloadPositions.size(); i++) {
                    if (position == downloadPositions.get(i)) {
                        ((MyOnlineVideoViewHolder) holder).binding.imageView2.setVisibility(View.GONE);
                        ((MyOnlineVideoViewHolder) holder).binding.progress.setVisibility(View.VISIBLE);
                        ((MyOnlineVideoViewHolder) holder).binding.texttest.setVisibility(View.VISIBLE);
                        ((MyOnlineVideoViewHolder) holder).binding.texttest.setText((downloadProgress.get(i)));
                        ((MyOnlineVideoViewHolder) holder).binding.progress.setProgress(Integer.parseInt(downloadProgress.get(i)));

                    }
                }

            }

            // Mode 0 only. The loop shows the download icon on each pass, and hides it and stops
            // when the id matches, so the icon ends hidden only for ids already in the list. With
            // an empty preference the icon keeps the visibility set by the earlier steps.
            if (type == 0) {
                String idlist = mDataManager.getPreferenceStringDefault(R.string.pref_youtube_id_list, "");
                if (!idlist.equals("")) {
                    for (String downloadedId : idlist.split(",")) {
                        ((MyOnlineVideoViewHolder) holder).binding.imageView2.setVisibility(View.VISIBLE);
                        if (downloadedId.equals(model.getVideoId())) {
                            ((MyOnlineVideoViewHolder) holder).binding.imageView2.setVisibility(View.GONE);
                            break;
                        }
                    }
                }
            }
            ((MyOnlineVideoViewHolder) holder).binding.imageViewPlay.setTag(holder);
            ((MyOnlineVideoViewHolder) holder).binding.imageViewPlay.setOnClickListener(view -> {

                // The holder comes back from the tag set just above.
                MyOnlineVideoViewHolder clickedHolder = (MyOnlineVideoViewHolder) view.getTag();
                // position is the value captured at bind time. holder.getAdapterPosition() is read
                // at click time and is the value that pos records.
                getYoutubeDownloadUrl(Utils.ytLink + ((OnlineYoutubeDataModel) onlineModels.get(position)).getVideoId(), false, "", holder.getAdapterPosition(), clickedHolder);
                ((MyOnlineVideoViewHolder) holder).binding.imageViewPlay.setVisibility(View.GONE);
                ((MyOnlineVideoViewHolder) holder).binding.imageViewPause.setVisibility(View.VISIBLE);
                ((MyOnlineVideoViewHolder) holder).binding.progressPlaying.setVisibility(View.VISIBLE);

                // When some row was already playing, the icons go back to play.
                // notifyDataSetChanged then rebinds every row, and the check against pos sets the
                // final icons.
                if (pos != -1) {
                    ((MyOnlineVideoViewHolder) holder).binding.imageViewPlay.setVisibility(View.VISIBLE);
                    ((MyOnlineVideoViewHolder) holder).binding.imageViewPause.setVisibility(View.GONE);
                    ((MyOnlineVideoViewHolder) holder).binding.progressPlaying.setVisibility(View.GONE);
                }

                pos = holder.getAdapterPosition();
                notifyDataSetChanged();
            });
            ((MyOnlineVideoViewHolder) holder).binding.imageViewPause.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((MyOnlineVideoViewHolder) holder).binding.imageViewPause.setVisibility(View.GONE);
                    ((MyOnlineVideoViewHolder) holder).binding.imageViewPlay.setVisibility(View.VISIBLE);

                    // Only a player that is currently playing is paused and reset here.
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                        mediaPlayer.reset();
                    }


                }
            });
            ((MyOnlineVideoViewHolder) holder).binding.imageView2.setOnClickListener(view -> {
                // Downloads go to a Music folder under the app's internal files directory, which
                // is created on first use.
                String path = String.valueOf(context.getFilesDir());
                File dir = new File(path, "Music");
                if (!dir.exists()) {
                    dir.mkdirs();
                }

                // If listFiles() returns null because the folder cannot be listed, the tap falls
                // through to starting a download.
                if (dir.listFiles() != null && dir.listFiles().length > ConstantCodes.DOWNLOADCOUNT) {
                    if (skuClick != null) {
                        skuClick.onClick();
                    }

                } else {
                    // Records the row, then inserts a "0" progress entry at the index where the
                    // row was found, which keeps both lists aligned. For example, starting from
                    // empty lists, a tap on row 3 gives [3] and ["0"].
                    downloadPositions.add(holder.getAdapterPosition());
                    for (int i = 0; i < downloadPositions.size(); i++) {
                        if (holder.getAdapterPosition() == downloadPositions.get(i)) {
                            downloadProgress.add(i, "0");
                        }
                    }


                    // id is kept for the completion callback, which appends it to the stored list.
                    String id = ((OnlineYoutubeDataModel) onlineModels.get(position)).getVideoId();
                    String youtubeLink = Utils.ytLink + id;

                    YouTubeExtractor extractor = new YouTubeExtractor(context) {
                        @Override
                        protected void onExtractionComplete(SparseArray<YtFile> ytFiles, final VideoMeta vMeta) {
                            // A null result means no streams were extracted. A toast is shown and
                            // nothing is downloaded.
                            if (ytFiles == null) {
                                Toast.makeText(context, context.getString(R.string.unableto_play), Toast.LENGTH_LONG).show();
                                return;
                            }
                            // Walks the entries by index and reads each one back by its itag key.
                            for (int i = 0; i < ytFiles.size(); i++) {
                                int itag = ytFiles.keyAt(i);
                                YtFile ytFile = ytFiles.get(itag);
                                Log.e(TAG, "onExtractionComplete: " + ytFile.getFormat().getItag());
                                Log.e(TAG, "onExtractionComplete: " + ytFile.getFormat().getExt());

                                // The first m4a stream is chosen. The row switches to the progress
                                // view before the request starts.
                                if (ytFile.getFormat().getExt().equals("m4a")) {
                                    url = ytFile.getUrl();
                                    ((MyOnlineVideoViewHolder) holder).binding.imageView2.setVisibility(View.GONE);
                                    ((MyOnlineVideoViewHolder) holder).binding.progress.setVisibility(View.VISIBLE);
                                    ((MyOnlineVideoViewHolder) holder).binding.texttest.setVisibility(View.VISIBLE);

                                    // The file name is the title with every character other than
                                    // letters, digits, underscore and hyphen removed, plus ".m4a".
                                    // For example, "Song (Live) #2" becomes "SongLive2.m4a". Two
                                    // titles that reduce to the same text map to the same file.
                                    PRDownloader.download(url, dir + "", model.getTitle().replaceAll("[^a-zA-Z0-9_-]", "") + ".m4a")
                                            .build()
                                            .setOnStartOrResumeListener(() -> {
                                                Toast.makeText(context, "Starting download", Toast.LENGTH_SHORT).show();
                                            })
                                            .setOnProgressListener(new OnProgressListener() {
                                                @Override
                                                public void onProgress(Progress progress) {

                                                    // The percentage is computed by integer division on
                                                    // longs, so Math.round already receives a whole
                                                    // number. For example, 1536 of 4096 bytes gives
                                                    // 153600 / 4096 = 37. It is stored as text so a
                                                    // rebind can restore it and the pruning step can
                                                    // detect "100".
                                                    downloading = true;
                                                    for (int i = 0; i < downloadPositions.size(); i++) {
                                                        // The entry is found by the row's current adapter
                                                        // position, which is the value recorded at the tap.
                                                        if (holder.getAdapterPosition() == downloadPositions.get(i)) {
                                                            downloadProgress.set(i, (String.valueOf((Math.round(progress.currentBytes * 100 / progress.totalBytes)))));
                                                        }
                                                    }


                                                    Log.e(TAG, "onProgress: " + progress.toString() + "//" + Math.round(progress.currentBytes * 100 / progress.totalBytes));
                                                    ((MyOnlineVideoViewHolder) holder).binding.progress.setProgress(Math.round(progress.currentBytes * 100 / progress.totalBytes));
                                                    ((MyOnlineVideoViewHolder) holder).binding.texttest.setText(String.valueOf((Math.round(progress.currentBytes * 100 / progress.totalBytes))));


                                                }
                                            })
                                            .start(new OnDownloadListener() {
                                                @Override
                                                public void onDownloadComplete() {
                                                    downloading = false;
                                                    Log.e(TAG, "onDownloadComplete: ");
                                                    // Appends the id to the comma-separated preference.
                                                    // An empty list becomes "id", and a list "a,b"
                                                    // becomes "a,b,id". The list entries stay until the
                                                    // next bind drops them once their text is "100".
                                                    String idlist = mDataManager.getPreferenceStringDefault(R.string.pref_youtube_id_list, "");
                                                    String finallist;
                                                    if (idlist.equals("")) {
                                                        finallist = id;
                                                    } else {
                                                        finallist = mDataManager.getPreferenceStringDefault(R.string.pref_youtube_id_list, "") + "," + id;

                                                    }
                                                    mDataManager.setPreferenceString(R.string.pref_youtube_id_list,
                                                            finallist);
                                                    ((MyOnlineVideoViewHolder) holder).binding.imageView2.setVisibility(View.GONE);
                                                    ((MyOnlineVideoViewHolder) holder).binding.progress.setVisibility(View.GONE);
                                                    ((MyOnlineVideoViewHolder) holder).binding.texttest.setVisibility(View.GONE);

                                                }

                                                @Override
                                                public void onError(com.downloader.Error error) {
                                                    // The row is offered for download again and is no
                                                    // longer tracked as downloading.
                                                    downloading = false;
                                                    // The int position is boxed, so indexOf searches by
                                                    // value. remove(int) then drops both entries at that
                                                    // index.
                                                    int i = downloadPositions.indexOf(holder.getAdapterPosition());
                                                    if (i >= 0) {
                                                        downloadPositions.remove(i);
                                                        downloadProgress.remove(i);
                                                    }
                                                    ((MyOnlineVideoViewHolder) holder).binding.imageView2.setVisibility(View.VISIBLE);
                                                    ((MyOnlineVideoViewHolder) holder).binding.progress.setVisibility(View.GONE);
                                                    ((MyOnlineVideoViewHolder) holder).binding.texttest.setVisibility(View.GONE);
                                                    Toast.makeText(context, "Download failed", Toast.LENGTH_SHORT).show();
                                                }
                                            });

                                    // Only the first m4a entry is downloaded, as for playing.
                                    break;

                                }
                            }

                        }
                    };


                    // The streams come back in onExtractionComplete above, which does the rest of
                    // the work.
                    extractor.extract(youtubeLink, true, false);
                }

            });


        } else {
            ((MyOnlineVideoViewHolder) holder).binding.adView.setVisibility(View.VISIBLE);
            // Rows that are not video models load a banner ad on every bind. Both listener
            // callbacks leave the ad view visible, so the slot keeps its space whether or not an
            // ad arrives.
            AdRequest adRequest = new AdRequest.Builder().build();
            ((MyOnlineVideoViewHolder) holder).binding.adView.loadAd(adRequest);


            ((MyOnlineVideoViewHolder) holder).binding.adView.setAdListener(new AdListener() {

                @Override

                public void onAdLoaded() {

                    super.onAdLoaded();

                    ((MyOnlineVideoViewHolder) holder).binding.adView.setVisibility(View.VISIBLE);

                }


                @Override

                public void onAdFailedToLoad(int errorCode) {

                    super.onAdFailedToLoad(errorCode);

                    ((MyOnlineVideoViewHolder) holder).binding.adView.setVisibility(View.VISIBLE);

                }
            });
            ((MyOnlineVideoViewHolder) holder).binding.text.setVisibility(View.GONE);
            ((MyOnlineVideoViewHolder) holder).binding.image.setVisibility(View.GONE);
            ((MyOnlineVideoViewHolder) holder).binding.cardView.setVisibility(View.GONE);
            ((MyOnlineVideoViewHolder) holder).binding.frame.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public int getItemCount() {
        // Ad rows count too, because they are items of the same list.
        return onlineModels.size();
    }


    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // A released MediaPlayer cannot be prepared again, so playing after this needs a new
        // adapter.
        mediaPlayer.release();
    }

    /**
     * Resolves the first m4a stream for a link, then either saves it through DownloadFileFromURL
     * or plays it in the shared player. The only call, from the play button, passes download as
     * false and an empty name. The parameter pos shadows the field and is the row refreshed
     * afterwards.
     */
    @SuppressLint("StaticFieldLeak")
    private void getYoutubeDownloadUrl(String youtubeLink, final Boolean download, final String name, final int pos, final RecyclerView.ViewHolder holder) {
        Log.e(TAG, "getYoutubeDownloadUrl: " + youtubeLink);
        YouTubeExtractor extractor = new YouTubeExtractor(context) {
            @Override
            public void onExtractionComplete(SparseArray<YtFile> ytFiles, final VideoMeta vMeta) {
                if (ytFiles == null) {
                    Toast.makeText(context, context.getString(R.string.unableto_play), Toast.LENGTH_LONG).show();
                    return;
                }


                for (int i = 0; i < ytFiles.size(); i++) {
                    int itag = ytFiles.keyAt(i);
                    YtFile ytFile = ytFiles.get(itag);

                    Log.e(TAG, "onExtractionComplete: " + ytFile.getFormat().getExt());
                    // Non-m4a entries are passed over. Either branch ends the loop at the first
                    // m4a entry.
                    if (!ytFile.getFormat().getExt().equals("m4a")) {
                        ytFile.getFormat().getHeight();
                    } else {
                        url = ytFile.getUrl();
                        if (download) {
                            String path = String.valueOf(context.getFilesDir());
                            File dir = new File(path, "Music");
                            if (!dir.exists()) {
                                dir.mkdirs();
                            }

                            // Uses the same rule as the row download: only letters, digits,
                            // underscore and hyphen are kept.
                            String title = name.replaceAll("[^a-zA-Z0-9_-]", "") + ".m4a";
                            // doInBackground reads these arguments by index: source address, then
                            // folder, then file name.
                            new DownloadFileFromURL().execute(url, dir.getPath(), title);
                        } else {
                            if (mediaPlayer != null) {
                                if (mediaPlayer.isPlaying()) {
                                    mediaPlayer.pause();
                                }
                                // reset() returns the player to its idle state from any state
                                // (playing, finished, failed), which setDataSource requires.
                                mediaPlayer.reset();
                                try {
                                    mediaPlayer.setDataSource(context, Uri.parse(url));
                                    // The stream is prepared off the UI thread; it starts once
                                    // prepared, and a failure is told.
                                    mediaPlayer.setOnPreparedListener(MediaPlayer::start);
                                    // Returning true marks the error as handled, so the player
                                    // does not go on to call a completion listener.
                                    mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                                        Toast.makeText(context, context.getString(R.string.unableto_play), Toast.LENGTH_LONG).show();
                                        return true;
                                    });
                                    mediaPlayer.prepareAsync();
                                } catch (IOException e) {
                                    // A failure to set the source gets the same unable-to-play
                                    // toast.
                                    e.printStackTrace();
                                    Toast.makeText(context, context.getString(R.string.unableto_play), Toast.LENGTH_LONG).show();
                                }
                                ((MyOnlineVideoViewHolder) holder).binding.progressPlaying.setVisibility(View.GONE);
                                // The spinner hides once preparation has started, not when sound
                                // begins. This call refreshes the row given by the pos parameter.
                                notifyItemChanged(pos);
                            }
                        }
                        break;
                    }
                }
            }
        };

        extractor.extract(youtubeLink, true, false);
    }

    /**
     * Copies an address to a file on a background thread when getYoutubeDownloadUrl is asked to
     * download. Its params are source address, target folder and file name, and its progress
     * values are percentage strings.
     */
    @SuppressLint("StaticFieldLeak")
    class DownloadFileFromURL extends AsyncTask<String, String, String> {


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Toast.makeText(context, "Starting download", Toast.LENGTH_SHORT).show();
            // Set before the background work begins. onPostExecute clears it.
            downloading = true;
        }

        @Override
        protected String doInBackground(String... f_url) {
            int count;
            try {

                String path = f_url[1];
                System.out.println("Downloading");
                URL url = new URL(f_url[0]);

                // This first connection is used only for the content length. The data is read
                // through a second stream from url.openStream().
                URLConnection conection = url.openConnection();
                conection.connect();

                // getContentLength returns -1 when the length is unknown, which makes the
                // percentages below negative.
                int lenghtOfFile = conection.getContentLength();


                InputStream input = new BufferedInputStream(url.openStream(), 8192);

                OutputStream output = new FileOutputStream(path + "/" + f_url[2]);

                byte data[] = new byte[1024];

                long total = 0;

                while ((count = input.read(data)) != -1) {
                    total += count;

                    // The percentage is computed on longs before the cast, so large files do not
                    // overflow. For example, 3,000,000 of 6,000,000 bytes gives 50. A content
                    // length of 0 throws ArithmeticException once a byte arrives, and the catch
                    // below logs it.
                    publishProgress("" + (int) ((total * 100) / lenghtOfFile));

                    output.write(data, 0, count);
                }

                // flushing output
                output.flush();

                // closing streams
                output.close();
                input.close();

            } catch (Exception e) {
                // Any failure is only logged, and the task still returns null, so onPostExecute
                // runs either way.
                Log.e("Error: ", e.getMessage());
            }

            return null;
        }

        /**
         * Updating progress bar
         */
        @Override
        protected void onProgressUpdate(String... progress) {
            super.onProgressUpdate(progress);

            String p = progress[0];
            // Writes to the latest inflated binding, then asks for row posDown to be rebound.
            itemVideoBinding.progress.setProgress(Integer.parseInt(p));
            itemVideoBinding.texttest.setText(p);
            notifyItemChanged(posDown);
            Log.e(TAG, "onProgressUpdate: " + progress[0]);

        }

        /**
         * After completing background task
         **/
        @Override
        protected void onPostExecute(String file_url) {
            // Also shown after a failure, because doInBackground reports no outcome.
            Toast.makeText(context, "Downloaded", Toast.LENGTH_SHORT).show();
            downloading = false;
            posDown = -1;
        }

    }

    /**
     * Keeps the binding so onBindViewHolder can reach the row's views.
     */
    class MyOnlineVideoViewHolder extends RecyclerView.ViewHolder {

        public ItemVideoBinding binding;

        private MyOnlineVideoViewHolder(View item) {
            super(item);
            // Copies the adapter field set just before in onCreateViewHolder. The passed view is
            // the root of that same binding.
            this.binding = itemVideoBinding;
        }

    }
}
