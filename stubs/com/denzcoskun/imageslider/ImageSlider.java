/* Stand-in for ImageSlideshow (com.github.denzcoskun:ImageSlideshow, JitPack only, not served by the Maven
 * registry): the paywall's image carousel. Called members only; the dots follow the tree's copy of the library's
 * page listener (app.ui.listeners.ImageSliderPageListener), which reads the fields dots, currentPage, selectedDot
 * and unselectedDot. */
package com.denzcoskun.imageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.denzcoskun.imageslider.models.SlideModel;
import com.sybevel.alvatix.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.listeners.ImageSliderPageListener;

public final class ImageSlider extends RelativeLayout {
    /** The page dots. */
    public ImageView[] dots = new ImageView[0];
    /** The current page. */
    public int currentPage;
    /** The drawable of the selected dot. */
    public int selectedDot = R.drawable.default_selected_dot;
    /** The drawable of the other dots. */
    public int unselectedDot = R.drawable.default_unselected_dot;

    private final ViewPager viewPager;
    private final LinearLayout pageIndicator;
    private final List<SlideModel> images = new ArrayList<>();

    public ImageSlider(Context context) {
        this(context, null);
    }

    public ImageSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pageIndicator = new LinearLayout(context);
        pageIndicator.setGravity(Gravity.CENTER);
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        indicatorParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(pageIndicator, indicatorParams);
        viewPager.addOnPageChangeListener(new ImageSliderPageListener(this));
    }

    public void setImageList(List<SlideModel> imageList) {
        images.clear();
        images.addAll(imageList);
        viewPager.setAdapter(new SlideAdapter());
        pageIndicator.removeAllViews();
        dots = new ImageView[images.size()];
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new ImageView(getContext());
            dots[i].setImageResource(i == 0 ? selectedDot : unselectedDot);
            pageIndicator.addView(dots[i]);
        }
        currentPage = 0;
    }

    private final class SlideAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView image = new ImageView(container.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Each slide is drawn from its drawable resource id alone and always centre-cropped,
            // whereas the library can also load slides from image URLs, lets setImageList take a
            // scale type and can show a title on each slide.
            image.setImageResource(images.get(position).getImagePath());
            container.addView(image);
            return image;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
