/*
 * Runs real HTTP against a StubBackend. signIn posts the OTP send and verify calls with plain
 * OkHttp and pulls the access token from data.access_token. retrofit builds a client that adds a
 * Bearer header with that token to every request, and the app's data sources run on top of it
 * against the same backend. One test edits the profile and reads it back; the other uses an
 * unknown token and expects no success. The backend is stopped after each test.
 */
package com.brilatro.settings.data.datasources

import android.app.Application
import com.brilatro.account.data.api.AccountApi
import com.brilatro.account.data.datasource.AccountDataSourceImpl
import com.brilatro.core.data.api.NetworkState
import com.brilatro.preferences.data.model.UserPreferencesModel
import com.brilatro.settings.data.api.EditProfileApi
import com.brilatro.stubs.backend.StubBackend
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** A profile edit sent through the app's data sources over Retrofit is read back from the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileOverBackendTest {

    /**
     * Port 0 lets the system choose a free port, which baseUrl() then reports.
     */
    private val backend = StubBackend.start(0)

    @After
    fun stop() = backend.stop()

    /**
     * Posts JSON to a path under the backend and returns the response text. use closes the
     * response, and a missing body throws.
     */
    private fun post(path: String, json: String, client: OkHttpClient = OkHttpClient()): String =
        client.newCall(
            Request.Builder().url(backend.baseUrl() + path)
                .post(json.toRequestBody("application/json".toMediaType())).build()
        ).execute().use { it.body!!.string() }

    private fun signIn(phone: String): String {
        post("v2/user/auth/otp/send", """{"phone_number":"$phone"}""")
        // The OTP is read back from the backend with lastOtp, so the send call must come first.
        val verified = post("v2/user/auth/otp/verify", """{"phone_number":"$phone","otp":"${backend.lastOtp(phone)}"}""")
        return JsonParser.parseString(verified).asJsonObject["data"].asJsonObject["access_token"].asString
    }

    /**
     * The interceptor adds the Authorization header to each request made through this Retrofit
     * instance.
     */
    private fun retrofit(token: String): Retrofit = Retrofit.Builder()
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().addHeader("Authorization", "Bearer $token").build())
        }.build())
        .baseUrl(backend.baseUrl())
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    @Test
    fun editedProfileIsReadBack() = runBlocking {
        val api = retrofit(signIn("500000321"))
        val edit = EditProfileDataSourceImpl(api.create(EditProfileApi::class.java))
            .updateProfile(UserPreferencesModel(firstName = "Sara", lastName = "Ali", email = "sara@example.com"))
        // The message shows the actual state if the edit did not succeed.
        assertTrue("$edit", edit is NetworkState.Success)

        val profile = AccountDataSourceImpl(api.create(AccountApi::class.java)).getUserProfile()
        // The success body wraps the user in its own data field, hence data.data.
        val user = (profile as NetworkState.Success).data.data
        assertEquals("Sara", user.firstName)
        assertEquals("sara@example.com", user.email)
    }

    @Test
    fun unknownTokenIsNotSuccess() = runBlocking {
        // This token was never issued by the backend, so the profile call must fail.
        val profile = AccountDataSourceImpl(retrofit("not-a-token").create(AccountApi::class.java)).getUserProfile()
        assertTrue("$profile", profile !is NetworkState.Success)
    }
}
