/*
 * Adds fixed format, content-type and client headers to every outgoing request. It adds the stored
 * user token when the user is authenticated, and language headers unless the request sets
 * x-no-lang-prefixes to 0. After the call, any 401 posts an UnauthorizedEvent on the default
 * EventBus, then the URL and status are logged and the response is returned unchanged.
 */
package com.brilatro.core.data.api

import android.util.Log
import com.brilatro.application.BrilaTroApplication
import com.brilatro.utils.AppUtility
import com.brilatro.utils.UnauthorizedEvent
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import org.greenrobot.eventbus.EventBus

class AuthHeaderInterceptor : Interceptor {
    /**
     * The context is read once, when the interceptor is built. Token, auth flag and language are
     * re-read on every request, so login and language changes take effect without rebuilding the
     * client.
     */
    val context = BrilaTroApplication.context
    override fun intercept(chain: Interceptor.Chain): Response {

        val request: Request = chain.request()
        val token = AppUtility.getUserToken(context)
        val isAuth = AppUtility.isAuth(context)
        val langCode = AppUtility.getCurrentLang(context)
        var mRequest: Request? = request.newBuilder()
            .addHeader("X-Error-Format", "plain")
            .addHeader("Accept", "application/json")
            .addHeader("Content-Type", "application/json")
            .addHeader("User-Agent", "android, SampleApp - 5.0.0203")
            .build()
        if (isAuth && token != null) {
            mRequest = mRequest?.newBuilder()?.addHeader("Authorization", token)
                ?.build()
        }
        // Language headers are added unless the request explicitly opts out with "0"
        if (mRequest?.header("x-no-lang-prefixes") != "0") {
            mRequest = mRequest?.newBuilder()?.addHeader("x-no-lang-prefixes", "1")
                ?.addHeader("x-lang-id", langCode)
                ?.build()
        }
        val response = mRequest?.let { chain.proceed(it) }

        if (response?.code == 401) {
            handleUnauthorizedResponse()
        }
        Log.i("Request", "${mRequest?.url}")
        if (response != null) {
            Log.i("Response", "${response.code}")
        }
        return response!!
    }

    private fun handleUnauthorizedResponse() {
        EventBus.getDefault().post(UnauthorizedEvent.instance())
    }

}
