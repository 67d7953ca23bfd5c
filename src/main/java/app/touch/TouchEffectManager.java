/*
 * Lazily creates one TouchEffectManager and, on first creation, fills the static state it shares:
 * an empty cache map and a TouchEffectsHandler built from an IncludedLayouts carrying the ripple
 * effect type and a Position. The instance itself holds no fields; all state lives in the static
 * fields.
 */
package app.touch;

import com.lky.toucheffectsmodule.types.TouchEffectsWholeType;

import java.util.HashMap;

import app.query.IncludedLayouts;

import compat.Position;

import handler.TouchEffectsHandler;

public final class TouchEffectManager {

    public static volatile TouchEffectManager instance;
    public static TouchEffectsWholeType effectType;
    public static HashMap cache;
    public static TouchEffectsHandler viewAttachment;
    public static Position rippleConfig;
    public static TouchEffectsWholeType defaultType;
    public static final HashMap listeners = new HashMap<>();

    /**
     * Every call resets effectType to RIPPLE and creates rippleConfig only while it is null. The
     * volatile instance, checked again under the class lock, lets only the first thread through
     * build the cache and handler.
     */
    public static TouchEffectManager getInstance() {
        effectType = TouchEffectsWholeType.RIPPLE;
        if (rippleConfig == null) {
            Position position = new Position();
            // Both coordinates get the same fixed value.
            position.x = 1023410176;
            position.y = 1023410176;
            rippleConfig = position;
        }

        if (instance == null) {
            synchronized (TouchEffectManager.class) {
                if (instance == null) {
                    TouchEffectManager manager = new TouchEffectManager();
                    cache = new HashMap<>();
                    IncludedLayouts layouts = new IncludedLayouts(0, 0, 0);
                    layouts.viewTypes = effectType;
                    layouts.rippleConfig = rippleConfig;
                    viewAttachment = new TouchEffectsHandler(layouts);
                    instance = manager;
                }
            }
        }

        return instance;
    }
}
