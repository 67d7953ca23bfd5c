/*
 * Measures and positions a card dialog's title, content and up to three buttons, reading every
 * size and child view from the shared CardDialog. onMeasure runs first: it sizes the title,
 * content and buttons inside the container's insets, decides whether the buttons fit on one row,
 * stores that in dialog.stacked, and then remeasures the content to the exact space left. onLayout
 * then puts the title at the top, the button rows at the bottom working upwards, and the content
 * in between. When rtl is set, the title and single-row buttons are mirrored.
 * onRtlPropertiesChanged keeps rtl and the text direction of the title and buttons in step with
 * the layout direction.
 */
package core;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;

public final class DialogCardLayout extends CardView {
	
	public final CardDialog dialog;
	
	public final Paint strokePaint;
	
	/**
	 * True when the resolved layout direction is right-to-left; only onRtlPropertiesChanged sets
	 * it, and onLayout reads it to mirror the title and single-row buttons.
	 */
	public boolean rtl = false;
	
	@SuppressWarnings({"AssignmentToMethodParameter", "CallToSuperConstructor", "ThisEscapedInObjectConstruction"})
	public DialogCardLayout(final CardDialog dialog, final FragmentActivity context) {
		super(context, null);
		this.dialog = dialog;
		
		strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		strokePaint.setStyle(Paint.Style.STROKE);
		
		// A ViewGroup skips its own drawing by default; clearing the flag makes draw run for this
		// view too.
		setWillNotDraw(false);
	}
	
	@Override
	public final void draw(final Canvas canvas) {
		super.draw(canvas);
	}
	
