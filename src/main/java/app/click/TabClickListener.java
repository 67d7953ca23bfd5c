/*
 * Click listener whose kind picks a tab: kind 0 reads MomentFragment.initialPage, kind 1 reads
 * SimilarFragment.initialPage, and other kinds do nothing.
 */
package app.click;

import android.view.View;

import com.sybevel.alvatix.ui.moment.MomentFragment;
import com.sybevel.alvatix.ui.similar.SimilarFragment;

public final class TabClickListener implements View.OnClickListener {
	public final int kind;

	public TabClickListener(int kind) {
		this.kind = kind;
	}

	@Override
	public final void onClick(View v) {
		switch (this.kind) {
			case 0:
				int momentInitialPage = MomentFragment.initialPage;
				break;
			case 1:
				int similarInitialPage = SimilarFragment.initialPage;
				break;
			default:
				break;
		}
	}
}
