package app.click;

import android.view.View;

import com.sybevel.alvatix.ui.moment.MomentFragment;
import com.sybevel.alvatix.ui.similar.SimilarFragment;

public final class TabClickListener implements View.OnClickListener {
	public final int kind;

	public TabClickListener(int i) {
		this.kind = i;
	}

	@Override
	public final void onClick(View v) {
		// Kinds 0 and 1 only read a fragment class's static initialPage; other kinds do nothing.
		switch (this.kind) {
			case 0:
				int i = MomentFragment.initialPage;
				break;
			case 1:
				int i2 = SimilarFragment.initialPage;
				break;
			default:
				break;
		}
	}
}
