/*
 * Tests the two launch steps of RedirectionHandler. toRedirectionInfo turns push extras or a deep
 * link's query into a RedirectionInfo. redirect then starts the matching activity or, when it
 * cannot, runs the home lambda instead. The context is a Robolectric Activity, and each test reads
 * back from its shadow which activity was started.
 */
package com.brilatro.core.notifications

import android.app.Activity
import android.app.Application
import android.net.Uri
import android.os.Bundle
import com.brilatro.otherFeatures.view.home.newui.CategoryActivity
import com.brilatro.otherFeatures.view.webview.WebviewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RedirectionHandlerTest {

    // The splash activity is the context that redirects at start-up.
    private val context = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Builds a push-style Bundle from string pairs; if a key repeats, the last value put wins.
     */
    private fun extras(vararg pairs: Pair<String, String>) =
        Bundle().apply { pairs.forEach { putString(it.first, it.second) } }

    @Test
    fun pushWithAUrlOpensTheUrlInTheWebView() {
        val info = RedirectionHandler.toRedirectionInfo(extras("url" to "https://example.org/offer"))!!
        assertEquals(RedirectionInfo(NavigationRedirectionType.ExternalUrl, "https://example.org/offer"), info)

        // The home lambda throws, so the test fails if redirect falls back to home.
        RedirectionHandler.redirect(context, info) { error("home must not open") }
        val started = shadowOf(context).nextStartedActivity
        assertEquals(WebviewActivity::class.java.name, started.component?.className)
        assertEquals("https://example.org/offer", started.getStringExtra(WebviewActivity.WEB_URL))
    }

    @Test
    fun deepLinkQueryReadsLikePushExtras() {
        // The category parameter is URL-encoded JSON, and its en_name gives the "Yoga" expected
        // below.
        val info = RedirectionHandler.toRedirectionInfo(
            Uri.parse("https://app.example/open?type=category&type_id=7&category=%7B%22en_name%22%3A%22Yoga%22%7D")
        )!!
        assertEquals(NavigationRedirectionType.Category, info.type)

        RedirectionHandler.redirect(context, info) { error("home must not open") }
        val started = shadowOf(context).nextStartedActivity
        assertEquals(CategoryActivity::class.java.name, started.component?.className)
        assertEquals(7, started.getIntExtra("categoryId", 0))
        assertEquals("Yoga", started.getStringExtra("categoryName"))
    }

    @Test
    fun launchWithoutAUsableTargetOpensHome() {
        assertNull(RedirectionHandler.toRedirectionInfo(Uri.parse("https://app.example/open")))
        assertNull(RedirectionHandler.toRedirectionInfo(extras("type" to "unknown", "type_id" to "3")))
        var homeOpened = 0
        RedirectionHandler.redirect(context, null) { homeOpened++ }
        // A null target and these two targets start no activity, so each call runs the home lambda
        // and the count reaches three.
        RedirectionHandler.redirect(context, RedirectionInfo(NavigationRedirectionType.BranchDetails, "x")) { homeOpened++ }
        RedirectionHandler.redirect(context, RedirectionInfo(NavigationRedirectionType.Category, "7")) { homeOpened++ }
        assertEquals(3, homeOpened)
        assertNull(shadowOf(context).nextStartedActivity)
    }
}
