/*
 * Receives image lifecycle callbacks (intermediate and final image set, submit, release, failure),
 * visibility changes and draw notifications, and holds the Clock and s5.Config passed at
 * construction. Each image and visibility callback reads the clock through now() before anything
 * else; draw notifications are ignored.
 */
package app.io;

import a7.ImageData;

import d.Extras;

import java.io.Closeable;

import k.Options;

import l5.Clock;

import m6.BaseListener;

import y5.OnDrawListener;

public final class StubFileWriter extends BaseListener implements Closeable, OnDrawListener {
    public final s5.Config config;
    public final Clock manager;

    public StubFileWriter(Clock manager, Options options, s5.Config config) {
        super();
        this.manager = manager;
        this.config = config;
    }

    @Override
    public void onIntermediateImageSet(String key, ImageData encodedImage) {
        manager.now();
        throw null;
    }

    @Override
    public void onFinalImageSet(String key, ImageData encodedImage, Extras keyFactory) {
        manager.now();
        throw null;
    }

    @Override
    public void onSubmit(String key, Object resource, Extras keyFactory) {
        manager.now();
        throw null;
    }

    @Override
    public void onRelease(String key, Extras keyFactory) {
        manager.now();
        throw null;
    }

    @Override
    public void onFailure(String key, Throwable throwable, Extras keyFactory) {
        manager.now();
        throw null;
    }

    /**
     * The start flag only picks a branch; both branches read the clock the same way.
     */
    @Override
    public void onVisibilityChanged(boolean start) {
        Clock manager = this.manager;
        if (start) {
            manager.now();
            throw null;
        }
        manager.now();
        throw null;
    }

    /**
     * Draw notifications need no handling, so the body is empty.
     */
    @Override
    public void onDraw() {
    }

    @Override
    public void close() {
        throw null;
    }

}
