/*
 * Drives ripple drawing from a ValueAnimator. For kind 1, each frame's animated float becomes the
 * CircleRipple radius, and the auxiliary View is invalidated so the new radius is redrawn. Any
 * other kind uses the auxiliary ArgbEvaluator to blend from colour 0 toward the RoundRectRipple's
 * colorEnd, storing the result in circleColor.
 */
package app.animation;

import ripple.CircleRipple;
import ripple.RoundRectRipple;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.view.View;

public final class ValueUpdateListener implements ValueAnimator.AnimatorUpdateListener {
	public final int kind;
	public final Object ripple;
	public final Object auxiliary;

	public ValueUpdateListener(Object ripple, int kind, Object auxiliary) {
		this.kind = kind;
		this.ripple = ripple;
		this.auxiliary = auxiliary;
	}

	@Override
	public final void onAnimationUpdate(ValueAnimator animation) {
		int kind = this.kind;
		Object obj = this.auxiliary;
		Object obj2 = this.ripple;
		switch (kind) {
			case 1:
				float floatValue = ((Float) animation.getAnimatedValue()).floatValue();
				((CircleRipple) obj2).radius = floatValue;
				((View) obj).invalidate();
				break;
			default:
				float floatValue2 = ((Float) animation.getAnimatedValue()).floatValue();
				RoundRectRipple roundRectRipple = (RoundRectRipple) obj2;
				ArgbEvaluator argbEvaluator = (ArgbEvaluator) obj;
				// The start colour is 0, so at fraction 0 circleColor becomes 0 and at fraction 1
				// it equals colorEnd.
				Integer startValue = 0;
				Integer endValue = roundRectRipple.colorEnd;
				roundRectRipple.circleColor = ((Integer) argbEvaluator.evaluate(floatValue2, startValue, endValue)).intValue();
				break;
		}
	}
}
