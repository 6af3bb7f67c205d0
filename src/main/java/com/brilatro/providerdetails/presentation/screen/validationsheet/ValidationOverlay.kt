/*
 * Shows a booking-validation sheet on top of the shared Overlay. A single BookClassValidationType
 * picks the image, title, description, button label and whether a second button appears. Each
 * private function below maps that type to one resource ID or flag, and title or description
 * strings passed by the caller replace the mapped ones. The primary button runs the optional
 * action and then onDismiss, while the secondary button calls only onDismiss, so every button path
 * ends in onDismiss.
 */
package com.brilatro.providerdetails.presentation.screen.validationsheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.brilatro.R
import com.brilatro.overlay.data.OverlayConfiguration
import com.brilatro.overlay.data.OverlayContentModel
import com.brilatro.overlay.data.OverlayText
import com.brilatro.overlay.ui.Overlay
import com.brilatro.providerdetails.domain.entity.BookClassValidationType
import com.brilatro.uicomponent.button.OnePassButton
import com.brilatro.uicomponent.foundation.sizing.sizing048
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing32
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography

/**
 * The default type is RequiredLogin, so a call that passes only onDismiss shows the login prompt.
 * A null buttonAction makes the primary button do nothing but dismiss.
 */
@Composable
fun ValidationOverlay(
    type: BookClassValidationType = BookClassValidationType.RequiredLogin,
    title: String? = null,
    description: String? = null,
    buttonAction: (() -> Unit)? = null,
    onDismiss: () -> Unit,
) {
    // The same onDismiss lambda goes to the Overlay and to both buttons, so one callback receives
    // every close request this code makes.
    Overlay(
        overlayContentModel = OverlayContentModel(
            isCloseButtonVisible = false,
            imageResId = imageResId(type),
            title = OverlayText(title ?: stringResource(titleResId(type))),
            description = OverlayText(description ?: stringResource(descResId(type))),
            extraElements = {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The primary action runs first, then the overlay is dismissed
                    val onClick = {
                        buttonAction?.invoke()
                        onDismiss()
                    }

                    // The label comes from buttonResId, and a tap runs the onClick built above.
                    // For example, InsufficientCredits shows top_up_now, runs buttonAction and
                    // then calls onDismiss.
                    OnePassButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = spacing16, vertical = spacing8)
                            .height(sizing048),
                        onClick = onClick,
                        content = { Text(stringResource(buttonResId(type))) },
                        colors = ButtonDefaults.buttonColors(
                            containerColor = MaterialTheme.onePassColorsPalette.primary500
                        )
                    )


                    // For CannotCheckIn and OutOfDateWindow this block is skipped, so the primary
                    // button is the only control inside the sheet content.
                    if (showSecondButton(type)) {
                        TextButton(
                            onClick = onDismiss,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = spacing16)
                        ) {
                            // This label is always maybe_later, whatever the validation type.
                            Text(
                                text = stringResource(R.string.maybe_later),
                                color = MaterialTheme.onePassColorsPalette.neutral700,
                                style = MaterialTheme.onePassTypography.bodySmallRegular
                            )
                        }
                    }
                }
            }
        ),
        overlayConfiguration = OverlayConfiguration(
            isDraggable = true,
        ),
        onDismiss = onDismiss
    )
}

/**
 * Returns false for CannotCheckIn and OutOfDateWindow. The types that none of these mappings
 * names (the other server codes) take the else branch, which treats them like CannotCheckIn.
 */
private fun showSecondButton(validationType: BookClassValidationType) =
    when (validationType) {
        BookClassValidationType.CannotCheckIn,
        BookClassValidationType.OutOfDateWindow -> false

        BookClassValidationType.RequiredLogin,
        BookClassValidationType.PlanRequired,
        BookClassValidationType.SwitchToCredits,
        BookClassValidationType.InsufficientCredits -> true
        else -> false
    }


/**
 * Four types share got_it, so for them the primary button reads as an acknowledgement. Only
 * RequiredLogin (login_register) and InsufficientCredits (top_up_now) get action-specific labels.
 */
private fun buttonResId(validationType: BookClassValidationType) =
    when (validationType) {
        BookClassValidationType.CannotCheckIn,
        BookClassValidationType.OutOfDateWindow,
        BookClassValidationType.PlanRequired,
        BookClassValidationType.SwitchToCredits -> R.string.got_it

        BookClassValidationType.RequiredLogin -> R.string.login_register
        BookClassValidationType.InsufficientCredits -> R.string.top_up_now
        else -> R.string.got_it
    }

/**
 * Every branch yields login_required, so the visible title changes only when the caller passes its
 * own title.
 */
private fun titleResId(validationType: BookClassValidationType) =
    when (validationType) {
        BookClassValidationType.CannotCheckIn -> R.string.login_required
        BookClassValidationType.OutOfDateWindow -> R.string.login_required
        BookClassValidationType.PlanRequired -> R.string.login_required
        BookClassValidationType.SwitchToCredits -> R.string.login_required
        BookClassValidationType.InsufficientCredits -> R.string.login_required
        BookClassValidationType.RequiredLogin -> R.string.login_required
        else -> R.string.login_required
    }

/**
 * Every type except RequiredLogin falls back to something_went_wrong_try_again unless a
 * description is supplied. RequiredLogin instead uses favorites_required_login_msg.
 */
private fun descResId(validationType: BookClassValidationType) =
    when (validationType) {
        BookClassValidationType.CannotCheckIn,
        BookClassValidationType.OutOfDateWindow,
        BookClassValidationType.PlanRequired,
        BookClassValidationType.SwitchToCredits,
        BookClassValidationType.InsufficientCredits -> R.string.something_went_wrong_try_again

        BookClassValidationType.RequiredLogin -> R.string.favorites_required_login_msg
        else -> R.string.something_went_wrong_try_again
    }

/**
 * The only mapping with a different resource for each type, declared as Int and used as the
 * Overlay image. For example, SwitchToCredits shows img_switch_credits.
 */
private fun imageResId(validationType: BookClassValidationType): Int =
    when (validationType) {
        BookClassValidationType.RequiredLogin -> R.mipmap.img_required_login
        BookClassValidationType.PlanRequired -> R.mipmap.img_no_subscription
        BookClassValidationType.SwitchToCredits -> R.mipmap.img_switch_credits
        BookClassValidationType.InsufficientCredits -> R.mipmap.img_insufficient_credits
        BookClassValidationType.CannotCheckIn -> R.mipmap.failed_checkin
        BookClassValidationType.OutOfDateWindow -> R.mipmap.img_no_plan
        else -> R.mipmap.failed_checkin
    }
