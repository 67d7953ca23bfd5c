/*
 * Serves Picasso requests whose URI scheme is video by taking a frame from the video file at the
 * URI's path and drawing an overlay icon over its middle. canHandleRequest picks the requests;
 * load builds the frame, turns the overlay drawable into a bitmap with toBitmap and merges the two
 * with overlayCenter. If any step throws, load returns the bare icon instead.
 */
package app.media;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.CancellationSignal;
import android.provider.MediaStore;
import android.util.Size;
import android.util.TypedValue;

import com.squareup.picasso.Picasso;
import com.sybevel.alvatix.R;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles "video" scheme requests by building a thumbnail of the video
 * with an icon drawn over its center.
 */
public final class VideoThumbnailHandler extends RequestHandler {
    public final Context context;
    public final String videoScheme = "video";

    public VideoThumbnailHandler(Context context) {
        this.context = context;
    }

    /**
     * Returns a BitmapDrawable's own bitmap as is; any other drawable is drawn into a new
     * ARGB_8888 bitmap of its intrinsic size, or 1x1 when it reports no positive width or height.
     * Drawing resets the drawable's bounds to that bitmap's size.
     */
    public static Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        Bitmap bitmap;
        if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        } else {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Copies bottomBitmap into a new bitmap of its size and config, then scales centerBitmap into
     * a square half the bottom width across, centred. For a 400x300 bottom, dstSize is 100 and the
     * square runs left 100, top 50, right 300, bottom 250. Sizing uses width alone, so on a bitmap
     * shorter than half its width the square is clipped at top and bottom, and the icon is
     * stretched to a square whatever its shape.
     */
    public static Bitmap overlayCenter(Bitmap bottomBitmap, Bitmap centerBitmap) {
        Bitmap bitmap = Bitmap.createBitmap(bottomBitmap.getWidth(), bottomBitmap.getHeight(), bottomBitmap.getConfig());
        Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(...)");
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        int dstSize = bottomBitmap.getWidth() / 4;

        // Draw bottom bitmap
        canvas.drawBitmap(bottomBitmap, new Matrix(), paint);
        // Then draw center bitmap in the
        // center of the background bitmap
        Rect src = new Rect(0, 0, centerBitmap.getWidth(), centerBitmap.getHeight());
        int left = (bottomBitmap.getWidth() / 2) - dstSize;
        int right = (bottomBitmap.getWidth() / 2) + dstSize;
        int top = (bottomBitmap.getHeight() / 2) - dstSize;
        int bottom = (bottomBitmap.getHeight() / 2) + dstSize;
        Rect dst = new Rect(left, top, right, bottom);
        canvas.drawBitmap(centerBitmap, src, dst, paint);

        return bitmap;
    }

    @Override
    public boolean canHandleRequest(Request data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // Exact, case-sensitive match; a URI with no scheme gives null and is refused.
        return videoScheme.equals(data.uri.getScheme());
    }

    @Override
    public Result load(Request data, int networkPolicy) {
        Intrinsics.checkNotNullParameter(data, "data");
        Bitmap thumbnail = null;
        try {
            Uri uri = data.uri;
            int sdkVersion = Build.VERSION.SDK_INT;
            if (sdkVersion >= Build.VERSION_CODES.Q) {
                String path = uri.getPath();
                Intrinsics.checkNotNull(path);
                File file = new File(path);
                // 800 dp each way converted to pixels with the system display metrics; at density
                // 2 that is 1600 pixels.
                int w = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 800, Resources.getSystem().getDisplayMetrics());
                int h = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 800, Resources.getSystem().getDisplayMetrics());
                CancellationSignal signal = new CancellationSignal();
                thumbnail = ThumbnailUtils.createVideoThumbnail(file, new Size(w, h), signal);
            } else {
                String path = uri.getPath();
                Intrinsics.checkNotNull(path);
                // Before Q the path-based call with MINI_KIND is used; it returns null when no
                // frame can be taken.
                thumbnail = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
            }
            // A null frame throws here and lands in the catch, which serves the icon alone.
            Intrinsics.checkNotNull(thumbnail);
            // icon drawn over the thumbnail
            Drawable drawable = context.getResources().getDrawable(R.drawable.ic_video_overlay, null);
            Intrinsics.checkNotNullExpressionValue(drawable, "getDrawable(...)");
            Bitmap bitmap = toBitmap(drawable);
            Intrinsics.checkNotNull(bitmap);
            thumbnail = overlayCenter(thumbnail, bitmap);
            return new Result(thumbnail, Picasso.LoadedFrom.DISK);
        } catch (Exception e) {
            // Fallback for any exception, reported as from memory; this branch has no try of its
            // own, so a failure here reaches Picasso.
            Drawable drawable = context.getResources().getDrawable(R.drawable.ic_video_overlay, null);
            Intrinsics.checkNotNullExpressionValue(drawable, "getDrawable(...)");
            thumbnail = toBitmap(drawable);
            Intrinsics.checkNotNull(thumbnail);
            return new Result(thumbnail, Picasso.LoadedFrom.MEMORY);
        }
    }
}