	@SuppressWarnings({"BooleanParameter", "AssignmentToMethodParameter", "OverlyLongMethod", "OverlyNestedMethod", "OverlyComplexMethod"})
	@Override
	public final void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {
		// Coordinates are local to this view, so r - l is its width; e.g. l 0, r 400 and padding
		// 16 give an item box from 16 to 384.
		final int itemLeft = getPaddingLeft();
		int itemTop = getPaddingTop();
		final int itemRight = r - l - getPaddingRight();
		int itemBottom = b - t - getPaddingBottom();
		
		// The title hugs the right edge in rtl and the left edge otherwise; itemTop then moves
		// below it so the content starts under the title.
		if (this.dialog.titleView.getVisibility() == View.VISIBLE) {
			if (rtl) {
				this.dialog.titleView.layout(itemRight - this.dialog.titleView.getMeasuredWidth(), itemTop, itemRight,
						itemTop + this.dialog.titleView.getMeasuredHeight());
			} else {
				this.dialog.titleView.layout(itemLeft, itemTop, itemLeft + this.dialog.titleView.getMeasuredWidth(),
						itemTop + this.dialog.titleView.getMeasuredHeight());
			}
			itemTop += this.dialog.titleView.getMeasuredHeight();
		}
		
		// A buttonSpacing gap is kept under the lowest button row, matching the buttonSpacing that
		// onMeasure adds to the height whenever a button is visible.
		final boolean hasButtons = (this.dialog.neutralView.getVisibility() == View.VISIBLE || this.dialog.negativeView.getVisibility() == View.VISIBLE ||
				this.dialog.positiveView.getVisibility() == View.VISIBLE);
		if (hasButtons) {
			itemBottom -= this.dialog.buttonSpacing;
		}
		// Each button is buttonHeight tall and centred in a row of rowHeight; e.g. rowHeight 52
		// and buttonHeight 36 leave 8 pixels above and below.
		final int rowInnerVerticalPadding = (this.dialog.rowHeight - this.dialog.buttonHeight) / 2;
		if (hasButtons) {
			// Stacked mode gives each visible button its own right-aligned row in both directions,
			// built from the bottom up: neutral lowest, then negative, then positive on top, with
			// itemBottom rising one row per button.
			if (this.dialog.stacked) {
				if (this.dialog.neutralView.getVisibility() == View.VISIBLE) {
					this.dialog.neutralView.layout(itemRight - this.dialog.buttonSideMargin - this.dialog.neutralView.getMeasuredWidth(), itemBottom -
							this.dialog.rowHeight + rowInnerVerticalPadding, itemRight - this.dialog.buttonSideMargin, itemBottom -
							rowInnerVerticalPadding);
					itemBottom -= this.dialog.rowHeight;
				}
				if (this.dialog.negativeView.getVisibility() == View.VISIBLE) {
					this.dialog.negativeView.layout(itemRight - this.dialog.buttonSideMargin - this.dialog.negativeView.getMeasuredWidth(), itemBottom -
							this.dialog.rowHeight + rowInnerVerticalPadding, itemRight - this.dialog.buttonSideMargin, itemBottom -
							rowInnerVerticalPadding);
					itemBottom -= this.dialog.rowHeight;
				}
				if (this.dialog.positiveView.getVisibility() == View.VISIBLE) {
					this.dialog.positiveView.layout(itemRight - this.dialog.buttonSideMargin - this.dialog.positiveView.getMeasuredWidth(), itemBottom -
							this.dialog.rowHeight + rowInnerVerticalPadding, itemRight - this.dialog.buttonSideMargin, itemBottom -
							rowInnerVerticalPadding);
					itemBottom -= this.dialog.rowHeight;
				}
			} else {
				// In a single row, positive and negative pack together from one side with
				// buttonSpacing between them, and neutral sits alone at the opposite side.
				final int topButtonLeftX = itemLeft + this.dialog.buttonSideMargin;
				int buttonRightX = itemRight - this.dialog.buttonSideMargin;
				final int rowYTop = itemBottom - this.dialog.rowHeight + rowInnerVerticalPadding;
				final int rowYBottom = itemBottom - rowInnerVerticalPadding;
				// In rtl, positive starts at the left margin, negative follows to its right, and
				// neutral is pinned to the right margin.
				if (rtl) {
					int buttonLeftX = topButtonLeftX;
					if (this.dialog.positiveView.getVisibility() == View.VISIBLE) {
						this.dialog.positiveView.layout(buttonLeftX, rowYTop, buttonLeftX + this.dialog.positiveView.getMeasuredWidth(), rowYBottom);
						buttonLeftX += this.dialog.positiveView.getMeasuredWidth() + this.dialog.buttonSpacing;
					}
					if (this.dialog.negativeView.getVisibility() == View.VISIBLE) {
						this.dialog.negativeView.layout(buttonLeftX, rowYTop, buttonLeftX + this.dialog.negativeView.getMeasuredWidth(), rowYBottom);
					}
					if (this.dialog.neutralView.getVisibility() == View.VISIBLE) {
						this.dialog.neutralView.layout(buttonRightX - this.dialog.neutralView.getMeasuredWidth(), rowYTop, buttonRightX, rowYBottom);
					}
				} else {
					// Example: itemRight 384, margin 8, positive width 80 and spacing 8 put
					// positive at 296 to 376; buttonRightX drops to 288, the right edge of
					// negative.
					if (this.dialog.positiveView.getVisibility() == View.VISIBLE) {
						this.dialog.positiveView.layout(buttonRightX - this.dialog.positiveView.getMeasuredWidth(), rowYTop, buttonRightX, rowYBottom);
						buttonRightX -= this.dialog.positiveView.getMeasuredWidth() + this.dialog.buttonSpacing;
					}
					if (this.dialog.negativeView.getVisibility() == View.VISIBLE) {
						this.dialog.negativeView.layout(buttonRightX - this.dialog.negativeView.getMeasuredWidth(), rowYTop, buttonRightX, rowYBottom);
					}
					if (this.dialog.neutralView.getVisibility() == View.VISIBLE) {
						this.dialog.neutralView.layout(topButtonLeftX, rowYTop, topButtonLeftX + this.dialog.neutralView.getMeasuredWidth(), rowYBottom);
					}
				}
				// The shared row takes up a single rowHeight, however many buttons it holds.
				itemBottom -= this.dialog.rowHeight;
			}
		}
		
		strokePaint.getStrokeWidth();
		
		// The content fills whatever is left between the title and the button rows; onMeasure
		// already measured it to exactly that height.
		if (this.dialog.contentView != null) {
			this.dialog.contentView.layout(itemLeft, itemTop, itemRight, itemBottom);
		}
	}
	
	@SuppressWarnings({"AssignmentToMethodParameter", "OverlyLongMethod", "OverlyComplexMethod"})
	@Override
	public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
		// Only the sizes of the incoming specs are used; their modes are ignored.
		final int ownWidth = MeasureSpec.getSize(widthMeasureSpec);
		final int ownHeight = MeasureSpec.getSize(heightMeasureSpec);
		
		// Each side uses the larger of the dialog's minimum inset and the container's padding on
		// that side; e.g. width 1080, minHorizontalInset 48 and paddings 32 and 64 leave 1080 - 48
		// - 64 = 968.
		final int minHorizontalBounds = Math.max(dialog.minHorizontalInset, dialog.container.getPaddingLeft());
		final int maxHorizontalBounds = Math.max(dialog.minHorizontalInset, dialog.container.getPaddingRight());
		final int minVerticalBounds = Math.max(dialog.minVerticalInset, dialog.container.getPaddingTop());
		final int maxVerticalBounds = Math.max(dialog.minVerticalInset, dialog.container.getPaddingBottom());
		
		final int maxWidth;
		int width = ownWidth - minHorizontalBounds - maxHorizontalBounds;
		// A maxWidth or maxHeight of zero or less applies no cap.
		if (dialog.maxWidth > 0) {
			width = Math.min(width, dialog.maxWidth);
		}
		maxWidth = width;
		
