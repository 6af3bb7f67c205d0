package com.brilatro.testing

import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import com.brilatro.R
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
        val home = ActivityScenario.launch(HomeActivity::class.java)
        home.onActivity { it.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navigation_account }
        StandIn.idleUntil { runCatching { compose.onNodeWithText(item).performScrollTo().performClick() }.isSuccess }
        return home
    }

    /** Sends a JSON POST to the stand-in as the user with this token, e.g. to set up what the user did before. */
    fun post(backend: StubBackend, token: String, path: String, json: String): String = OkHttpClient().newCall(
        Request.Builder().url(backend.baseUrl() + path).header("Authorization", "Bearer $token")
            .post(json.toRequestBody("application/json".toMediaType())).build()
    ).execute().use { it.body!!.string() }
}
