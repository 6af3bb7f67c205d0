/*
 * Shows an overlay with a success icon, a title formatted with the credit amount as a decimal
 * string, a description formatted with the day count, and one positive button. The caller supplies
 * both callbacks, and this function holds no state of its own.
 */
package com.brilatro.freeTrial.presentation.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.brilatro.R
import com.brilatro.account.data.mappers.toDecimalString
import com.brilatro.overlay.data.ButtonType
import com.brilatro.overlay.data.OverlayButton
import com.brilatro.overlay.data.OverlayContentModel
import com.brilatro.overlay.data.OverlayText
import com.brilatro.overlay.ui.Overlay

@Composable
fun FreeTrialBottomSheet(
    onDismiss: () -> Unit,
    creditsAmount: Double,
    durationInDays: Int,
    onStartExploringClicked: () -> Unit,
) {
    // The button click and the dismiss action only call the caller's lambdas, so tapping the
    // button does not close the overlay unless the caller's handler also does.
    Overlay(
        overlayContentModel = OverlayContentModel(
            imageResId = R.mipmap.success,
            title = OverlayText(
                text = stringResource(
                    R.string.WelcomeTo1PassTrial,
                    creditsAmount.toDecimalString()
                ),
            ),
            description = OverlayText(
                text = stringResource(
                    R.string.WelcomeTo1PassTrialDesc,
                    durationInDays
                ),
            ),
            listOfButtons = listOf(
                OverlayButton(
                    text = stringResource(R.string.lets_go),
                    buttonType = ButtonType.POSITIVE,
                    action = { onStartExploringClicked() }
                )
            )
        ), onDismiss = { onDismiss() }
    )
}
