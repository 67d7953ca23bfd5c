/*
 * Reads bound values from a CarouselLayoutManager, held as a b_2 where only its fields and getters
 * are needed, with the alignment int choosing the formula for each. getCenterOffset reuses
 * getEndBound for one of its cases.
 */
package carousel;

import androidx.recyclerview.widget.b_2;

import com.google.android.material.carousel.CarouselLayoutManager;

import orientation.AxisHelper;

/**
 * Bounds of the {@link CarouselLayoutManager}, read according to the alignment.
 */
public final class KeylineState extends AxisHelper {
  public final int alignment;
  public final CarouselLayoutManager layoutManager;

  public KeylineState(int orientation, CarouselLayoutManager lp, int alignment) {
    super(orientation);
    this.alignment = alignment;
    this.layoutManager = lp;
  }

  public final int getStartBound() {
    int alignment = this.alignment;
    b_2 manager = layoutManager;
    // Alignment 0 returns o unchanged; any other alignment subtracts G(), e.g. o 500 and G() 40
    // give 460.
    switch (alignment) {
      case 0:
        return manager.o;
      default:
        return manager.o - manager.G();
    }
  }

  public final int getEndBound() {
    int alignment = this.alignment;
    b_2 manager = layoutManager;
    // The opposite pairing: alignment 0 subtracts I() from n, and other alignments return n as is.
    switch (alignment) {
      case 0:
        return manager.n - manager.I();
      default:
        return manager.n;
    }
  }

  public final int getCenterOffset() {
    int offset = 0;
    int alignment = this.alignment;
    CarouselLayoutManager manager = layoutManager;
    // Traced through: alignment 0 yields 0; another alignment yields getEndBound(), which is then
    // n, when K0() is true, and 0 otherwise.
    switch (alignment) {
      case 0:
        switch (alignment) {
          case 0:
            break;
          default:
            offset = manager.J();
            break;
        }
        return offset;
      default:
        if (manager.K0()) {
          offset = getEndBound();
        } else {
          switch (alignment) {
            case 0:
              offset = manager.H();
              break;
            default:
              break;
          }
        }
        return offset;
    }
  }
}
