/*
 * Mutable data for one credit onboarding page; progress defaults to zero and may be null.
 */
package com.brilatro.home.presentation.uiStates

import androidx.compose.ui.graphics.Color

data class CreditOnBoardingModel(
    var imageRes: Int,
    var title: Int,
    var desc: Int,
    var backgroundColor: Color,
    var progress: Float? = 0F
)
