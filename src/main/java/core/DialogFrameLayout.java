/*
 * Fills its parent, centres the dialog's container and turns a tap outside the container's padded
 * content into a dismissal. onMeasure passes its own specs straight to the container and onLayout
 * centres the container. onTouchEvent follows a press from down to up with the pressed flag and
 * dismisses only when both ends land outside the content and the dialog is both cancelable and
 * canceledOnTouchOutside.
 */
package core;

import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

public final class DialogFrameLayout extends FrameLayout {
	
	public final CardDialog dialog;
	
	/**
	 * Set when a press starts outside the content, cleared on up or cancel; returning true on down
	 * is what delivers the later move and up events here.
	 */
	public boolean pressed = false;
	
	@SuppressWarnings({"AssignmentToMethodParameter", "CallToSuperConstructor"})
	public DialogFrameLayout(final CardDialog dialog, final FragmentActivity context) {
		super(context);
		this.dialog = dialog;
	}
	
	@SuppressWarnings({"BooleanParameter", "AssignmentToMethodParameter", "OverlyLongMethod", "OverlyComplexMethod"})
	@Override
	public final void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {
		// Example: a frame 1080 wide with a container 900 wide gives left 90 and right 990.
		final int left = (r - l - this.dialog.container.getMeasuredWidth()) / 2;
		final int top = (b - t - this.dialog.container.getMeasuredHeight()) / 2;
		final int right = left + this.dialog.container.getMeasuredWidth();
		final int bottom = top + this.dialog.container.getMeasuredHeight();
		this.dialog.container.layout(left, top, right, bottom);
	}
	
	@SuppressWarnings("AssignmentToMethodParameter")
	@Override
	public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
		final int width = MeasureSpec.getSize(widthMeasureSpec);
		final int height = MeasureSpec.getSize(heightMeasureSpec);
		dialog.container.measure(widthMeasureSpec, heightMeasureSpec);
		this.setMeasuredDimension(width, height);
	}
	
	@Override
	public final boolean onTouchEvent(final MotionEvent event) {
		// When the frame's default touch handling consumes the event, the outside-tap logic is
		// skipped.
		if (super.onTouchEvent(event)) {
			return true;
		} else
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					if (isTouchOutsideContent(event.getX(), event.getY())) {
						pressed = true;
						return true;
					}
					return false;
				case MotionEvent.ACTION_MOVE:
					return pressed;
				case MotionEvent.ACTION_UP:
					if (pressed && isTouchOutsideContent(event.getX(), event.getY())) {
						pressed = false;
						if (dialog.cancelable && dialog.canceledOnTouchOutside) {
							dialog.dismiss();
						}
						return true;
					}
					return false;
				case MotionEvent.ACTION_CANCEL:
					pressed = false;
					return false;
				default:
					return false;
			}
	}
	
	/**
	 * The container's padding counts as outside, so a tap on its padded margin can dismiss the
	 * dialog too.
	 */
	public final boolean isTouchOutsideContent(final float x, final float y) {
		return x < dialog.container.getLeft() + dialog.container.getPaddingLeft() ||
				x > dialog.container.getRight() - dialog.container.getPaddingRight() ||
				y < dialog.container.getTop() + dialog.container.getPaddingTop() ||
				y > dialog.container.getBottom() - dialog.container.getPaddingBottom();
	}
}
