/*
 * Radio button that can tint itself with colours taken from the theme. The constructor wraps the
 * context with the Material radio button style. It applies an explicit tint from attribute index 0
 * if one is present, and reads the useMaterialThemeColors flag from index 1. When that flag is on
 * and no tint is set by attach time, a four-state tint list is built from the theme colours and
 * applied. That list is built once and then cached.
 */
package widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.sybevel.alvatix.R;

import checks.Preconditions;
import compat.CompoundButtonCompat;
import materialtheme.ThemeEnforcement;
import app.attrs.AttrIds;
import themes.ThemeUtils;

public final class MaterialRadioButton extends AppCompatRadioButton {
    /**
     * Rows pair with the colours array by index: enabled and checked, enabled and unchecked,
     * disabled and checked, disabled and unchecked; a negated attribute means that state is
     * absent.
     */
    public static final int[][] STATE_SETS = {new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}};
    public ColorStateList materialTintList;
    public boolean useMaterialThemeColors;

    public MaterialRadioButton(Context context, AttributeSet attributeSet) {
        super(ThemeEnforcement.wrap(context, attributeSet, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton), attributeSet, R.attr.radioButtonStyle);
        Context themedContext = getContext();
        TypedArray obtainStyledAttributes = ThemeUtils.obtainStyledAttributes(themedContext, attributeSet, AttrIds.attrsChip, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton);
        if (obtainStyledAttributes.hasValue(0)) {
            CompoundButtonCompat.setTintList(this, Preconditions.getColorStateList(themedContext, obtainStyledAttributes, 0));
        }
        this.useMaterialThemeColors = obtainStyledAttributes.getBoolean(1, false);
        // The TypedArray must not be read after recycle, so both values are taken before this
        // point.
        obtainStyledAttributes.recycle();
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // The list is built on the first request and the same object is returned on every later
        // call.
        if (this.materialTintList == null) {
            int i = R.attr.colorControlActivated;
            int colorControlActivated = com.bumptech.glide.c_2.E(this, i);
            int colorOnSurface = com.bumptech.glide.c_2.E(this, R.attr.colorOnSurface);
            int colorSurface = com.bumptech.glide.c_2.E(this, R.attr.colorSurface);
            int[] colors = new int[4];
            // Factors per state follow the STATE_SETS order: 1.0 with colorControlActivated for
            // enabled and checked, 0.54 with colorOnSurface for enabled and unchecked, and 0.38
            // for both disabled rows.
            colors[0] = com.bumptech.glide.c_2.Q(colorSurface, 1.0f, colorControlActivated);
            colors[1] = com.bumptech.glide.c_2.Q(colorSurface, 0.54f, colorOnSurface);
            colors[2] = com.bumptech.glide.c_2.Q(colorSurface, 0.38f, colorOnSurface);
            colors[3] = com.bumptech.glide.c_2.Q(colorSurface, 0.38f, colorOnSurface);
            this.materialTintList = new ColorStateList(STATE_SETS, colors);
        }
        return this.materialTintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Theme colours are applied only when no tint is set, so a tint that came from attribute
        // index 0 takes precedence.
        if (this.useMaterialThemeColors && CompoundButtonCompat.getTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean z) {
        this.useMaterialThemeColors = z;
        if (z) {
            CompoundButtonCompat.setTintList(this, getMaterialThemeColorsTintList());
        } else {
            // Turning the flag off clears any tint, including one that was set from the
            // attributes.
            CompoundButtonCompat.setTintList(this, null);
        }
    }
}