		final int maxHeight;
		int height = ownHeight - minVerticalBounds - maxVerticalBounds;
		if (dialog.maxHeight > 0) {
			height = Math.min(height, dialog.maxHeight);
		}
		maxHeight = height;
		
		// dialog.width and dialog.height may be MATCH_PARENT (take the whole available size),
		// WRAP_CONTENT (sized from the children below) or a fixed size that is used as it stands.
		int specWidth = dialog.width;
		if (specWidth == ViewGroup.LayoutParams.MATCH_PARENT) {
			specWidth = maxWidth;
		}
		int specHeight = dialog.height;
		if (specHeight == ViewGroup.LayoutParams.MATCH_PARENT) {
			specHeight = maxHeight;
		}
		
		final int titleViewWidth;
		final int titleViewHeight;
		if (dialog.titleView.getVisibility() == View.VISIBLE) {
			// The title may use up to the full available width, or the fixed width if one is
			// given, and up to the full available height.
			final int titleViewSpecHeight = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
			final int titleViewSpecWidth = MeasureSpec.makeMeasureSpec(specWidth == ViewGroup.LayoutParams.WRAP_CONTENT ? maxWidth : specWidth,
					MeasureSpec.AT_MOST);
			dialog.titleView.measure(titleViewSpecWidth, titleViewSpecHeight);
			titleViewWidth = dialog.titleView.getMeasuredWidth();
			titleViewHeight = dialog.titleView.getMeasuredHeight();
		} else {
			titleViewWidth = 0;
			titleViewHeight = 0;
		}
		
		final int contentViewWidth;
		final int contentViewHeight;
		// This first pass only learns the content's natural size for WRAP_CONTENT; the content is
		// measured again with exact specs at the end.
		if (dialog.contentView != null) {
			final int contentViewSpecWidth =
					MeasureSpec.makeMeasureSpec(specWidth == ViewGroup.LayoutParams.WRAP_CONTENT ? maxWidth : specWidth, MeasureSpec.AT_MOST);
			final int contentViewSpecHeight = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
			dialog.contentView.measure(contentViewSpecWidth, contentViewSpecHeight);
			contentViewWidth = dialog.contentView.getMeasuredWidth();
			contentViewHeight = dialog.contentView.getMeasuredHeight();
		} else {
			contentViewWidth = 0;
			contentViewHeight = 0;
		}
		
		int buttonsCount;
		
		final int positiveViewWidth;
		// A button is measured at its natural width with a fixed buttonHeight, then remeasured at
		// exactly minButtonWidth if it is narrower. This block also initialises buttonsCount, so
		// it must stay first.
		if (dialog.positiveView.getVisibility() == View.VISIBLE) {
			int intrinsicWidth = 0;
			final int buttonSpecWidth = MeasureSpec.makeMeasureSpec(intrinsicWidth, MeasureSpec.UNSPECIFIED);
			final int buttonSpecHeight = MeasureSpec.makeMeasureSpec(dialog.buttonHeight, MeasureSpec.EXACTLY);
			dialog.positiveView.measure(buttonSpecWidth, buttonSpecHeight);
			intrinsicWidth = dialog.positiveView.getMeasuredWidth();
			if (intrinsicWidth < dialog.minButtonWidth) {
				dialog.positiveView.measure(MeasureSpec.makeMeasureSpec(dialog.minButtonWidth, MeasureSpec.EXACTLY), buttonSpecHeight);
				intrinsicWidth = dialog.minButtonWidth;
			}
			positiveViewWidth = intrinsicWidth;
			buttonsCount = 1;
		} else {
			positiveViewWidth = 0;
			buttonsCount = 0;
		}
		
		final int negativeViewWidth;
		if (dialog.negativeView.getVisibility() == View.VISIBLE) {
			int intrinsicWidth = 0;
			final int buttonSpecWidth = MeasureSpec.makeMeasureSpec(intrinsicWidth, MeasureSpec.UNSPECIFIED);
			final int buttonSpecHeight = MeasureSpec.makeMeasureSpec(dialog.buttonHeight, MeasureSpec.EXACTLY);
			dialog.negativeView.measure(buttonSpecWidth, buttonSpecHeight);
			intrinsicWidth = dialog.negativeView.getMeasuredWidth();
			if (intrinsicWidth < dialog.minButtonWidth) {
				dialog.negativeView.measure(MeasureSpec.makeMeasureSpec(dialog.minButtonWidth, MeasureSpec.EXACTLY), buttonSpecHeight);
				intrinsicWidth = dialog.minButtonWidth;
			}
			negativeViewWidth = intrinsicWidth;
			buttonsCount++;
		} else {
			negativeViewWidth = 0;
		}
		
