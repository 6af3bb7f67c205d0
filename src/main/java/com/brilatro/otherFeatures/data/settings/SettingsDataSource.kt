/*
 * Sends settings changes (a profile image, profile fields and a verification-mail request) to the
 * backend through the Retrofit service. Each method enqueues a call and passes the outcome,
 * wrapped in a Kotlin Result, to the matching method of the given listener. Failures carry either
 * the server's error body text or the transport exception from onFailure.
 */
package com.brilatro.otherFeatures.data.settings

import com.brilatro.core.data.api.ApiClient
import com.brilatro.otherFeatures.api.ApiInterface
import com.brilatro.otherFeatures.model.OldUserProfile
import com.brilatro.otherFeatures.model.PersonIcon
import com.brilatro.otherFeatures.model.login.UpdateUserProfileRequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SettingsDataSource private constructor() {
    /**
     * Built once, when the single instance is constructed, and reused by every request.
     */
    val apiService: ApiInterface = ApiClient.client.create(ApiInterface::class.java)

    fun updateIcon(encodedImage: String, settingsRepositoryListener: SettingsRepositoryListener) {
        // The string is sent as given, so the caller must supply the image already encoded.
        val personIcon = PersonIcon(encodedImage)
        val call = apiService.ProfileImage(personIcon)
        call.enqueue(object : Callback<Any> {
            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                val code = response.code()
                // Only an exact 200 with a body counts as success, so a 201, or a 200 with no
                // body, is reported as a failure.
                if (code == 200 && response.body() != null) {
                    settingsRepositoryListener.updateIcon(Result.success(response.body()))
                } else {
                    // The failure message is the raw error body text, or null when there is no
                    // error body.
                    settingsRepositoryListener.updateIcon(Result.failure<Any?>(Throwable(response.errorBody()?.charStream()?.readText())))
                }
            }

            override fun onFailure(call: Call<Any>, t: Throwable) {
                settingsRepositoryListener.updateIcon(Result.failure<Any?>(t))
            }

        })
    }

    fun updatePersonalInfo(profileRequestBody: UpdateUserProfileRequestBody, settingsRepositoryListener: SettingsRepositoryListener) {
        val call = apiService.updateUserProfile(profileRequestBody)
        call.enqueue(object : Callback<OldUserProfile?> {
            override fun onResponse(call: Call<OldUserProfile?>, response: Response<OldUserProfile?>) {
                val code = response.code()
                if (code == 200 && response.body() != null) {
                    settingsRepositoryListener.updatePersonalInfo(Result.success(response.body()!!))
                } else {
                    settingsRepositoryListener.updatePersonalInfo(Result.failure<OldUserProfile>(Throwable(response.errorBody()?.charStream()?.readText())))
                }
            }

            override fun onFailure(call: Call<OldUserProfile?>, t: Throwable) {
                settingsRepositoryListener.updatePersonalInfo(Result.failure<OldUserProfile>(t))
            }
        })
    }

    fun sendVerificationMail(settingsRepositoryListener: SettingsRepositoryListener) {
        val call = apiService.sendVerificationMail()
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // Unlike the other two requests, any 2xx code counts and the body is ignored, so a
                // 204 reports success(true).
                if (response.isSuccessful) {
                    settingsRepositoryListener.sendVerificationMail(Result.success(true))
                } else {
                    settingsRepositoryListener.sendVerificationMail(Result.failure<Boolean>(Throwable(response.errorBody()?.charStream()?.readText())))
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                settingsRepositoryListener.sendVerificationMail(Result.failure<Boolean>(t))
            }

        })
    }

    companion object {
        /**
         * Makes an instance assigned inside the lock visible to threads that read it outside the
         * lock.
         */
        @Volatile
        private var instance: SettingsDataSource? = null
        fun getInstance(): SettingsDataSource {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating an instance.
            return instance ?: synchronized(this) {
                instance ?: SettingsDataSource().also { instance = it }
            }
        }
    }
}
