package app.animation;

import animated.AnimationInformation;

import backend.AnimatedDrawableBackend;

import util.Preconditions;

/**
 * Adapts an AnimatedDrawableBackend to AnimationInformation. Every value is read from the backend
 * on each call, so results follow any change to it.
 */
public final class AnimatedImageInfo implements AnimationInformation {
   public final AnimatedDrawableBackend backend;

   public AnimatedImageInfo(AnimatedDrawableBackend backend) {
      Preconditions.checkNotNull("animatedDrawableBackend", backend);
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
      // There is no bounds check, so a frame number outside the array throws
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
