/*
 * Compositor callback whose behaviour is chosen by kind: kind 0 treats owner as a FrameRenderer
 * and serves frame bitmaps from its cache; other kinds supply no bitmap.
 */
package app.animation;

import android.graphics.Bitmap;

import backend.CompositorCallback;

import references.Tracker;

public final class FrameCallback implements CompositorCallback {
   public final int kind;
   public final Object owner;

   public FrameCallback(int kind, Object owner) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final Tracker getFrameBitmap(int frameNumber) {
      switch (this.kind) {
         case 0:
            return ((FrameRenderer) this.owner).cache.getCachedFrame(frameNumber);
         default:
            return null;
      }
   }

   @Override
   public final void onFrameRendered(Bitmap bitmap) {
   }
}
