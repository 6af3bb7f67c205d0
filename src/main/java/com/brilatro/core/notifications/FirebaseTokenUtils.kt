/*
 * Registers this device's Firebase Cloud Messaging token with the backend. updateToken asks
 * FirebaseMessaging for the current token and, once it arrives, posts it to device-tokens/store-v2
 * together with the device id, OS and app version, the chosen language, the saved city and the
 * stored user's activity type. Failures are only logged; the next app start or login tries again.
 */
package com.brilatro.core.notifications

import android.content.Context
import android.os.Build
import android.util.Log
import com.brilatro.application.BrilaTroApplication
import com.brilatro.core.data.api.ApiClient
import com.brilatro.core.data.local.Appsharedpref
import com.brilatro.core.data.local.Globals
import com.brilatro.otherFeatures.api.ApiInterface
import com.brilatro.utils.AppUtility
import com.brilatro.utils.DeviceIDUtil
import com.google.firebase.messaging.FirebaseMessaging
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object FirebaseTokenUtils {
    private const val TAG = "FirebaseTokenUtils"

    fun updateToken(context: Context = BrilaTroApplication.context) {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful || task.result.isNullOrEmpty()) {
                Log.w(TAG, "Fetching FCM registration token failed", task.exception)
                return@addOnCompleteListener
            }
            registerToken(context, task.result)
        }
    }

    private fun registerToken(context: Context, token: String) {
        val body = registerDeviceRequestBody(context, token)
        ApiClient.client.create(ApiInterface::class.java).getFirebaseService(body)
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    response.body()?.close()
                    Log.i(TAG, "Device token registered: ${response.code()}")
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    Log.e(TAG, "Device token registration failed", t)
                }
            })
    }

    private fun registerDeviceRequestBody(context: Context, token: String): FirebaseRegisterDeviceRequestBody {
        val appPref = Appsharedpref.getInstance(context)
        return FirebaseRegisterDeviceRequestBody(
            deviceUid = DeviceIDUtil.getDeviceId(context) ?: "",
            deviceToken = token,
            deviceType = "android",
            osVersion = Build.VERSION.RELEASE,
            appVersion = try {
                context.packageManager.getPackageInfo(context.packageName, 0).versionName
            } catch (e: Exception) {
                null
            },
            locale = if (appPref.language == Globals.ARABIC_LANGUAGE_ID) "ar" else "en",
            cityId = appPref.cityId.takeIf { it != -1 },
            activityTypeId = AppUtility.getUser(context)?.activityTypeId,
        )
    }
}
