package listeners;

import android.media.MediaPlayer;

import com.sybevel.alvatix.VideoPlayerActivity;

import intrinsics.Preconditions;

/**
 * Sets up playback once the video is prepared. Scaling and focus work only on a prepared player.
 */
public final class VideoPlayerPreparedListener implements MediaPlayer.OnPreparedListener {

    public final VideoPlayerActivity activity;

    public VideoPlayerPreparedListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        Preconditions.checkParameterNotNull("this$0", this.activity);
        Preconditions.checkParameterNotNull("mp", mp);
        // The video is scaled to fit, and the screen is not held on during playback.
        mp.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT);
        mp.setScreenOnWhilePlaying(false);
        this.activity.getVideoView().requestFocus();
    }
}
