/*
 * Builds a MaterialButton's background as a ripple over an inset pair of shape layers, and keeps
 * that stack in step with the public fields callers set: insets, stroke, tint, ripple color,
 * shape, elevation and checkable. updateBackground constructs the stack and stores its outer
 * LayerDrawable. getMaterialShapeDrawable and getRippleLayer find layers in that stack by fixed
 * indexes, so both return null until updateBackground has run. setShapeAppearance and updateInsets
 * either rebuild through updateBackground or edit the existing layers, and updateTint restyles the
 * existing strokes in place.
 */
package app.material.button;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;

import com.google.android.material.button.MaterialButton;
import com.sybevel.alvatix.R;

import java.util.WeakHashMap;

import compat.ViewHelper;

import ripple.CompatRippleDrawable;
import ripple.RippleColors;
import ripple.RippleState;

import shape.ShapeAppearance;
import shape.ShapeState;
import shape.ShapeableLayer;
import shape.ShapedDrawable;

import tint.TintHelper;

public final class ButtonHelper {
    /**
     * Fixed at true, so updateBackground builds the platform RippleDrawable stack and
     * getMaterialShapeDrawable unwraps its InsetDrawable.
     */
    public static final boolean LOLLIPOP_OR_LATER = true;
    /**
     * True on API level 22 and below, where setShapeAppearance rebuilds the whole background
     * instead of editing the existing layers.
     */
    public static final boolean PRE_LOLLIPOP_MR1 = Build.VERSION.SDK_INT <= 22;
    /**
     * When set, updateInsets and setShapeAppearance keep the current background rather than
     * calling updateBackground.
     */
    public boolean pressedStateChecked = false;
    public boolean backgroundOverwritten = false;
    public boolean isFirstRun = false;
    /**
     * Pixel insets given to the InsetDrawable around the shape layers; updateInsets keeps top and
     * bottom in step with the padding.
     */
    public int insetBottom;
    public int insetRight;
    public int insetTop;
    public int insetLeft;
    public int strokeWidth;
    public int cornerRadius;
    public PorterDuff.Mode tintMode;
    public ColorStateList backgroundTint;
    public ColorStateList strokeColor;
    public ColorStateList rippleColor;
    /**
     * Mask layer of the ripple, replaced on every rebuild.
     */
    public Drawable rippleDrawable;
    /**
     * When true, the surface layer's stroke takes the colorSurface lookup; when false, its stroke
     * color is 0.
     */
    public boolean checkable = false;
    /**
     * Outer drawable of the last built stack; it is null before the first updateBackground, which
     * both lookup methods check.
     */
    public LayerDrawable layerDrawable;
    /**
     * Elevation applied to the fill layer after each rebuild.
     */
    public int elevation;
    public final MaterialButton button;
    public boolean supportsRipple = true;
    public ShapeAppearance shapeAppearance;

    public ButtonHelper(MaterialButton materialButton, ShapeAppearance shapeAppearanceModel) {
        this.button = materialButton;
        this.shapeAppearance = shapeAppearanceModel;
    }

    /**
     * The RippleDrawable stack has two layers, content then mask, so index 1 is returned; a third
     * layer, when present, is taken instead. Returns null when no stack exists or it has a single
     * layer.
     */
    public ShapeableLayer getRippleLayer() {
        LayerDrawable stateListDrawable = this.layerDrawable;
        if (stateListDrawable != null && stateListDrawable.getNumberOfLayers() > 1) {
            return this.layerDrawable.getNumberOfLayers() > 2
                    ? (ShapeableLayer) this.layerDrawable.getDrawable(2)
                    : (ShapeableLayer) this.layerDrawable.getDrawable(1);
        }
        return null;
    }

