/*
 * When an animation ends, hides the dialog's container and posts the dialog's hide runnable to its
 * handler; start and repeat events are ignored.
 */
package core;

import android.view.View;
import android.view.animation.Animation;

public final class DialogAnimationListener implements Animation.AnimationListener {
	
	public final CardDialog dialog;
	
	@SuppressWarnings("AssignmentToMethodParameter")
	@Override
	public final void onAnimationStart(final Animation animation) {
	}
	
	@Override
	public final void onAnimationEnd(Animation animation) {
		// The container is hidden at once, while the hide runnable only runs later, when the
		// handler's queue reaches it.
		dialog.container.setVisibility(View.GONE);
		dialog.handler.post(dialog.hideRunnable);
	}
	
	@Override
	public final void onAnimationRepeat(final Animation animation) {
	}
	
	@SuppressWarnings("AssignmentToMethodParameter")
	public DialogAnimationListener(final CardDialog dialog) {
		this.dialog = dialog;
	}
}
