/*
 * Lists saved recordings in a RecyclerView and lets the user play, share, rename or delete each
 * one. A tap on a card turns the whole list into Song objects through getSongList, stores a
 * PlayQueue starting at the tapped index in Global.playQueue, and opens PlayerActivity. The
 * overflow icon opens an options dialog whose index selects share, rename or delete. The rename
 * and delete dialogs call rename and remove, which change files on disk and then update either the
 * list or RecordActivity's static listener.
 */
package com.lannorel.musicsync.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.StrictMode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.lannorel.musicsync.Global;
import com.lannorel.musicsync.R;
import com.lannorel.musicsync.activities.PlayerActivity;
import com.lannorel.musicsync.activities.RecordActivity;
import com.lannorel.musicsync.music.PlayQueue;
import com.lannorel.musicsync.music.Song;
import com.lannorel.musicsync.pojo.RecordingItem;
import com.lannorel.musicsync.utils.ConstantCodes;
import com.lannorel.musicsync.utils.Utils;

import java.io.File;
import java.util.ArrayList;

public class FileViewerAdapter extends RecyclerView.Adapter<FileViewerAdapter.RecordingsViewHolder> {
    private static final String LOG_TAG = "FileViewerAdapter";
    private Context mContext;
    /**
     * Held as the reference passed in, so changes made by the caller or by rename are seen here.
     * Every click handler indexes into it by the bound position.
     */
    private ArrayList<RecordingItem> alrecordinglist;

    public FileViewerAdapter(Context context, ArrayList<RecordingItem> alrecordinglist) {

        super();
        mContext = context;
        // Clears any earlier shared queue when a new adapter is built. A queue is set again only
        // when a card is tapped.
        Global.playQueue = null;
        this.alrecordinglist = alrecordinglist;
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
    }

