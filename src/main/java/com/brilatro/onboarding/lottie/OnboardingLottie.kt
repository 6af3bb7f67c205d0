/*
 * Shows a full-screen onboarding Lottie animation from a raw resource, looping forever. It follows
 * the same steps as LottieImage: load and remember the composition, remember an animatable, then
 * start it in an effect keyed on the composition. Callers cannot pass a modifier.
 */
package com.brilatro.onboarding.lottie

import androidx.annotation.RawRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieAnimatable
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun OnboardingLottie(
    @RawRes lottieFile: Int
) {
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(lottieFile))
    val lottieAnimaTable = rememberLottieAnimatable()

    // Keyed on the composition, so the effect runs again once loading finishes or the resource id
    // changes.
    LaunchedEffect(composition) {
        lottieAnimaTable.animate(
            composition = composition,
            iterations = LottieConstants.IterateForever
        )
    }

    // The box and the animation both fill all available space.
    Box(modifier = Modifier.fillMaxSize()) {
        LottieAnimation(
            composition = composition,
            modifier = Modifier.fillMaxSize(),
            iterations = LottieConstants.IterateForever
        )
    }

}
