/*
 * Abstract binding for a video screen holding its toolbar, the VideoView and the ConstraintLayout
 * around it, each stored once in a public final field by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.VideoView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class VideoBindingBase extends ViewDataBinding {


    public final ConstraintLayout layoutVideo;

    public final Toolbar toolbar;

    public final VideoView videoView;

    public static final int DEFAULT_TAG = 0;
    public VideoBindingBase(Object component, View root, ConstraintLayout layoutVideo,
                            Toolbar toolbar, VideoView videoView) {
        // The 0 means no observable fields are tracked.
        super(component, root, 0);
        this.layoutVideo = layoutVideo;


        this.toolbar = toolbar;


        this.videoView = videoView;


    }

}
