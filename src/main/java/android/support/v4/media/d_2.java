/*
 * Wraps single framework calls in static methods: permission requests and checks, LayerDrawable
 * layer settings, MediaDescription and AudioTrack builders, and StaticLayout builder options.
 * Apart from a few fixed constants, each method forwards its arguments unchanged.
 */
package android.support.v4.media;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.LayerDrawable;
import android.media.AudioDeviceInfo;
import android.media.AudioTrack;
import android.media.MediaDescription;
import android.net.Uri;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.Gravity;

public abstract class d_2 {

    /**
     * The request code is always 12345, so a result handler must match that value to recognise
     * this request.
     */
    public static void n(Activity activity, String[] permissions) {
        activity.requestPermissions(permissions, 12345);
    }

    /**
     * Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for the media-location
     * permission.
     */
    public static int B(Context context) {
        return context.checkSelfPermission(android.Manifest.permission.ACCESS_MEDIA_LOCATION);
    }

    public static int a(Context context) {
        return context.checkSelfPermission(android.Manifest.permission.UPDATE_DEVICE_STATS);
    }

    /**
     * Index 1 addresses the second layer, so the drawable needs at least two layers.
     */
    public static void p(LayerDrawable drawable, int width, int height) {
        drawable.setLayerSize(1, width, height);
    }

    public static void o(LayerDrawable drawable) {
        drawable.setLayerGravity(1, Gravity.CENTER);
    }

    public static void t(MediaDescription.Builder builder, Uri uri) {
        builder.setMediaUri(uri);
    }

    /**
     * Returns a fresh builder that the caller configures through e and then builds.
     */
    public static AudioTrack.Builder d() {
        return new AudioTrack.Builder();
    }

    public static AudioTrack.Builder e(
            AudioTrack.Builder builder
    ) {
        // Returns the same builder, now in streaming mode, so calls can be chained.
        return builder.setTransferMode(AudioTrack.MODE_STREAM);
    }

    public static void q(
            AudioTrack track,
            AudioDeviceInfo device
    ) {
        track.setPreferredDevice(device);
    }

    public static void m() {}

    public static StaticLayout.Builder k(
            CharSequence source, int end, TextPaint paint, int width
    ) {
        // The layout always starts at offset 0, so end is both the end index and the length of
        // text used.
        return StaticLayout.Builder.obtain(source, 0, end, paint, width);
    }

    public static void v(StaticLayout.Builder builder, int maxLines) {
        builder.setMaxLines(maxLines);
    }

    public static void w(StaticLayout.Builder builder, Layout.Alignment alignment) {
        builder.setAlignment(alignment);
    }

    public static void x(StaticLayout.Builder builder, TextUtils.TruncateAt ellipsize) {
        builder.setEllipsize(ellipsize);
    }

    public static void y(StaticLayout.Builder builder, boolean includePad) {
        builder.setIncludePad(includePad);
    }
}
