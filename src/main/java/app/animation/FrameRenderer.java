/*
 * Renders animation frames into caller-supplied bitmaps through a frame compositor, which gets
 * already-cached frames back from this renderer's FrameCache via a kind-0 FrameCallback. A failed
 * render is logged and reported as false instead of propagating.
 */
package app.animation;

import android.graphics.Bitmap;

import backend.AnimatedDrawableBackend;

import frames.BitmapFrameRenderer;
import frames.FrameCache;

import java.util.Locale;

import logging.LogPrinter;
import logging.Logger;

public final class FrameRenderer implements BitmapFrameRenderer {
   public final FrameCache cache;
   public AnimatedDrawableBackend backend;
   public final boolean preloadFrames;
   public final FrameCallback frameCallback;
   public com.facebook.imagepipeline.animated.impl.a_2 renderer;

   public FrameRenderer(FrameCache cache, AnimatedDrawableBackend backend, boolean preloadFrames) {
      this.cache = cache;
      this.backend = backend;
      this.preloadFrames = preloadFrames;
      // Must be built before the compositor below, which receives it; kind 0 makes its lookups go
      // to this.cache.
      this.frameCallback = new FrameCallback(0, this);
      this.renderer = new com.facebook.imagepipeline.animated.impl.a_2(backend, preloadFrames, this.frameCallback);
   }

   public final boolean renderFrame(int frameNumber, Bitmap bitmap) {
      try {
         this.renderer.d(frameNumber, bitmap);
         return true;
      } catch (IllegalStateException e) {
         Object[] args = {frameNumber};
         if (Logger.instance.isLoggable(6)) {
            LogPrinter.println(6, FrameRenderer.class.getSimpleName(),
                    String.format((Locale) null, "Rendering of frame unsuccessful. Frame number: %d", args), e);
         }
         return false;
      }
   }
}
