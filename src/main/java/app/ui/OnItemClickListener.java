/*
 * Callback that ClickHandler's mode 0 invokes with the clicked view and stored position.
 */
package app.ui;

import android.view.View;

public interface OnItemClickListener {
	
	public void onItemClick(View v, int position);
}
