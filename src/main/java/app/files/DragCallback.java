/*
 * An abstract callback for dragging a child view: the drag-range methods return 0 and the edge and
 * capture hooks do nothing unless overridden, while capture, clamping, release and movement must
 * come from each subclass. Two static helpers sit beside it. One tests an image's size after
 * swapping its sides for rotated images and scaling them by 4/3. The other moves the work database
 * files into the no-backup directory.
 */
package app.files;

import android.content.Context;
import android.os.Build;
import android.view.View;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import imagedata.ImageData;
import imagesize.MinimumSize;
import kotlin.Pair;
import workdb.NoBackupDirs;
import workdb.WorkDatabasePaths;
import worklog.WorkLog;

public abstract class DragCallback {
    public static boolean enabled;

    /**
     * Both range methods report 0 unless a subclass overrides them.
     */
    public int onViewVerticalDragRange() {
        return 0;
    }

    public int getViewHorizontalDragRange(View child) {
        return 0;
    }

    // Both sides are scaled by 4/3 and compared with the minimum size, or with 2048 when none is given.
    public static final boolean isSizeAtLeast(int width, int height, MinimumSize minimumSize) {
        // Both sides must pass, and the cast truncates. For example, 1536 x 1536 scales to 2048 x
        // 2048 and meets the default, while 1535 gives 2046 and fails.
        if (minimumSize == null) {
            int scaledWidth = (int) (width * 1.3333334f);
            if (scaledWidth >= 2048.0f && ((int) (height * 1.3333334f)) >= 2048) {
                return true;
            }
        } else {
            int scaledWidth2 = (int) (width * 1.3333334f);
            if (scaledWidth2 >= minimumSize.width && ((int) (height * 1.3333334f)) >= minimumSize.height) {
                return true;
            }
        }
        return false;
    }

    public static final boolean isImageAtLeast(ImageData image, MinimumSize minimumSize) {
        // A null image never meets the size.
        if (image == null) {
            return false;
        }
        // Metadata is parsed before each field read, so rotation, width and height hold parsed
        // values.
        image.parseMetadataIfNeeded();
        int rotation = image.rotationAngle;
        // A 90 or 270 degree rotation swaps the sides, so a 3000 x 2000 image rotated 90 degrees
        // is tested as 2000 x 3000.
        if (rotation == 90 || rotation == 270) {
            image.parseMetadataIfNeeded();
            int rotatedWidth = image.height;
            image.parseMetadataIfNeeded();
            return isSizeAtLeast(rotatedWidth, image.width, minimumSize);
        }
        image.parseMetadataIfNeeded();
        int width = image.width;
        image.parseMetadataIfNeeded();
        return isSizeAtLeast(width, image.height, minimumSize);
    }

    /** Moves the work database and its extra files into the no-backup directory on API 23 and above.
     * @param context The context used to resolve the database paths
     */
    public static final void migrateWorkDatabase(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        File databasePath = context.getDatabasePath("androidx.work.workdb");
        Intrinsics.checkNotNullExpressionValue(databasePath, "context.getDatabasePath(WORK_DATABASE_NAME)");
        int sdkInt = Build.VERSION.SDK_INT;
        // Nothing happens below API 23, or when no database file exists at the default database
        // path.
        if (sdkInt >= 23 && databasePath.exists()) {
            WorkLog logger = WorkLog.get();
            String tag = WorkDatabasePaths.TAG;
            logger.getClass();
            Map map;
            if (sdkInt >= 23) {
                File sourcePath = context.getDatabasePath("androidx.work.workdb");
                Intrinsics.checkNotNullExpressionValue(sourcePath, "context.getDatabasePath(WORK_DATABASE_NAME)");
                File targetPath;
                if (sdkInt < 23) {
                    targetPath = context.getDatabasePath("androidx.work.workdb");
                    Intrinsics.checkNotNullExpressionValue(targetPath, "context.getDatabasePath(WORK_DATABASE_NAME)");
                } else {
                    // The target keeps the same file name but lives in the no-backup directory.
                    targetPath = new File(NoBackupDirs.INSTANCE.getDirectory(context), "androidx.work.workdb");
                }
                String[] suffixes = WorkDatabasePaths.EXTRA_FILE_SUFFIXES;
                int capacity = com.bumptech.glide.c_2.U(suffixes.length);
                int initialCapacity = capacity < 16 ? 16 : capacity;
                Map extraFiles = new LinkedHashMap<>(initialCapacity);
                // Each extra file maps source path plus suffix to target path plus the same
                // suffix, so companion files move with the database.
                for (String suffix : suffixes) {
                    extraFiles.put(new File(sourcePath.getPath() + suffix), new File(targetPath.getPath() + suffix));
                }
                Pair pair = new Pair<>(sourcePath, targetPath);
                // When extras exist they are inserted first and the main file last, so the
                // LinkedHashMap moves them in that order; with no extras the map holds only the
                // main pair.
                if (extraFiles.isEmpty()) {
                    map = com.bumptech.glide.c_2.V(pair);
                } else {
                    LinkedHashMap allFiles = new LinkedHashMap<>(extraFiles);
                    allFiles.put(sourcePath, targetPath);
                    map = allFiles;
                }
            } else {
                map = kotlin.collections.c_2.A0();
            }
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                File source = (File) entry.getKey();
                File target = (File) entry.getValue();
                // A missing source is skipped.
                if (source.exists()) {
                    // An existing target only causes a warning, and the rename is still attempted.
                    if (target.exists()) {
                        WorkLog.get().warn(WorkDatabasePaths.TAG, "Over-writing contents of " + target);
                    }
                    if (source.renameTo(target)) {
                        source.toString();
                        target.toString();
                    } else {
                        source.toString();
                        target.toString();
                    }
                    WorkLog logger1 = WorkLog.get();
                    String tag1 = WorkDatabasePaths.TAG;
                    logger1.getClass();
                }
            }
        }
    }

    public abstract void onViewReleased(View view, float xvel, float yvel);

    /**
     * The edge and capture hooks below are no-ops by default.
     */
    public void onEdgeDragStarted(int edgeFlags, int activePointerId) {
    }

    public void onEdgeTouched(int edgeFlags) {
    }

    public void onViewCaptured(View capturedChild, int activePointerId) {
    }

    /**
     * These abstract methods, with onViewReleased, have no default and must be implemented by
     * every concrete subclass.
     */
    public abstract boolean tryCaptureView(View child, int pointerId);
    public abstract int clampViewPositionHorizontal(View child, int left);
    public abstract int clampViewPositionVertical(View child, int top);
    public abstract void onViewPositionChanged(int state);
    public abstract void onViewMoved(View view, int left, int top);
}
