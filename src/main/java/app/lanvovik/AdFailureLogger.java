package app.lanvovik;

import android.util.Log;

/**
 * Logs ad load failures; the other callbacks do nothing.
 */
public final class AdFailureLogger extends e8.a_2 {

    public final int kind;

    public AdFailureLogger(int kind) {
        this.kind = kind;
    }

    @Override // e8.a_2
    public final void b(e8.h_2 error) {
        switch (this.kind) {
            case 0:
                Log.i("onAdFailedToLoad", error.toString());
                break;
            default:
                Log.i("onAdFailedToLoad", error.toString());
                break;
        }
    }

    @Override // e8.a_2
    public final void a() {}

    @Override // e8.a_2
    public final void c() {}

    @Override // e8.a_2
    public final void d() {}

    @Override // e8.a_2
    public final void e() {}

    @Override // e8.a_2
    public final void w() {}
}
