/*
 * Shows a web page in a WebView, loading the address passed as the url intent extra. onCreate
 * wires the back button, enables zoom, JavaScript and DOM storage, and attaches a WebChromeClient
 * that drives a progress bar from load progress. Link navigation goes through UrlOverrideClient,
 * which keeps the default WebViewClient behaviour.
 */
package com.tools.blizzard.cleaner.ui.other

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.eva.scaner.android.R
import com.tools.blizzard.mylibs.BaseActivity
import app.binding.ActivityWebpageBinding
import junk.BackClickListener

class WebActivity : BaseActivity<ActivityWebpageBinding>() {

    /**
     * id tracks the next view being checked, so the exception names the first one missing; for
     * example, it names R.id.web when back and progress_bar exist but web does not.
     */
    override fun createBinding(): ActivityWebpageBinding {
        val view = layoutInflater.inflate(R.layout.activity_webpage, null, false)
        var id = R.id.back
        val back = ViewBindings.findChildViewById<TextView>(view, R.id.back)
        if (back != null) {
            id = R.id.progress_bar
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress_bar)
            if (progressBar != null) {
                id = R.id.web
                val web = ViewBindings.findChildViewById<WebView>(view, R.id.web)
                if (web != null) {
                    return ActivityWebpageBinding(view as ConstraintLayout, back, progressBar, web)
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.back.setOnClickListener(BackClickListener(this))

        val settings = binding.web.settings

        settings.setSupportZoom(true)
        settings.builtInZoomControls = true

        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true

        binding.web.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                // At 100 the bar is hidden with INVISIBLE, which keeps its layout space; any lower
                // value shows it again, so a new page load brings it back.
                if (newProgress == 100) {
                    binding.progressBar.visibility = View.INVISIBLE
                } else {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.progressBar.progress = newProgress
                }
            }
        }
        binding.web.webViewClient = UrlOverrideClient()
        // orEmpty keeps loadUrl from receiving null when the extra is missing.
        binding.web.loadUrl(intent.getStringExtra("url").orEmpty())
    }

    private class UrlOverrideClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(
            view: WebView?, request: WebResourceRequest?
        ): Boolean {
            // Delegating to the base class returns false by default, so links open inside this
            // WebView rather than being handed to another app.
            return super.shouldOverrideUrlLoading(view, request)
        }
    }
}
