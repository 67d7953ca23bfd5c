/*
 * Configures a VideoPlayerActivity's MediaPlayer once the video is ready to play, then moves focus
 * to the activity's video view.
 */
package listeners;

import android.media.MediaPlayer;

import com.sybevel.alvatix.VideoPlayerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class VideoPlayerPreparedListener implements MediaPlayer.OnPreparedListener {

    public final VideoPlayerActivity activity;

    public VideoPlayerPreparedListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        Intrinsics.checkNotNullParameter(mp, "mp");
        // The video is scaled to fit, and the screen is not held on during playback.
        mp.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT);
        mp.setScreenOnWhilePlaying(false);
        // Focus is requested only after the player is configured, once preparation has finished.
        this.activity.getVideoView().requestFocus();
    }
}