    @Override
    public RecordingsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_view, parent, false);

        return new RecordingsViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecordingsViewHolder holder, final int position) {
        final RecordingItem recordingItem = alrecordinglist.get(position);

        final String name = recordingItem.getName();
        // The duration text comes from Utils.getDuration using the file path on every bind, not
        // from the item's stored length.
        final String duration =  Utils.getDuration(recordingItem.getFilePath());
        holder.vName.setText(name);
        holder.vLength.setText(duration);
        holder.vDateAdded.setText(recordingItem.getTime());
        // Each clickable view carries its bind position as a tag, and the handlers read it back
        // with an int cast. It matches position because this holder is never recycled (see
        // setIsRecyclable below).
        holder.vName.setTag(position);
        holder.vLength.setTag(position);
        holder.vDateAdded.setTag(position);
        holder.mainconstrain.setTag(position);
        holder.ivmore.setTag(position);

        holder.mainconstrain.setOnClickListener(v -> {
            final int tappedPosition = (int) v.getTag();
            try {
                Log.e("log","getPos=="+tappedPosition+"=="+"position"+position);
                // The song list is built in adapter order, so tappedPosition picks the same
                // recording in the queue.
                Global.playQueue = new PlayQueue(getSongList(), tappedPosition);
                Intent intent = new Intent(mContext, PlayerActivity.class);
                intent.putExtra(PlayerActivity.EXTRA_PLAY_QUEUE, Global.playQueue);
                intent.putExtra(PlayerActivity.EXTRA_RECORDER_FRAGMENT, ConstantCodes.RECORDING_SCREEN);
                mContext.startActivity(intent);
            } catch (Exception e) {
                Log.e(LOG_TAG, "exception", e);
            }

        });

        holder.ivmore.setOnClickListener(v -> {
            final int tappedPosition = (int) v.getTag();
            final ArrayList<CharSequence> dialoglist = new ArrayList<>();
            // option share file
            dialoglist.add(mContext.getString(R.string.dialog_file_share));
            // option rename
            dialoglist.add(mContext.getString(R.string.dialog_file_rename));
            // option delete file
            dialoglist.add(mContext.getString(R.string.dialog_file_delete));

            final CharSequence[] charSequenceItems = dialoglist.toArray(new CharSequence[dialoglist.size()]);

            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setTitle(mContext.getString(R.string.dialog_title_options));

            // which is the index into charSequenceItems: 0 shares, 1 renames and 2 deletes. The
            // order of the three add calls above must stay in step with these checks.
            builder.setItems(charSequenceItems, (dialog, which) -> {
                //share option
                if (which == 0) {
                    shareFile(tappedPosition);
                }
                // which == 1 >>>> Rename file
                if (which == 1) {
                    // Passes the current name with its .mp3 suffix; renameFileDialog strips the
                    // suffix for editing.
                    renameFileDialog(tappedPosition, alrecordinglist.get(tappedPosition).getName());
                    // which == 2 >>>> Delete
                } else if (which == 2) {
                    deleteFileDialog(tappedPosition);
                }
            });
            builder.setCancelable(true);
            builder.setNegativeButton(mContext.getString(R.string.dialog_action_cancel),
                    (dialog, which) -> dialog.cancel());

            AlertDialog alert = builder.create();
            alert.show();
        });
        // Stops RecyclerView from reusing this holder for other positions, so the tags and the
        // position captured in the lambdas stay valid for the life of the row. The cost is a new
        // holder for each row that scrolls into view.
        holder.setIsRecyclable(false);
    }

    @Override
    public int getItemCount() {
        return this.alrecordinglist.size();
    }


    /**
     * Deletes the file at this position's path, then tells RecordActivity's static listener, when
     * one is set, which position was removed. This method neither changes alrecordinglist nor
     * notifies the adapter itself.
     */
    public void remove(int position) {
        File file = new File(alrecordinglist.get(position).getFilePath());
        file.delete();
        if (RecordActivity.mOnDatabaseChangedListener != null) {
            RecordActivity.mOnDatabaseChangedListener.onDatabaseEntryDeleted(position);
        }
    }

    private void rename(int position, String name) {
// The target path is always inside the app's internal files directory, whichever directory the old
// file was in. For example, the name "take2.mp3" gives getFilesDir() + "/take2.mp3".
String path = mContext.getFilesDir().getAbsolutePath()+"/"+name;

        File newFile = new File(path);
        // An existing regular file with that name blocks the rename and shows a toast. A directory
        // with that name does not block it at this check, and renameTo decides.
        if (newFile.exists() && !newFile.isDirectory()) {
            // file name is not unique, stop execution
            Toast.makeText(mContext,
                    String.format(mContext.getString(R.string.toast_file_exists), name),
                    Toast.LENGTH_SHORT).show();
        } else {
            // file name is unique, rename file
            File oldFile = new File(alrecordinglist.get(position).getFilePath());
            // A failed move (another storage, a file gone) leaves the row as it was.
            if (!oldFile.renameTo(newFile)) {
                return;
            }

            // The name and path are updated only after the move succeeds, so the row and the disk
            // stay in step. notifyItemChanged then rebinds just this row.
            alrecordinglist.get(position).setName(name);
            alrecordinglist.get(position).setFilePath(newFile.getPath());

            notifyItemChanged(position);
        }

    }

    private void shareFile(int position) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);

        // The authority is the package name plus ".fileprovider". A FileProvider with exactly that
        // authority must be declared and the file must lie in one of its configured paths, or
        // getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", new File(alrecordinglist.get(position).getFilePath()));

        shareIntent.putExtra(Intent.EXTRA_SUBJECT, mContext.getString(R.string.music_record));
        shareIntent.setType("audio/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        mContext.startActivity(Intent.createChooser(shareIntent, mContext.getString(R.string.send_to)));
    }

    private void renameFileDialog(final int position, String name) {
        AlertDialog.Builder renameFileBuilder = new AlertDialog.Builder(mContext);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.dialog_rename_file, null);
        final EditText input = view.findViewById(R.id.new_name);

        // The .mp3 suffix is removed for editing and added back in the OK handler, so "song.mp3"
        // shows as "song" with the cursor at the end. replace removes every occurrence, so
        // "a.mp3b.mp3" shows as "ab".
        input.setText(name.replace(".mp3",""));
        input.setCursorVisible(true);
        input.setSelection(name.replace(".mp3","").length());
        renameFileBuilder.setTitle(mContext.getString(R.string.dialog_title_rename));
        renameFileBuilder.setCancelable(true);
        renameFileBuilder.setPositiveButton(mContext.getString(R.string.dialog_action_ok),
                (dialog, which) -> {
                    try {
                        // The input is trimmed before the suffix is added: "  my take " becomes
                        // "my take.mp3", and an empty input gives ".mp3".
                        String newName = input.getText().toString().trim() + ".mp3";
                        rename(position, newName);
                    } catch (Exception e) {
                        // Any exception from rename is only logged, and the dialog still closes.
                        Log.e(LOG_TAG, "exception", e);
                    }
                    dialog.cancel();
                });
        renameFileBuilder.setNegativeButton(mContext.getString(R.string.dialog_action_cancel),
                (dialog, which) -> dialog.cancel());
        renameFileBuilder.setView(view);
        AlertDialog alert = renameFileBuilder.create();
        alert.show();
    }

    private void deleteFileDialog(final int position) {
        AlertDialog.Builder confirmDelete = new AlertDialog.Builder(mContext);
        confirmDelete.setTitle(mContext.getString(R.string.dialog_title_delete));
        confirmDelete.setMessage(mContext.getString(R.string.dialog_text_delete));
        confirmDelete.setCancelable(true);
        confirmDelete.setPositiveButton(mContext.getString(R.string.dialog_action_yes),
                (dialog, which) -> {
                    try {
                        remove(position);
                    } catch (Exception e) {
                        // Exceptions from remove, such as a position no longer in the list, are
                        // logged, and the dialog closes anyway.
                        Log.e(LOG_TAG, "exception", e);
                    }
                    dialog.cancel();
                });
        confirmDelete.setNegativeButton(mContext.getString(R.string.dialog_action_no),
                (dialog, which) -> dialog.cancel());
        AlertDialog alert = confirmDelete.create();
        alert.show();
    }
    /**
     * Builds one Song per recording in list order, so index i here is index i in the adapter. Only
     * path, name and length are filled; the other fields are zero, null or empty.
     */
    private ArrayList<Song> getSongList() {
        ArrayList<Song> recordSongs =new ArrayList<>();
        for (int i=0;i<alrecordinglist.size();i++){
            String path = alrecordinglist.get(i).getFilePath();
            String displayName = alrecordinglist.get(i).getName();
            long duration = alrecordinglist.get(i).getLength();
            Song song =new Song(0,path,displayName,null,0,null,"",0,duration,null,null);
            recordSongs.add(song);
        }
        return recordSongs;
    }
    /**
     * Looks up the five card_view children once per holder, so binding does not repeat
     * findViewById.
     */
    static class RecordingsViewHolder extends RecyclerView.ViewHolder {
        TextView vName, vLength, vDateAdded;
        ConstraintLayout mainconstrain;
        ImageView ivmore;

        RecordingsViewHolder(View itemView) {
            super(itemView);
            vName = itemView.findViewById(R.id.file_name_text);
            vLength = itemView.findViewById(R.id.file_length_text);
            vDateAdded = itemView.findViewById(R.id.file_date_added_text);
            mainconstrain = itemView.findViewById(R.id.mainconstrain);
            ivmore = itemView.findViewById(R.id.ivmore);
        }
    }
}
