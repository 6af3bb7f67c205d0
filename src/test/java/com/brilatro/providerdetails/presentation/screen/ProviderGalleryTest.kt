package com.brilatro.providerdetails.presentation.screen

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import com.brilatro.startupscreen.splashscreen.ShadowFirebaseAppInit
import com.brilatro.testing.StandIn
import com.brilatro.testing.tap
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A provider's header opens its photos, a photo opens the full-screen gallery, and a rotation keeps what it shows. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFirebaseAppInit::class], instrumentedPackages = ["com.google.firebase"], qualifiers = "w400dp-h1600dp")
class ProviderGalleryTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun signOut() = StandIn.forget()

    @Test
    fun aRotatedGalleryKeepsTheProvidersPictures() {
        StandIn.signIn(StandIn.startBackend())
        ActivityScenario.launch<ProviderActivity>(Intent(StandIn.app, ProviderActivity::class.java).putExtra("provider_id", 2)).use { scenario ->
            // The header's pictures are the tall tap target at the top of the screen; each photo in the sheet is a 200 dp card.
            compose.tap(SemanticsMatcher("the header") { it.boundsInRoot.top == 0f && it.size.height > 300 })
            compose.tap(SemanticsMatcher("a photo") { it.size.height == 200 })
            val counter = hasText("1/", substring = true)
            val shown = StandIn.idleUntil(what = "the gallery") { compose.onAllNodes(counter).fetchSemanticsNodes().firstOrNull()?.config?.get(SemanticsProperties.Text)?.first()?.text }
            check(!shown.endsWith("/0")) { shown }
            scenario.recreate()
            StandIn.idleUntil(what = "the same pictures after the rotation") { compose.onAllNodes(hasText(shown)).fetchSemanticsNodes().isNotEmpty() }
        }
    }
}
