/* Stand-in for ImageSlideshow (com.github.denzcoskun:ImageSlideshow, JitPack only, not served by the Maven
 * registry): the paywall's image carousel. Called members only; the dots follow the tree's copy of the library's
 * page listener (app.ui.listeners.ImageSliderPageListener), which reads the fields A, B, H and I. */
package com.denzcoskun.imageslider.models;

public final class SlideModel {
    private final int imagePath;

    public SlideModel(int imagePath) {
        this.imagePath = imagePath;
    }

    public int getImagePath() {
        return imagePath;
    }
}
