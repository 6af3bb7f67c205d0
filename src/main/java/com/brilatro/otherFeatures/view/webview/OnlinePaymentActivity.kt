/*
 * Shows a payment gateway page (a checkout payment or the page that registers a new card) in a web
 * view. When the gateway sends the page on to an address that carries the payment id ("id"
 * query parameter), the payment's status is asked for. A settled card registration ends the screen
 * with RESULT_OK (registered) or RESULT_CANCELED; a settled payment opens the payment status
 * screen. A status that is still pending keeps the page open. Screens that pass a request code are
 * adding a card and get the result back.
 */
package com.brilatro.otherFeatures.view.webview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.lifecycleScope
import com.brilatro.checkout.domain.entity.PaymentStatus
import com.brilatro.checkout.domain.usecase.CheckPaymentStatusUseCase
import com.brilatro.checkout.presentation.screen.CheckoutSuccessStatusActivity
import com.brilatro.core.data.api.NetworkState
import com.brilatro.databinding.ActivityWebviewBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject

@AndroidEntryPoint
class OnlinePaymentActivity : Hilt_OnlinePaymentActivity() {

    @Inject
    lateinit var checkPaymentStatusUseCase: CheckPaymentStatusUseCase

    private lateinit var binding: ActivityWebviewBinding
    private var isAddCard = false
    private var checkedPaymentId: Int? = null

    companion object {
        const val PAYMENT_URL = "payment_url"
        const val IS_ADD_CARD = "is_add_card"

        fun openActivity(activity: Activity, url: String?, requestCode: Int? = null) {
            val intent = Intent(activity, OnlinePaymentActivity::class.java)
            intent.putExtra(PAYMENT_URL, url)
            intent.putExtra(IS_ADD_CARD, requestCode != null)
            if (requestCode != null) activity.startActivityForResult(intent, requestCode)
            else activity.startActivity(intent)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        isAddCard = intent.getBooleanExtra(IS_ADD_CARD, false)

        val url = intent.getStringExtra(PAYMENT_URL).orEmpty()
        binding.tvUrl.text = url
        binding.ivBack.setOnClickListener { finish() }

        binding.webview.settings.javaScriptEnabled = true
        binding.webview.settings.domStorageEnabled = true
        binding.webview.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                binding.loading.visibility = View.VISIBLE
                binding.tvUrl.text = url
                val paymentId = url?.let { Uri.parse(it).getQueryParameter("id")?.toIntOrNull() }
                if (paymentId != null && paymentId != checkedPaymentId) {
                    checkedPaymentId = paymentId
                    checkStatus(paymentId)
                }
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                binding.loading.visibility = View.GONE
            }
        }
        binding.webview.loadUrl(url)
    }

    private fun checkStatus(paymentId: Int) {
        lifecycleScope.launch {
            val result = checkPaymentStatusUseCase(paymentId, isAddCard)
            if (result is NetworkState.Success && result.data != PaymentStatus.Pending) {
                onPaymentSettled(result.data)
            } else if (checkedPaymentId == paymentId) {
                checkedPaymentId = null
            }
        }
    }

    private fun onPaymentSettled(status: PaymentStatus) {
        if (isAddCard) {
            setResult(if (status == PaymentStatus.Success) RESULT_OK else RESULT_CANCELED)
        } else {
            CheckoutSuccessStatusActivity.startActivity(this, status.value)
        }
        finish()
    }
}
