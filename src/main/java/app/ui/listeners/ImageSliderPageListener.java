/*
 * Keeps an ImageSlider's indicator dots in step with its ViewPager. When a page is selected, the
 * slider's current page is recorded, every dot is reset to the unselected drawable, and then the
 * dot for the new page gets the selected drawable.
 */
package app.ui.listeners;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.denzcoskun.imageslider.ImageSlider;

import androidx.core.content.ContextCompat;

public final class ImageSliderPageListener implements ViewPager.OnPageChangeListener {
    public final ImageSlider slider;

    public ImageSliderPageListener(ImageSlider imageSlider) {
        this.slider = imageSlider;
    }

    @Override
    public final void onPageScrolled(int pageIndex, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int selectedPage) {
        ImageSlider imageSlider = this.slider;
        imageSlider.currentPage = selectedPage;
        ImageView[] dotViews = imageSlider.dots;
        // Resetting every dot clears the old highlight without having to remember which page was
        // selected before.
        for (ImageView dotView : dotViews) {
            Drawable drawable = ContextCompat.getDrawable(imageSlider.getContext(), imageSlider.unselectedDot);
            dotView.setImageDrawable(drawable);
        }

        // selectedPage must be a valid index into dots, or this throws
        // ArrayIndexOutOfBoundsException.
        ImageView selectedDotView = imageSlider.dots[selectedPage];

        Drawable selectedDrawable = ContextCompat.getDrawable(imageSlider.getContext(), imageSlider.selectedDot);
        selectedDotView.setImageDrawable(selectedDrawable);
    }

    @Override
    public final void onPageScrollStateChanged(int scrollState) {
    }
}
