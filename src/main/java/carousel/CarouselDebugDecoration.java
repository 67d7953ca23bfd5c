/*
 * Draws one debug line per keyline over a carousel RecyclerView. Each onDraw pass reads the stroke
 * width from a dimension resource, blends a color, then asks the CarouselLayoutManager for its
 * KeylineState to pick the line's ends. When J0() is true the line is vertical at x 0, reaching
 * getStartBound(); otherwise it is horizontal at y 0, reaching getEndBound(). The alignment of
 * that KeylineState decides whether the start comes from the layout manager or stays at 0.
 */
package carousel;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.sybevel.alvatix.R;

import graphics.ColorHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import recycler.Decoration;

public final class CarouselDebugDecoration extends Decoration {
  public final Paint strokePaint;
  public final List<Keyline> keylines = Collections.unmodifiableList(new ArrayList<>());

  public CarouselDebugDecoration() {
    strokePaint = new Paint();
    strokePaint.setStrokeWidth(5);
    strokePaint.setColor(Color.MAGENTA);
  }

  @Override
  public final void onDraw(Canvas canvas, RecyclerView parent) {
    // Width is re-read on every draw and replaces the 5 set in the constructor.
    strokePaint.setStrokeWidth(
        parent.getResources().getDimension(R.dimen.m3_carousel_debug_keyline_width));
    for (Keyline keyline : keylines) {
      ThreadLocal tempArray = ColorHelper.tempArray;
      float colorPercentage = 0f;
      // Blend magenta towards blue by the given percentage.
      float inverseRatio = 1f - colorPercentage;
      // With colorPercentage 0 the inverse ratio is 1, so every channel equals magenta's.
      float alpha =
          Color.alpha(Color.BLUE) * colorPercentage + Color.alpha(Color.MAGENTA) * inverseRatio;
      float red = Color.red(Color.BLUE) * colorPercentage + Color.red(Color.MAGENTA) * inverseRatio;
      float green =
          Color.green(Color.BLUE) * colorPercentage + Color.green(Color.MAGENTA) * inverseRatio;
      float blue =
          Color.blue(Color.BLUE) * colorPercentage + Color.blue(Color.MAGENTA) * inverseRatio;
      strokePaint.setColor(Color.argb((int) alpha, (int) red, (int) green, (int) blue));

      int start = 0;
      // Both branches cast the layout manager, so the parent must use a CarouselLayoutManager.
      if (((CarouselLayoutManager) parent.getLayoutManager()).J0()) {
        KeylineState helper = ((CarouselLayoutManager) parent.getLayoutManager()).p;
        // Alignment 0 keeps the start at 0; any other alignment takes J() from the layout manager.
        switch (helper.alignment) {
          case 0:
            break;
          default:
            start = helper.layoutManager.J();
            break;
        }
        float x = 0;
        float y = start;
        canvas.drawLine(
            x,
            y,
            x,
            ((CarouselLayoutManager) parent.getLayoutManager()).p.getStartBound(),
            strokePaint);
      } else {
        KeylineState helper = ((CarouselLayoutManager) parent.getLayoutManager()).p;
        // Here the roles swap: alignment 0 takes H() as the start, and other alignments keep 0.
        switch (helper.alignment) {
          case 0:
            start = helper.layoutManager.H();
            break;
          default:
            break;
        }
        float x = start;
        float end = ((CarouselLayoutManager) parent.getLayoutManager()).p.getEndBound();
        float y = 0;
        canvas.drawLine(
            x,
            y,
            end,
            y,
            strokePaint);
      }
    }
  }
}
