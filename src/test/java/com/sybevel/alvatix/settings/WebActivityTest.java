/*
 * Builds `WebActivity` with a "url" extra and checks through the shadow `WebView` that this exact
 * address was the last one loaded.
 */
package com.sybevel.alvatix.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.sybevel.alvatix.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @Test
    public void showsTheUrlOfItsExtra() {
        // Robolectric's WebView records the address; nothing is fetched.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("url", "https://legal.example/Terms.html");
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        // The comparison is exact, so any change to the extra before loading, such as added
        // parameters, fails here.
        assertEquals("https://legal.example/Terms.html", shadowOf(activity.binding.webView).getLastLoadedUrl());
    }
}
