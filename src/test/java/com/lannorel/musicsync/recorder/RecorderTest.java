/*
 * Robolectric tests that drive RecordActivity end to end. Each test first creates fake .mp3 files
 * in the app's files folder with recording(), then calls open(), which builds the activity and
 * drains the main looper so the fragments have loaded the list. Helpers find RecordFragment and
 * FileViewerFragment among the activity's fragments, lay out the RecyclerView so its rows exist,
 * and click through a row's ⋮ menu and the confirm dialogs with ShadowAlertDialog. The activity
 * field set by open() is the state every helper depends on. Assertions check the files on disk,
 * the row texts, the intents started and the global play queue.
 */
package com.lannorel.musicsync.recorder;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lannorel.musicsync.Global;
import com.lannorel.musicsync.R;
import com.lannorel.musicsync.activities.PlayerActivity;
import com.lannorel.musicsync.activities.RecordActivity;
import com.lannorel.musicsync.fragments.FileViewerFragment;
import com.lannorel.musicsync.fragments.RecordFragment;
import com.lannorel.musicsync.services.RecordingService;
import com.lannorel.musicsync.utils.ConstantCodes;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Recording and saved recordings, run from RecordActivity. */
@RunWith(RobolectricTestRunner.class)
public class RecorderTest {
    private Application app;
    private File folder;
    /**
     * Set by open(). fragment() dereferences it, so every helper that reaches a fragment fails
     * with a NullPointerException if it runs before open().
     */
    private RecordActivity activity;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Recordings are created here, and the first test asserts that the recording service
        // writes its output into this same directory.
        folder = app.getFilesDir();
    }

    /** An .mp3 of the files folder, modified hoursAgo hours ago, lasting 7 s. */
    private File recording(String name, int hoursAgo) throws IOException {
        File f = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            // Three bytes, so the file is not empty. The share test expects SIZE 3 from exactly
            // this content.
            out.write(new byte[]{1, 2, 3});
        }
        // Ages are whole hours, so the newest-first order is never ambiguous. For example,
        // hoursAgo 3 subtracts 10,800,000 ms. The L suffix makes the product a long before the
        // subtraction.
        f.setLastModified(System.currentTimeMillis() - hoursAgo * 3600_000L);
        // The shadow retriever reports 7000 ms only for this exact path, and the list is expected
        // to show that as 0:07.
        ShadowMediaMetadataRetriever.addMetadata(f.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "7000");
        return f;
    }

    /**
     * Returns the first attached fragment of the given class. If none is attached it throws an
     * AssertionError naming the class, so the test fails with that class name instead of a
     * NullPointerException.
     */
    private <T extends Fragment> T fragment(Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError(type);
    }

    private RecyclerView list() {
        return fragment(FileViewerFragment.class).getView().findViewById(R.id.recyclerView);
    }

    private View noRecord() {
        return fragment(FileViewerFragment.class).getView().findViewById(R.id.tvnorecord);
    }

    /**
     * RecyclerView creates view holders only during layout, so the list is measured and laid out
     * at 480×1600 first. findViewHolderForAdapterPosition returns null for a position that was not
     * laid out, and .itemView would then throw.
     */
    private View row(int position) {
        RecyclerView list = list();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String name(int position) {
        return ((TextView) row(position).findViewById(R.id.file_name_text)).getText().toString();
    }

    private void open() {
        // setup() takes the activity through create, start and resume. Idling the main looper
        // afterwards runs the work the screen has posted, such as loading the list, before any
        // assertion reads it.
        activity = Robolectric.buildActivity(RecordActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
    }

    /** Picks an entry of a row's ⋮ menu: 0 share, 1 rename, 2 delete. */
    private void option(int position, int item) {
        // Opens the menu for that row and picks the given entry by its index in the dialog. Idling
        // afterwards runs whatever the choice posts, such as showing the next dialog.
        row(position).findViewById(R.id.ivmore).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        shadowOf(getMainLooper()).idle();
    }

    private void confirm() {
        // Presses the positive button of the most recent dialog. This is the rename or delete
        // dialog opened by option().
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * The first click on the record button only requests permissions. The service starts once the
     * grant is reported back. Because Robolectric only records service starts and stops, the test
     * builds, starts and destroys RecordingService itself.
     */
    @Test
    public void recordAsksPermissionThenStopSavesNewRecordingInList() throws IOException {
        open();
        assertEquals(View.VISIBLE, noRecord().getVisibility());
        View button = fragment(RecordFragment.class).getView().findViewById(R.id.btnRecord);
        TextView status = fragment(RecordFragment.class).getView().findViewById(R.id.recording_status_text);

        button.performClick();
        // No service may start before the permission result arrives.
        assertNull(shadowOf(activity).getNextStartedService());
        int code = shadowOf(activity).getLastRequestedPermission().requestCode;
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        // The shadow application must hold the permissions before the result is delivered. The
        // zero-filled array is PERMISSION_GRANTED for every requested permission.
        shadowOf(app).grantPermissions(asked);
        activity.onRequestPermissionsResult(code, asked, new int[asked.length]);
        shadowOf(getMainLooper()).idle();

        Intent start = shadowOf(activity).getNextStartedService();
        assertEquals(RecordingService.class.getName(), start.getComponent().getClassName());
        assertTrue(status.getText().toString().startsWith(app.getString(R.string.record_in_progress)));
        // Built from the recorded start intent and driven through create and startCommand by hand.
        ServiceController<RecordingService> service = Robolectric.buildService(RecordingService.class, start)
                .create().startCommand(0, 1);
        // Read by reflection using the field name mRecorder, so renaming that field breaks this
        // test.
        MediaRecorder recorder = ReflectionHelpers.getField(service.get(), "mRecorder");
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(recorder).getState());
        assertEquals(MediaRecorder.AudioSource.MIC, shadowOf(recorder).getAudioSource());
        File saved = new File(shadowOf(recorder).getOutputPath());
        assertEquals(folder, saved.getParentFile());
        assertTrue(saved.getName().endsWith(".mp3"));
        // Bytes are written to the recorder's output path so that a real file exists there for the
        // list to pick up once recording stops.
        try (FileOutputStream microphone = new FileOutputStream(saved)) {
            microphone.write(new byte[]{9, 9, 9});
        }

        button.performClick();
        assertEquals(RecordingService.class.getName(),
                shadowOf(activity).getNextStoppedService().getComponent().getClassName());
        // The stop is only recorded, so destroy() is called by hand. The assertions below expect
        // the recorder to be released, the status reset and the list refreshed after this call.
        service.destroy();
        shadowOf(getMainLooper()).idle();

        assertEquals(app.getString(R.string.record_prompt), status.getText().toString());
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(recorder).getState());
        assertEquals(View.GONE, noRecord().getVisibility());
        assertEquals(1, list().getAdapter().getItemCount());
        assertEquals(saved.getName(), name(0));
    }

    @Test
    public void listsOnlyMp3FilesNewestFirstWithTheirDuration() throws IOException {
        // The files are created out of age order. The expected order therefore has to come from
        // the modification times, not from creation order or from names.
        recording("old.mp3", 3);
        recording("newest.mp3", 1);
        recording("middle.mp3", 2);
        // A non-.mp3 file in the same folder must not appear, which keeps the count at 3.
        new File(folder, "notes.txt").createNewFile();
        open();
        assertEquals(View.GONE, noRecord().getVisibility());
        assertEquals(3, list().getAdapter().getItemCount());
        assertEquals("newest.mp3", name(0));
        assertEquals("middle.mp3", name(1));
        assertEquals("old.mp3", name(2));
        assertEquals("0:07", ((TextView) row(0).findViewById(R.id.file_length_text)).getText().toString());
    }

    @Test
    public void renameRefusesATakenNameAndKeepsANewOne() throws IOException {
        File taken = recording("taken.mp3", 2);
        File mine = recording("mine.mp3", 1);
        open();

        option(0, 1);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText input = dialog.findViewById(R.id.new_name);
        // The rename field is pre-filled with the current name without its .mp3 extension.
        assertEquals("mine", input.getText().toString());
        input.setText("taken");
        confirm();
        // The toast shows the full clashing name, with .mp3 added, formatted into
        // toast_file_exists. Both files stay as they were.
        assertEquals(String.format(app.getString(R.string.toast_file_exists), "taken.mp3"), ShadowToast.getTextOfLatestToast());
        assertTrue(taken.exists() && mine.exists());
        assertEquals("mine.mp3", name(0));

        option(0, 1);
        ((EditText) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.new_name)).setText("fresh");
        confirm();
        assertFalse(mine.exists());
        assertTrue(new File(folder, "fresh.mp3").exists());
        assertEquals("fresh.mp3", name(0));

        // a file that can't be moved keeps its row
        new File(folder, "fresh.mp3").delete();
        option(0, 1);
        ((EditText) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.new_name)).setText("other");
        confirm();
        assertEquals("fresh.mp3", name(0));
    }

    @Test
    public void shareSendsTheRecordingThroughTheFileProvider() throws IOException {
        recording("take.mp3", 1);
        open();

        option(0, 0);
        // The started activity is a chooser. The ACTION_SEND intent sits inside it under
        // EXTRA_INTENT.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The authority is the package name plus ".fileprovider", so the provider declared for the
        // app must use that same authority.
        assertEquals(app.getPackageName() + ".fileprovider", uri.getAuthority());
        // Querying the content URI through the resolver reaches the FileProvider, which answers
        // with OpenableColumns. A SIZE of 3 matches the bytes written by recording().
        try (Cursor shared = app.getContentResolver().query(uri, null, null, null, null)) {
            shared.moveToFirst();
            assertEquals("take.mp3", shared.getString(shared.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(3, shared.getLong(shared.getColumnIndex(OpenableColumns.SIZE)));
        }
    }

    @Test
    public void deleteAfterConfirmRemovesFileAndRow() throws IOException {
        // second.mp3 is newer, so it is row 0 and is deleted first. first.mp3 then moves up to row
        // 0, and deleting it as well empties the list and shows the no-record view again.
        File first = recording("first.mp3", 2);
        File second = recording("second.mp3", 1);
        open();

        option(0, 2);
        confirm();
        assertFalse(second.exists());
        assertEquals(1, list().getAdapter().getItemCount());
        assertEquals("first.mp3", name(0));

        option(0, 2);
        confirm();
        assertFalse(first.exists());
        assertEquals(View.VISIBLE, noRecord().getVisibility());
    }

    @Test
    public void tapPlaysTheWholeListFromThatRecording() throws IOException {
        recording("a.mp3", 3);
        File b = recording("b.mp3", 2);
        recording("c.mp3", 1);
        open();

        // Rows are newest first, so row 1 is b.mp3. The click goes to the row's mainconstrain
        // view, not to the itemView itself.
        row(1).findViewById(R.id.mainconstrain).performClick();
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(ConstantCodes.RECORDING_SCREEN, player.getStringExtra(PlayerActivity.EXTRA_RECORDER_FRAGMENT));
        // The global queue holds all three recordings and starts at the tapped index. For example,
        // row 1 gives index 1 and current path b.mp3.
        assertEquals(3, Global.playQueue.getQueue().size());
        assertEquals(1, Global.playQueue.getIndex());
        assertEquals(b.getAbsolutePath(), Global.playQueue.getCurrentPlaying().getFilePath());
    }
}
