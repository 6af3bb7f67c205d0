package com.brilatro.testing

import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import com.brilatro.R
import com.brilatro.core.data.local.Appsharedpref
import com.brilatro.otherFeatures.data.onepass.OnePassRepository
import com.brilatro.otherFeatures.data.referralprogram.ReferralProgramDataSource
import com.brilatro.otherFeatures.data.referralprogram.ReferralProgramRepository
import com.brilatro.otherFeatures.data.wallet.WalletDataSource
import com.brilatro.otherFeatures.data.wallet.WalletRepository
import com.brilatro.otherFeatures.view.home.HomeActivity
import com.brilatro.stubs.backend.StubBackend
import com.google.android.material.bottomnavigation.BottomNavigationView
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** The signed-in user opens Home, the Account tab, and there the item titled [item]. */
object AccountTab {
    fun open(compose: ComposeTestRule, item: String): ActivityScenario<HomeActivity> {
        forget()
        Appsharedpref.getInstance(StandIn.app)
        val home = ActivityScenario.launch(HomeActivity::class.java)
        home.onActivity { it.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navigation_account }
        StandIn.idleUntil { runCatching { compose.onNodeWithText(item).performScrollTo().performClick() }.isSuccess }
        return home
    }

    /**
     * Drops singletons that keep what they met first: the legacy data sources their Retrofit service (an earlier
     * stand-in), Appsharedpref its context (an earlier test's application, with its signed-in user).
     */
    fun forget() {
        listOf(WalletDataSource::class.java, WalletRepository::class.java, OnePassRepository::class.java,
            ReferralProgramDataSource::class.java, ReferralProgramRepository::class.java)
            .forEach { c -> c.getDeclaredField("instance").apply { isAccessible = true }.set(null, null) }
        Appsharedpref::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
    }

    /** Sends a JSON POST to the stand-in as the user with this token, e.g. to set up what the user did before. */
    fun post(backend: StubBackend, token: String, path: String, json: String): String = OkHttpClient().newCall(
        Request.Builder().url(backend.baseUrl() + path).header("Authorization", "Bearer $token")
            .post(json.toRequestBody("application/json".toMediaType())).build()
    ).execute().use { it.body!!.string() }
}
