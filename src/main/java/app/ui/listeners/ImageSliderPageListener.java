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
    public final void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public final void onPageSelected(int i) {
        ImageSlider imageSlider = this.slider;
        imageSlider.B = i;
        ImageView[] imageViewArr = imageSlider.A;
        for (ImageView imageView : imageViewArr) {
            Drawable drawable = ContextCompat.getDrawable(imageSlider.getContext(), imageSlider.I);
            imageView.setImageDrawable(drawable);
        }

        ImageView[] imageViewArr2 = imageSlider.A;
        // Throws if the page index exceeds the number of indicator views.
        ImageView imageView2 = imageViewArr2[i];

        Drawable selectedDrawable = ContextCompat.getDrawable(imageSlider.getContext(), imageSlider.H);
        imageView2.setImageDrawable(selectedDrawable);

        imageSlider.getClass();
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }
}
