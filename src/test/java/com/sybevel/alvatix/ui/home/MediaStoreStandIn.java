/*
 * Serves MediaStore calls from three static file lists that tests fill and reset() empties. A
 * collection query returns one DATA column holding the paths of the images or the videos. An
 * insert makes the folder, appends a File to inserted and returns a URI whose id is that File's
 * index. Item queries and openFile look the File up again by that index. Delete, update and
 * getType change nothing.
 */
package com.sybevel.alvatix.ui.home;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The device's MediaStore for the tests (Robolectric has none): it lists the image and video files
 * a test put on external storage, and stores inserted images under their RELATIVE_PATH.
 */
public class MediaStoreStandIn extends ContentProvider {
    /**
     * Static, so the test code and the provider instance both work on the same lists.
     */
    static final List<File> images = new ArrayList<>();
    static final List<File> videos = new ArrayList<>();
    static final List<File> inserted = new ArrayList<>();

    static void reset() {
        images.clear();
        videos.clear();
        inserted.clear();
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        // An item URI such as .../external/images/media/0 has four path segments, while a
        // collection URI has three.
        if (uri.getPathSegments().size() > 3) {
            File file = inserted.get((int) ContentUris.parseId(uri));
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE});
            // SIZE is the file's current length, which is 0 until something has been written
            // through openFile.
            cursor.addRow(new Object[]{file.getName(), file.length()});
            return cursor;
        }
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
        // Projection, selection, args and sort are ignored: a path containing "video" lists
        // videos, and any other path lists images.
        for (File file : uri.getPath().contains("video") ? videos : images) {
            cursor.addRow(new Object[]{file.getPath()});
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        File folder = new File(Environment.getExternalStorageDirectory(), values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        folder.mkdirs();
        inserted.add(new File(folder, values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)));
        // The id is the index in inserted, so the first insert gives .../0.
        return ContentUris.withAppendedId(uri, inserted.size() - 1);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) {
        try {
            return ParcelFileDescriptor.open(inserted.get((int) ContentUris.parseId(uri)), ParcelFileDescriptor.parseMode(mode));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
