/*
 * Shows a web page (FAQs, help pages, links from pushes) inside the app. The URL comes in the
 * "weburl" extra; its address is shown in the bar above the page, the loading view stays up until
 * the page has finished loading, and the back arrow closes the screen. Links the page opens stay
 * in the same web view, and back goes back through the page's history first.
 */
package com.brilatro.otherFeatures.view.webview

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import com.brilatro.databinding.ActivityWebviewBinding
import com.brilatro.otherFeatures.view.base.BaseActivity

class WebviewActivity : BaseActivity() {

    private lateinit var binding: ActivityWebviewBinding

    companion object {
        const val WEB_URL = "weburl"

        fun startActivity(context: Context, url: String) {
            val intent = Intent(context, WebviewActivity::class.java)
            intent.putExtra(WEB_URL, url)
            context.startActivity(intent)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val url = intent.getStringExtra(WEB_URL).orEmpty()
        binding.tvUrl.text = url
        binding.ivBack.setOnClickListener { finish() }

        binding.webview.settings.javaScriptEnabled = true
        binding.webview.settings.domStorageEnabled = true
        binding.webview.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                binding.loading.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                binding.loading.visibility = View.GONE
            }
        }
        binding.webview.loadUrl(url)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (binding.webview.canGoBack()) binding.webview.goBack()
        else super.onBackPressed()
    }
}
