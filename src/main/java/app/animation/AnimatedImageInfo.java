/*
 * Exposes an animated drawable backend through the AnimationInformation interface: frame count,
 * loop count and pixel size come from the backend's image, while per-frame and total durations
 * come from values held on the backend itself.
 */
package app.animation;

import animated.AnimationInformation;

import backend.AnimatedDrawableBackend;

import kotlin.jvm.internal.Intrinsics;

public final class AnimatedImageInfo implements AnimationInformation {
   public final AnimatedDrawableBackend backend;

   public AnimatedImageInfo(AnimatedDrawableBackend backend) {
      // Fails fast on a null backend, so each getter can dereference it without checks.
      Intrinsics.checkNotNull(backend, "animatedDrawableBackend");
      this.backend = backend;
   }

   @Override
   public final int getFrameCount() {
      return this.backend.image.getFrameCount();
   }

   @Override
   public final int getLoopCount() {
      return this.backend.image.getLoopCount();
   }

   @Override
   public final int getFrameDuration(int frameNumber) {
      // No bounds check here; an index outside frameDurations throws
      // ArrayIndexOutOfBoundsException.
      return this.backend.frameDurations[frameNumber];
   }

   @Override
   public final int getTotalDuration() {
      return this.backend.totalDuration;
   }

   public final int getHeight() {
      return this.backend.image.getHeight();
   }

   public final int getWidth() {
      return this.backend.image.getWidth();
   }
}
