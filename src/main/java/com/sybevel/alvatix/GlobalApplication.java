package com.sybevel.alvatix;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import android.app.Application;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import listeners.CacheDirProvider;
import listeners.SubscriptionUtils;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import prefs.SharedPrefs;

/**
 * The app's Application: on start it asks the app's settings document (URL from the setting CONFIG_URL, default
 * R.string.config_url) for the app-wide flags; HttpCallback hands the answer to handleResponseBody.
 */
public class GlobalApplication extends Application {
    /** The one HTTP client of the app (the settings request here, MainActivity's version check). */
    public static final OkHttpClient httpClient = new OkHttpClient();

    @Override
    public void onCreate() {
        super.onCreate();
        // The grid cells are Fresco's SimpleDraweeView; its disk cache lives in the cache folder
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this).setMainDiskCacheConfig(
                DiskCacheConfig.newBuilder(this).setBaseDirectoryPathSupplier(new CacheDirProvider(this)).build()).build());
        Request request;
        try {
            request = new Request.Builder().url(settingUrl(this, "CONFIG_URL", R.string.config_url)).build();
        } catch (IllegalArgumentException e) {
            return;
        }
        httpClient.newCall(request).enqueue(new HttpCallback(this, 1));
    }

    /** A URL from the default preferences under key, or the resource default. */
    public static String settingUrl(Context context, String key, int defaultRes) {
        String url = SharedPrefs.getPrefs(context).getString(key, null);
        return url == null || url.isEmpty() ? context.getString(defaultRes) : url;
    }

    /** Reads the settings document: "subscribed" turns the free-user removal limit on (SubscriptionUtils). */
    public static void handleResponseBody(GlobalApplication application, String body) {
        if (body == null) {
            return;
        }
        try {
            SubscriptionUtils.subscribed = new JSONObject(body).optBoolean("subscribed", SubscriptionUtils.subscribed);
        } catch (JSONException e) {
        }
    }
}
