package com.brilatro.testing

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ApplicationProvider
import com.brilatro.account.data.model.UserProfile
import com.brilatro.account.domain.repository.SavedPreferencesRepo
import com.brilatro.application.BrilaTroApplication
import com.brilatro.core.data.local.Appsharedpref
import com.brilatro.otherFeatures.data.onepass.OnePassRepository
import com.brilatro.otherFeatures.data.referralprogram.ReferralProgramDataSource
import com.brilatro.otherFeatures.data.referralprogram.ReferralProgramRepository
import com.brilatro.otherFeatures.data.wallet.WalletDataSource
import com.brilatro.otherFeatures.data.wallet.WalletRepository
import com.brilatro.stubs.backend.StubBackend
import com.google.gson.Gson
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/**
 * Support for the end-to-end tests: a fresh stand-in backend that the app's ApiClient talks to, a seeded user
 * signed in through the stand-in's one-time-code routes and kept as the app keeps a signed-in user, and
 * the main looper run until something holds.
 */
object StandIn {
    val app: BrilaTroApplication get() = ApplicationProvider.getApplicationContext()

    fun startBackend(): StubBackend =
        StubBackend.start(0).also { System.setProperty("brilatro.api.baseUrl", it.baseUrl()) }

    /**
     * A device has one application per process; tests have one per test, while some singletons keep what they met
     * first: Appsharedpref its context (whose token the API client's header sends), the legacy data sources their
     * Retrofit service (an earlier stand-in). This signs the kept token out and drops them, so each is made anew.
     */
    fun forget() {
        Appsharedpref::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.run {
            (get(null) as Appsharedpref?)?.token = null
            set(null, null)
        }
        listOf(WalletDataSource::class.java, WalletRepository::class.java, OnePassRepository::class.java,
            ReferralProgramDataSource::class.java, ReferralProgramRepository::class.java)
            .forEach { c -> c.getDeclaredField("instance").apply { isAccessible = true }.set(null, null) }
    }

    /** Signs in the seeded user with this phone (Sara, on a credit plan, by default), past onboarding. */
    fun signIn(backend: StubBackend, phone: String = "500000001", deviceId: String = "test-device"): UserProfile {
        forget()
        Appsharedpref.getInstance(app)
        fun post(path: String, body: Map<String, Any?>): String = OkHttpClient().newCall(
            Request.Builder().url(backend.baseUrl() + path)
                .post(Gson().toJson(body).toRequestBody("application/json".toMediaType())).build()
        ).execute().use { it.body!!.string() }
        post("v2/user/auth/otp/send", mapOf("phone_number" to phone))
        val answer = post(
            "v2/user/auth/otp/verify",
            mapOf("phone_number" to phone, "otp" to backend.lastOtp(phone), "device_id" to deviceId)
        )
        val profile = Gson().fromJson(JsonParser.parseString(answer).asJsonObject["data"], UserProfile::class.java)
        SavedPreferencesRepo(app).apply { saveLoggedInUser(profile); onBoardingShowing() }
        return profile
    }

    /** Runs the main looper (and lets the stand-in answer) until [done] holds; fails after [seconds]. */
    fun <T : Any> idleUntil(seconds: Long = 20, what: String = "the condition", done: () -> T?): T {
        val deadline = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            done()?.takeUnless { it == false }?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** The next activity the app started, waiting for it. */
    fun nextStartedActivity(seconds: Long = 20): Intent =
        idleUntil(seconds, "an activity to start") { shadowOf(app).nextStartedActivity }
}

/** Waits for a clickable node that [m] matches and taps the first one. */
fun ComposeTestRule.tap(m: SemanticsMatcher) {
    StandIn.idleUntil(10, m.description) { onAllNodes(m and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
    onAllNodes(m and hasClickAction()).onFirst().performSemanticsAction(SemanticsActions.OnClick)
}
