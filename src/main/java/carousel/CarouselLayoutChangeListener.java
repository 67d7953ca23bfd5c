/*
 * Posts a task whenever a view's layout bounds change: onLayoutChange compares each new edge with
 * the old one and, on any difference, posts an androidx.activity.d_2 built from 14 and the stored
 * CarouselLayoutManager to the view's queue.
 */
package carousel;

import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

/** A {@link View.OnLayoutChangeListener} that posts a task for the layout manager when the view's bounds change. */
public final class CarouselLayoutChangeListener implements View.OnLayoutChangeListener {
  public final int kind;
  public final CarouselLayoutManager layoutManager;

  public CarouselLayoutChangeListener(CarouselLayoutManager layoutManager, int kind) {
    this.kind = kind;
    this.layoutManager = layoutManager;
  }

  @Override
  public final void onLayoutChange(
      View view,
      int left,
      int top,
      int right,
      int bottom,
      int oldLeft,
      int oldTop,
      int oldRight,
      int oldBottom) {
    int kind = this.kind;
    CarouselLayoutManager layoutManager = this.layoutManager;
    // Either kind takes the same path; an unchanged layout posts nothing, so repeated passes with
    // equal bounds add no tasks.
    switch (kind) {
      case 0:
        if (left != oldLeft
            || top != oldTop
            || right != oldRight
            || bottom != oldBottom) {
          view.post(new androidx.activity.d_2(14, layoutManager));
        }
        break;
      default:
        if (left != oldLeft
            || top != oldTop
            || right != oldRight
            || bottom != oldBottom) {
          view.post(new androidx.activity.d_2(14, layoutManager));
        }
        break;
    }
  }
}
