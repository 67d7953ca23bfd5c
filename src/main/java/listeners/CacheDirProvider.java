package listeners;

import android.content.Context;

import com.sybevel.alvatix.GlobalApplication;

import kotlin.jvm.internal.Intrinsics;
import com.facebook.common.internal.Supplier;

/**
 * Supplies the application cache directory as a File: the base folder of Fresco's disk cache.
 */
public final class CacheDirProvider implements Supplier {

    public CacheDirProvider(GlobalApplication globalApplication) {
        this.application = globalApplication;
    }

    @Override
    public final Object get() {
        Context context = this.application;
        Intrinsics.checkNotNullParameter(context, "this$0");
        // Queried on every call; nothing is cached.
        return context.getApplicationContext().getCacheDir();
    }

    public final GlobalApplication application;

}
