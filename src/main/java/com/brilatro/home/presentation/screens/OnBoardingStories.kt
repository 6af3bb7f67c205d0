/*
 * Shows the credit onboarding as a full-height overlay holding a three-page story sequence.
 * OnBoardingStories opens the overlay and passes its dismiss callback through, and OnBoarding
 * fills the overlay body. OnBoarding hands the page count to Stories, and Stories calls the
 * content lambda with the current page index. For each index, the lambda picks the matching model
 * and restarts a zoom animation.
 */
package com.brilatro.home.presentation.screens

import android.content.res.Configuration.UI_MODE_NIGHT_NO
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brilatro.R
import com.brilatro.home.presentation.screens.creditOnBoarding.OnBoardingItem
import com.brilatro.home.presentation.uiStates.CreditOnBoardingModel
import com.brilatro.overlay.data.OverlayConfiguration
import com.brilatro.overlay.data.OverlayContentModel
import com.brilatro.overlay.data.Size
import com.brilatro.overlay.ui.Overlay
import com.brilatro.providerdetails.presentation.components.stories.Stories
import com.brilatro.uicomponent.foundation.sizing.sizing8
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette

@Composable
fun OnBoardingStories(onDismiss: () -> Unit) {
    // With Size.CUSTOM, the overlay is sized by overLayHeight, which is the screen height in dp;
    // for example, an 800dp screen gives an 800dp overlay.
    Overlay(overlayContentModel = OverlayContentModel(content = { OnBoarding() }), overlayConfiguration = OverlayConfiguration(size = Size.CUSTOM, overLayHeight = LocalConfiguration.current.screenHeightDp.dp), onDismiss = { onDismiss() })
}

@Composable
@Preview(uiMode = UI_MODE_NIGHT_NO)
fun OnBoarding() {
    var pictureIndex by remember { mutableIntStateOf(0) }
    // The list is rebuilt on every recomposition so that its colors follow the current theme; list
    // position sets the order in which pages are shown.
    val onBoardingList = listOf(
        CreditOnBoardingModel(R.mipmap.credit_first_onboarding, R.string.credit_first_onboarding_title, R.string.credit_first_onboarding_desc, MaterialTheme.onePassColorsPalette.primary50, 0.25f),
        CreditOnBoardingModel(R.mipmap.credit_second_onboarding, R.string.credit_second_onboarding_title, R.string.credit_second_onboarding_desc, MaterialTheme.onePassColorsPalette.secondary50, 0.5f),
        CreditOnBoardingModel(R.mipmap.credit_third_onboarding, R.string.credit_third_onboarding_title, R.string.credit_third_onboarding_desc, MaterialTheme.onePassColorsPalette.secondary100, 0.75f),
    )
    // Because numberOfPages is the list size, every index passed to the content lambda stays
    // within 0..2.
    Stories(
        numberOfPages = onBoardingList.size,
        indicatorSize = sizing8,
        alignment = Alignment.TopCenter,
        contentAboveIndicator = {},
        indicatorRawBackgroundColor = Color(0x7D1F212B), indicatorBackgroundColor = MaterialTheme.onePassColorsPalette.secondary400, indicatorProgressColor = Color.Transparent
    ) { index ->
        pictureIndex = index
        // The Animatable is remembered at this position in the content, so it persists across
        // index changes.
        val scale = remember { Animatable(1f) }
        // Restart the slow zoom each time the shown story changes
        LaunchedEffect(key1 = index) {
            scale.snapTo(1f)
            // Going back to 1f first makes each page start unscaled; it then grows linearly to 1.2
            // over 5000 ms after a 100 ms delay.
            scale.animateTo(1.2f, tween(5000, 100, LinearEasing))
        }
        // The page shown is always the current one.
        OnBoardingItem(model = onBoardingList[index])
    }
}
