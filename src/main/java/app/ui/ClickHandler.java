package app.ui;

import android.view.View;

public final class ClickHandler implements View.OnClickListener {

    public final int mode;
    public final Object target;
    public final int position;

    public ClickHandler(Object target, int position, int mode) {
        this.mode = mode;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // Mode 0 (data binding's click callback) casts target to OnItemClickListener; other modes do nothing.
        switch (this.mode) {
            case 0:
                ((OnItemClickListener) this.target).onItemClick(v, this.position);
                return;
        }
    }
}
