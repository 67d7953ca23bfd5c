/*
 * Receives OkHttp completion callbacks and routes each response by the action code fixed at
 * construction. With action 0 the body text goes to a VersionResponseTask coroutine launched in
 * the MainActivity's lifecycle scope. Any other action passes the text to
 * GlobalApplication.handleResponseBody. The context must match the action, a MainActivity for 0
 * and a GlobalApplication otherwise, or the cast fails. Network failures end the call quietly in
 * both modes.
 */
package com.sybevel.alvatix;

import android.content.ContextWrapper;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Call;

import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;

import androidx.lifecycle.LifecycleOwnerKt;

public final class HttpCallback implements Callback {
    public final int action;
    public final ContextWrapper context;

    public HttpCallback(ContextWrapper contextWrapper, int action) {
        this.action = action;
        this.context = contextWrapper;
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        // body() may be null, and both branches turn that into null text. string() consumes the
        // body, so it is read only once per response.
        ResponseBody responseBody = response.body();
        String bodyText;
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(call, "call");
                if (responseBody != null) {
                    bodyText = responseBody.string();
                } else {
                    bodyText = null;
                }
                MainActivity mainActivity = (MainActivity) this.context;
                // The UI work runs in a coroutine tied to the activity's lifecycle, so it is
                // cancelled if the activity is destroyed before it runs.
                kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(mainActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new VersionResponseTask(mainActivity, bodyText, null));
                return;
            default:
                Intrinsics.checkNotNullParameter(call, "call");
                // In this mode any error from reading or handling the body is caught and dropped,
                // and no result is reported.
                try {
                    if (responseBody != null) {
                        bodyText = responseBody.string();
                    } else {
                        bodyText = null;
                    }
                    GlobalApplication.handleResponseBody((GlobalApplication) this.context, bodyText);
                } catch (Exception e) {
                }
                return;
        }
    }

    /**
     * Neither mode retries or notifies anything on failure; only the call argument is checked.
     */
    @Override
    public final void onFailure(Call call, IOException e) {
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(call, "call");
                return;
            default:
                Intrinsics.checkNotNullParameter(call, "call");
                return;
        }
    }
}