		final int neutralViewWidth;
		if (dialog.neutralView.getVisibility() == View.VISIBLE) {
			int intrinsicWidth = 0;
			final int buttonSpecWidth = MeasureSpec.makeMeasureSpec(intrinsicWidth, MeasureSpec.UNSPECIFIED);
			final int buttonSpecHeight = MeasureSpec.makeMeasureSpec(dialog.buttonHeight, MeasureSpec.EXACTLY);
			dialog.neutralView.measure(buttonSpecWidth, buttonSpecHeight);
			intrinsicWidth = dialog.neutralView.getMeasuredWidth();
			if (intrinsicWidth < dialog.minButtonWidth) {
				dialog.neutralView.measure(MeasureSpec.makeMeasureSpec(dialog.minButtonWidth, MeasureSpec.EXACTLY), buttonSpecHeight);
				intrinsicWidth = dialog.minButtonWidth;
			}
			neutralViewWidth = intrinsicWidth;
			buttonsCount++;
		} else {
			neutralViewWidth = 0;
		}
		
		// Example: widths 80, 90 and 70 with margin 8 and spacing 8 give 240 + 16 + 16 = 272.
		final int totalButtonsWidthWithMargins = positiveViewWidth + negativeViewWidth + neutralViewWidth + dialog.buttonSideMargin * 2 +
				dialog.buttonSpacing * Math.max(0, buttonsCount - 1);
		// WRAP_CONTENT takes the widest of the button row, content and title, capped at maxWidth;
		// a fixed width is used as it is, without the cap.
		if (specWidth == ViewGroup.LayoutParams.WRAP_CONTENT) {
			width = Math.max(totalButtonsWidthWithMargins, Math.max(contentViewWidth, titleViewWidth));
			width = Math.min(maxWidth, width);
		} else {
			width = specWidth;
		}
		// The buttons stack when one row would be wider than the final width. onLayout reads this
		// flag, so measuring must come before layout.
		dialog.stacked = totalButtonsWidthWithMargins > width;
		
		// The height is built from the chrome: a buttonSpacing gap if any button is visible, the
		// title, then one row per button when stacked or one shared row.
		height = 0;
		
		if (buttonsCount > 0) {
			height += dialog.buttonSpacing;
		}
		height += titleViewHeight;
		if (dialog.stacked) {
			height += dialog.rowHeight * buttonsCount;
		} else if (buttonsCount > 0) {
			height += dialog.rowHeight;
		}
		
		// Example: gap 8, title 60 and one row of 52 give 120; with WRAP_CONTENT a 500-high
		// content makes 620, then capped at maxHeight. A fixed height replaces the sum.
		if (specHeight == ViewGroup.LayoutParams.WRAP_CONTENT) {
			height += contentViewHeight;
			height = Math.min(maxHeight, height);
		} else {
			height = specHeight;
		}
		
		final int contentWidthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
		
		// This repeats the chrome sum from above, so the content gets exactly the height that
		// remains.
		final int contentHeight = height - (dialog.stacked ? ((buttonsCount > 0 ? dialog.buttonSpacing : 0) + titleViewHeight + dialog.rowHeight * buttonsCount) :
				((buttonsCount > 0 ? dialog.buttonSpacing : 0) + titleViewHeight + (buttonsCount > 0 ? dialog.rowHeight : 0)));
		final int contentHeightMeasureSpec = MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY);
		
		// Exact specs make the content's measured size match the box that onLayout gives it.
		if (dialog.contentView != null) {
			dialog.contentView.measure(contentWidthMeasureSpec, contentHeightMeasureSpec);
		}
		
		// width and height describe the inner box; this view's own padding is added back here, and
		// onLayout subtracts it again.
		this.setMeasuredDimension(width + this.getPaddingLeft() + this.getPaddingRight(), height + this.getPaddingTop() + this.getPaddingBottom());
	}
	
	@SuppressWarnings("AssignmentToMethodParameter")
	@Override
	public final void onRtlPropertiesChanged(final int layoutDirection) {
		// Only a real change of direction does anything: it stores rtl, forces the text direction
		// of the title and buttons to match, and requests a layout so the placements get mirrored.
		final boolean rtlNew = layoutDirection == View.LAYOUT_DIRECTION_RTL;
		if (rtl != rtlNew) {
			final int newTextDirection;
			if (rtlNew) {
				newTextDirection = TEXT_DIRECTION_RTL;
			} else {
				newTextDirection = TEXT_DIRECTION_LTR;
			}
			rtl = rtlNew;
			
			dialog.titleView.setTextDirection(newTextDirection);
			dialog.positiveView.setTextDirection(newTextDirection);
			dialog.negativeView.setTextDirection(newTextDirection);
			dialog.neutralView.setTextDirection(newTextDirection);
			
			requestLayout();
		}
	}
}
