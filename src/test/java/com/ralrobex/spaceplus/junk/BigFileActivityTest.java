package com.ralrobex.spaceplus.junk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.RandomAccessFile;
import java.time.Duration;

import fragment.BigFileResultFragment;

@RunWith(RobolectricTestRunner.class)
public class BigFileActivityTest {
    private static final long MB = 1024 * 1024;

    private static File sized(File file, long size) throws Exception {
        file.getParentFile().mkdirs();
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(size);
        }
        return file;
    }

    private static String name(RecyclerView list, int position) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(R.id.tv_file_name)).getText().toString();
    }

    /** Opens the screen and leaves it (pause, stop) until its scan has ended and the page is due, then comes back. */
    private static BigFileActivity returnedToAfterTheScanEndedAway() throws Exception {
        ActivityController<BigFileActivity> screen = Robolectric.buildActivity(BigFileActivity.class).setup().pause().stop();
        JunkAdvancedActivityTest.waitFor(() -> {
            View spinner = screen.get().findViewById(R.id.progress);
            return spinner == null || spinner.getVisibility() != View.VISIBLE;
        });
        return screen.restart().resume().get();
    }

    @Test
    public void afterThePermissionScreenBigFilesAreListedBySizeBrowsedAndDeleted() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File root = Environment.getExternalStorageDirectory();
        File movie = sized(new File(root, "Movies/trip.mp4"), 30 * MB);
        sized(new File(root, "Movies/clip.mp4"), 1024);
        File backup = sized(new File(root, "Download/backup.zip"), 12 * MB);
        sized(new File(root, "Download/exactly10.bin"), 10 * MB);
        sized(new File(root, "a/b/c/d/deep.iso"), 20 * MB);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        BigFileRequestPermissionActivity permission = Robolectric.setupActivity(BigFileRequestPermissionActivity.class);
        permission.findViewById(R.id.btn_grant).performClick();
        Intent next = shadowOf(permission).getNextStartedActivity();
        assertEquals(BigFileActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(permission.isFinishing());

        BigFileActivity activity = Robolectric.buildActivity(BigFileActivity.class, next).setup().visible().get();
        for (int i = 0; i < 100 && !(activity.getSupportFragmentManager().findFragmentById(R.id.layout_container)
                instanceof BigFileResultFragment); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("trip.mp4", name(list, 0));
        assertEquals("backup.zip", name(list, 1));

        // a row opens its folder: the files there, largest first
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.layout_item).performClick();
        Intent browse = shadowOf(activity).getNextStartedActivity();
        BigFilePathBrowseActivity folder = Robolectric.buildActivity(BigFilePathBrowseActivity.class,
                browse).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(backup.getParent(), ((TextView) folder.findViewById(R.id.tv_path)).getText().toString());
        RecyclerView folderList = folder.findViewById(R.id.recyclerView);
        assertEquals(2, folderList.getAdapter().getItemCount());
        assertEquals("backup.zip", name(folderList, 0));

        // the ticked file is deleted, the other stays
        View delete = activity.findViewById(R.id.btn_clean);
        assertFalse(delete.isEnabled());
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.checkBox).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        delete.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(movie.exists());
        assertTrue(backup.exists());
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void aScanEndingWhileTheUserIsAwayShowsItsPageOnReturn() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        BigFileActivity none = returnedToAfterTheScanEndedAway();
        assertEquals(none.getString(R.string.junk_no_bigfile), ((TextView) none.findViewById(R.id.message)).getText().toString());

        sized(new File(Environment.getExternalStorageDirectory(), "Movies/trip.mp4"), 30 * MB);
        BigFileActivity found = returnedToAfterTheScanEndedAway();
        assertTrue(found.getSupportFragmentManager().findFragmentById(R.id.layout_container) instanceof BigFileResultFragment);
        assertEquals(1, ((RecyclerView) found.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void aFileTappedInItsFolderOpensInAnotherAppThroughAContentUriItCanRead() throws Exception {
        File notes = sized(new File(Environment.getExternalStorageDirectory(), "Documents/notes.txt"), 13);
        Activity from = Robolectric.setupActivity(Activity.class);
        BigFilePathBrowseActivity.start(from, notes);
        BigFilePathBrowseActivity folder = Robolectric.buildActivity(BigFilePathBrowseActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) folder.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.layout_item).performClick();

        Intent view = shadowOf(folder).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("text/plain", view.getType());
        assertEquals("content", view.getData().getScheme());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // the viewer finds the file behind the URI: its name and size
        try (Cursor file = folder.getContentResolver().query(view.getData(), null, null, null, null)) {
            assertTrue(file.moveToFirst());
            assertEquals("notes.txt", file.getString(file.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)));
            assertEquals(notes.length(), file.getLong(file.getColumnIndexOrThrow(OpenableColumns.SIZE)));
        }
    }

    @Test
    public void theFolderOfAFileWhoseFolderIsGoneOpensWithAnEmptyList() {
        File gone = new File(RuntimeEnvironment.getApplication().getCacheDir(), "Gone/backup.zip");
        Activity from = Robolectric.setupActivity(Activity.class);
        BigFilePathBrowseActivity.start(from, gone);
        BigFilePathBrowseActivity folder = Robolectric.buildActivity(BigFilePathBrowseActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        assertEquals(gone.getParent(), ((TextView) folder.findViewById(R.id.tv_path)).getText().toString());
        assertEquals(0, ((RecyclerView) folder.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }
}
