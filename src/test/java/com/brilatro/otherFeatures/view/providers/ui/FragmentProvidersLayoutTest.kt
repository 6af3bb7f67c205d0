/*
 * Inflates the providers layout in a themed context, with map fragment tags replaced by empty
 * frames, attaches it to a bare Robolectric activity, and checks that the SlidingUpPanelLayout
 * starts collapsed and ends expanded. Layout happens by idling the main looper. Expansion is
 * driven by moving the looper clock forward in 16 ms steps and calling computeScroll after each
 * step.
 */
package com.brilatro.otherFeatures.view.providers.ui

import android.app.Activity
import android.app.Application
import android.content.Context
import android.util.AttributeSet
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import com.brilatro.R
import com.brilatro.databinding.FragmentProvidersBinding
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FragmentProvidersLayoutTest {

    @Test
    fun providersLayoutInflatesWithAWorkingSlidingPanel() {
        // LightTheme is applied so that theme attributes used by the layout resolve.
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext<Application>(), R.style.LightTheme)
        // The map <fragment> needs a host activity and Play services; an empty frame stands in for it.
        val inflater = LayoutInflater.from(context).cloneInContext(context).apply {
            factory2 = object : LayoutInflater.Factory2 {
                override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? =
                    if (name == "fragment") FrameLayout(context, attrs) else null

                // The plain Factory overload delegates to the one above with no parent.
                override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? =
                    onCreateView(null, name, context, attrs)
            }
        }
        val binding = FragmentProvidersBinding.inflate(inflater)
        // Setting the binding root as content attaches it, so it gets measured and laid out.
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(binding.root)
        // Idling runs the pending layout pass before the first state is read.
        shadowOf(Looper.getMainLooper()).idle()
        val panel = binding.slidingUpPanel
        assertEquals(SlidingUpPanelLayout.PanelState.COLLAPSED, panel.panelState)

        // Expanding slides the panel up frame by frame, as the app's listener expects.
        panel.panelState = SlidingUpPanelLayout.PanelState.EXPANDED
        // 100 frames of 16 ms, about 1.6 s of simulated time.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            // computeScroll is called once per frame to move the slide forward along with the
            // advancing clock.
            panel.computeScroll()
        }
        assertEquals(SlidingUpPanelLayout.PanelState.EXPANDED, panel.panelState)
    }
}
