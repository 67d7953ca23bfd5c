package com.sybevel.alvatix

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import app.databinding.WebLoadingBinding
import listeners.BaseActivity

/**
 * Shows the page of the "url" extra (the privacy and terms pages of the settings screen) in a
 * WebView; the spinner is shown while the page loads.
 */
class WebActivity : BaseActivity() {
    lateinit var binding: WebLoadingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_web)

        // The client is set before loadUrl, so the first page's start and finish already toggle
        // the spinner.
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                binding.spinKitView.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                binding.spinKitView.visibility = View.GONE
            }
        }

        // getStringExtra returns null when the extra is missing. The Elvis keeps loadUrl's
        // argument non-null.
        val url = intent.getStringExtra("url") ?: ""
        binding.webView.loadUrl(url)
    }
}
