// Stands in for com.google.android.gms:play-services-oss-licenses' OssLicensesMenuActivity (not
// served by the Maven registry): shows the app's raw resource "third_party_licenses", found by name
// as the library finds its own, in a scrolling text view.
package com.google.android.gms.oss.licenses;

import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class OssLicensesMenuActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Open source licenses");
        TextView textView = new TextView(this);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        int resId = getResources().getIdentifier("third_party_licenses", "raw", getPackageName());
        if (resId != 0) {
            try (InputStream in = getResources().openRawResource(resId)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                // The whole file shows as one text; the library lists entries using
                // third_party_license_metadata.
                textView.setText(out.toString("UTF-8"));
            } catch (IOException e) {
                textView.setText(e.toString());
            }
        }
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(textView);
        setContentView(scrollView);
    }
}
