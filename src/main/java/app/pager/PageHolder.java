/*
 * Base page record holding a page view, whether it is attached, and the position it shows.
 */
package app.pager;

import android.view.View;

import widget.DragLayout;

public abstract class PageHolder {
    public static final String TAG = PageHolder.class.getSimpleName();

    public final View view;
    public boolean attached;
    public int position;

    public PageHolder(DragLayout view) {
        this.view = view;
    }
}
