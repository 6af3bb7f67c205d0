/*
 * Builds one shared Retrofit instance over a single OkHttp client, creating it on the first
 * read of client and reusing it afterwards. The base URL is read from the system property
 * brilatro.api.baseUrl when it is set (local runs and tests point it at the stand-in backend);
 * when that property changes, the next read builds the instance anew. Call callbacks run on the
 * main thread, as Retrofit's Android platform delivers them on a device.
 */
package com.brilatro.core.data.api

import com.chuckerteam.chucker.api.ChuckerInterceptor
import android.os.Handler
import android.os.Looper
import com.brilatro.application.BrilaTroApplication
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiClient {
    var interceptor: HttpLoggingInterceptor = HttpLoggingInterceptor()
        .setLevel(HttpLoggingInterceptor.Level.BODY)
        .apply { redactHeader("Authorization") }
    /**
     * Interceptors run in the order they are added, so the auth interceptor's headers are already
     * on the request when the logger and Chucker see it. Read and connect timeouts are both 60
     * seconds.
     */
    private val httpClient = OkHttpClient.Builder()
        .addInterceptor(AuthHeaderInterceptor())
        .readTimeout(60, TimeUnit.SECONDS)
        .connectTimeout(60, TimeUnit.SECONDS)
        .addInterceptor(interceptor)
        .addInterceptor(ChuckerInterceptor(BrilaTroApplication.context))
        .build()

    val BASE_URL: String get() = System.getProperty("brilatro.api.baseUrl", "https://api.app-backend.example/api/")
    private var retrofit: Retrofit? = null

    val client: Retrofit
        get() = retrofit?.takeIf { it.baseUrl().toString() == BASE_URL } ?: Retrofit.Builder()
            .client(httpClient)
            .baseUrl(BASE_URL)
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .also { retrofit = it }

}