    /**
     * Layer 0 is an InsetDrawable wrapping the two-layer LayerDrawable {surface stroke shape,
     * filled background}. A state of true selects index 0, the surface stroke shape, and false
     * selects index 1, the tinted fill. Returns null before the first build.
     */
    public ShapedDrawable getMaterialShapeDrawable(boolean state) {
        LayerDrawable layerDrawable = this.layerDrawable;
        if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 0) {
            if (LOLLIPOP_OR_LATER) {
                return (ShapedDrawable) ((LayerDrawable) ((InsetDrawable) this.layerDrawable.getDrawable(0)).getDrawable()).getDrawable(
                        !state ? 1 : 0);
            } else {
                return (ShapedDrawable) this.layerDrawable.getDrawable(
                        !state ? 1 : 0);
            }
        }
        return null;
    }

    public void setShapeAppearance(ShapeAppearance shapeAppearanceModel) {
        this.shapeAppearance = shapeAppearanceModel;
        // Assigning a new background can change the view's padding, so the four relative paddings
        // are read first and restored after the rebuild.
        if (PRE_LOLLIPOP_MR1 && !this.pressedStateChecked) {
            WeakHashMap weakHashMap = ViewHelper.viewMap;
            MaterialButton materialButton = this.button;
            int paddingStart = materialButton.getPaddingStart();
            int paddingTop = materialButton.getPaddingTop();
            int paddingEnd = materialButton.getPaddingEnd();
            int paddingBottom = materialButton.getPaddingBottom();
            this.updateBackground();
            materialButton.setPaddingRelative(paddingStart, paddingTop, paddingEnd, paddingBottom);
        } else {
            // Otherwise the new shape is pushed into each existing layer; every lookup is
            // null-checked because the stack may not be built yet.
            if (this.getMaterialShapeDrawable(false) != null) {
                this.getMaterialShapeDrawable(false).setShapeAppearanceModel(shapeAppearanceModel);
            }
            if (this.getMaterialShapeDrawable(true) != null) {
                this.getMaterialShapeDrawable(true).setShapeAppearanceModel(shapeAppearanceModel);
            }
            if (this.getRippleLayer() != null) {
                this.getRippleLayer().setShapeAppearanceModel(shapeAppearanceModel);
            }
        }
    }

    /**
     * i and i2 are the new top and bottom insets. Padding shifts by the change in each inset: with
     * insetTop 6, a new i of 10 and paddingTop 12, the top padding becomes 12 + 10 - 6 = 16.
     * Padding is read before the rebuild, so any padding change from the new background is
     * overwritten.
     */
    public void updateInsets(int i, int i2) {
        WeakHashMap weakHashMap = ViewHelper.viewMap;
        MaterialButton materialButton = this.button;
        int paddingStart = materialButton.getPaddingStart();
        int paddingTop = materialButton.getPaddingTop();
        int paddingEnd = materialButton.getPaddingEnd();
        int paddingBottom = materialButton.getPaddingBottom();
        int i3 = this.insetTop;
        int i4 = this.insetBottom;
        // The new insets must be stored before updateBackground, which reads them into the
        // InsetDrawable.
        this.insetBottom = i2;
        this.insetTop = i;
        if (!this.pressedStateChecked) {
            updateBackground();
        }
        materialButton.setPaddingRelative(
                paddingStart, paddingTop + i - i3, paddingEnd, paddingBottom + i2 - i4);
    }

    /**
     * Rebuilds the whole stack from the current fields and installs it; the old layer objects are
     * dropped, so anything set directly on them is lost.
     */
    public void updateBackground() {
        ShapedDrawable background = new ShapedDrawable(this.shapeAppearance);
        MaterialButton materialButton = this.button;
        background.attachContext(materialButton.getContext());
        // The fill takes backgroundTint, and tintMode only when it is non-null, so a null mode
        // leaves the drawable's own mode.
        TintHelper.setTintList(background, this.backgroundTint);
        PorterDuff.Mode mode = this.tintMode;
        if (mode != null) {
            TintHelper.setTintMode(background, mode);
        }
        background.state.strokeWidth = this.strokeWidth;
        background.invalidateSelf();
        ColorStateList colorStateList = this.strokeColor;
        ShapeState state = background.state;
        // Stroke colors are compared by reference; onStateChange runs only on a change, so the new
        // list is resolved against the current drawable state.
        if (state.strokeColor != colorStateList) {
            state.strokeColor = colorStateList;
            background.onStateChange(background.getState());
        }
        // The second layer has a fully transparent fill (tint 0) and draws only a stroke of the
        // same width.
        ShapedDrawable shapeDrawable = new ShapedDrawable(this.shapeAppearance);
        shapeDrawable.setTint(0);
        int i = this.strokeWidth;
        // For checkable buttons the stroke color is the value c_2.E returns for the button and
        // R.attr.colorSurface; otherwise it is 0.
        int surfaceColor = this.checkable
                ? com.bumptech.glide.c_2.E(
                materialButton, R.attr.colorSurface)
                : 0;
        shapeDrawable.state.strokeWidth = i;
        shapeDrawable.invalidateSelf();
        ColorStateList valueOf = ColorStateList.valueOf(surfaceColor);
        ShapeState shapeState = shapeDrawable.state;
        if (shapeState.strokeColor != valueOf) {
            shapeState.strokeColor = valueOf;
            shapeDrawable.onStateChange(shapeDrawable.getState());
        }
        Drawable drawable;
        if (LOLLIPOP_OR_LATER) {
            // Mask tinted -1, all ARGB bits set, so the mask is fully opaque and the ripple is
            // clipped to the shape outline.
            this.rippleDrawable = new ShapedDrawable(this.shapeAppearance);
            TintHelper.setTint(this.rippleDrawable, -1);
            ColorStateList rippleColors = RippleColors.toRippleColor(this.rippleColor);
            // The surface stroke layer is drawn first and the fill on top of it;
            // getMaterialShapeDrawable depends on this order.
            LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{shapeDrawable, background});
            RippleDrawable rippleBackground = new RippleDrawable(rippleColors, new InsetDrawable(
                    layerDrawable,
                    this.insetLeft,
                    this.insetTop,
                    this.insetRight,
                    this.insetBottom),
                    this.rippleDrawable);
            // RippleDrawable is itself a LayerDrawable, so it serves as the stored stack, with the
            // inset content at layer 0 and the mask at layer 1.
            this.layerDrawable = rippleBackground;
            drawable = rippleBackground;
        } else {
            ShapedDrawable shapeDrawable2 = new ShapedDrawable(this.shapeAppearance);
            RippleState rippleState = new RippleState();
            rippleState.shapeDrawable = shapeDrawable2;
            rippleState.active = false;
            this.rippleDrawable = new CompatRippleDrawable(rippleState);
            TintHelper.setTintList(this.rippleDrawable, RippleColors.toRippleColor(this.rippleColor));
            LayerDrawable layerDrawable2 = new LayerDrawable(
                    new Drawable[]{shapeDrawable, background, this.rippleDrawable});
            this.layerDrawable = layerDrawable2;
            drawable = new InsetDrawable(
                    layerDrawable2,
                    this.insetLeft,
                    this.insetTop,
                    this.insetRight,
                    this.insetBottom);
        }
        // After installing, elevation and the button's current drawable state go to the fill, so
        // it matches a pressed or disabled button at once.
        materialButton.setInternalBackground(drawable);
        ShapedDrawable materialShapeDrawable = this.getMaterialShapeDrawable(false);
        if (materialShapeDrawable != null) {
            materialShapeDrawable.setElevation(this.elevation);
            materialShapeDrawable.setState(materialButton.getDrawableState());
        }
    }

    /**
     * Reapplies stroke width and colors to the existing layers without rebuilding. Does nothing
     * before the first build, and the surface layer is only touched when the fill layer exists.
     */
    public void updateTint() {
        ShapedDrawable materialShapeDrawable = this.getMaterialShapeDrawable(false);
        ShapedDrawable materialShapeDrawable2 = this.getMaterialShapeDrawable(true);
        if (materialShapeDrawable != null) {
            int i = this.strokeWidth;
            ColorStateList colorStateList = this.strokeColor;
            materialShapeDrawable.state.strokeWidth = i;
            materialShapeDrawable.invalidateSelf();
            ShapeState state = materialShapeDrawable.state;
            if (state.strokeColor != colorStateList) {
                state.strokeColor = colorStateList;
                materialShapeDrawable.onStateChange(materialShapeDrawable.getState());
            }
            if (materialShapeDrawable2 != null) {
                int i2 = this.strokeWidth;
                int surfaceColor = this.checkable
                        ? com.bumptech.glide.c_2.E(this.button, R.attr.colorSurface)
                        : 0;
                materialShapeDrawable2.state.strokeWidth = i2;
                materialShapeDrawable2.invalidateSelf();
                ColorStateList valueOf = ColorStateList.valueOf(surfaceColor);
                ShapeState shapeState = materialShapeDrawable2.state;
                if (shapeState.strokeColor != valueOf) {
                    shapeState.strokeColor = valueOf;
                    materialShapeDrawable2.onStateChange(materialShapeDrawable2.getState());
                }
            }
        }
    }

}
