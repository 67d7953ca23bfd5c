package app.viewer.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

import java.util.Iterator;

import app.core.Preconditions;

import pager.ImageHolder;
import pager.ImagesAdapter;

import zoom.ZoomController;
import zoom.ZoomImageView;

/**
 * Handles dialog keys so that only a back-key release that was not canceled is consumed, and every
 * other key returns false to the dialog's default handling. On that release, if imageView.e()
 * returns false, d() is called; otherwise the holder for the current page is found and its zoom is
 * reset to the minimum scale.
 */
public final class KeyListener implements DialogInterface.OnKeyListener {
    public final com.stfalcon.imageviewer.viewer.dialog.a_2 owner;

    public KeyListener(com.stfalcon.imageviewer.viewer.dialog.a_2 owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        Preconditions.checkParameterNotNull("event",
                        event);
        com.stfalcon.imageviewer.viewer.dialog.a_2 viewer = this.owner;

        // Back released: reset the zoom of the current image if it is scaled, otherwise close.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The down event of the same press falls through to false; only the release acts, and
            // canceled releases are ignored.
            if (event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled()) {
                com.stfalcon.imageviewer.viewer.view.a_2 imageView = viewer.b;
                if (!imageView.e()) {
                    imageView.d();
                } else {
                    ImagesAdapter adapter = imageView.K;

                    // A null adapter skips the reset, but the key is still consumed below.
                    if (adapter != null) {
                        int position = imageView.getCurrentPosition$imageviewer_release();
                        Iterator iterator = adapter.holders.iterator();

                        ImageHolder holder;
                        // Linear search over the adapter's holders; the first holder whose
                        // position matches wins, and holder stays null when none match.
                        do {
                            if (!iterator.hasNext()) {

                                holder = null;
                                break;
                            }

                            Object item = iterator.next();
                            if (((ImageHolder) item).position == position) {

                                holder = (ImageHolder) item;
                                break;
                            }
                        } while (true);

                        if (holder != null) {
                            ZoomImageView zoomView = holder.zoomView;
                            Preconditions.checkNotNull("$this$resetScale", zoomView);
                            float minimumScale = zoomView.getMinimumScale();
                            ZoomController controller = zoomView.controller;
                            View view = controller.imageView;
                            // The pivot uses integer halves of the view's right and bottom, e.g.
                            // right 1080 and bottom 1920 give (540, 960).
                            controller.setScale(minimumScale, view.getRight() / 2, view.getBottom() / 2, true);
                        }

                        // The key is consumed even when no holder matched the current position.
                        return true;
                    }
                }

                return true;
            }
        }

        return false;
    }
}
