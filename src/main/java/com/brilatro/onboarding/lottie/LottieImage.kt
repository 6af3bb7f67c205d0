/*
 * Plays a Lottie animation from a raw resource on an endless loop, laid out by the caller's
 * modifier. The composition is loaded and remembered per resource id, and an animatable is
 * remembered across recompositions and started by an effect keyed on the composition.
 */
package com.brilatro.onboarding.lottie

import androidx.annotation.RawRes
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
fun LottieImage(@RawRes id: Int, modifier: Modifier = Modifier) {
    // Holds null until the raw resource has been parsed, so the first frames draw nothing.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(id))
    val lottieAnimaTable = rememberLottieAnimatable()

    // Restarts the looping animation whenever the loaded composition changes.
    LaunchedEffect(composition) {
         lottieAnimaTable.animate(
             composition = composition,
             iterations = LottieConstants.IterateForever
         )
    }

    LottieAnimation(
        composition = composition,
        modifier = modifier,
        iterations = LottieConstants.IterateForever
    )
}
