/*
 * Shows one notification as an overlay that cannot be dismissed, with its title, its body and a
 * single positive button. The button's label depends on where the notification redirects, and
 * clicking it hands the notification back through onGotItClicked.
 */
package com.brilatro.notificationsCenter.presentation.screens.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.brilatro.R
import com.brilatro.core.notifications.NavigationRedirectionType
import com.brilatro.notificationsCenter.domin.entity.NotificationEntity
import com.brilatro.overlay.data.ButtonType
import com.brilatro.overlay.data.OverlayButton
import com.brilatro.overlay.data.OverlayContentModel
import com.brilatro.overlay.data.OverlayText
import com.brilatro.overlay.ui.Overlay

@Composable
fun NotificationOverlay(
    notification: NotificationEntity,
    onDismiss: () -> Unit,
    onGotItClicked: (NotificationEntity) -> Unit
) {
    // A null redirectionInfo, or any type not listed here, falls to the else branch, so those
    // notifications get the "got it" label.
    val buttonText = when (notification.redirectionInfo?.type) {

        NavigationRedirectionType.ExternalUrl,
        NavigationRedirectionType.ProviderDetails,
        NavigationRedirectionType.BranchDetails,
        NavigationRedirectionType.Category -> stringResource(R.string.lets_go)

        NavigationRedirectionType.FreeTrial -> stringResource(R.string.start_free_trial)
        else -> stringResource(R.string.got_it)
    }
    val overlayModel = OverlayContentModel(
        isCloseButtonVisible = false,
        title = OverlayText(notification.title.toString()),
        description = OverlayText(notification.body.toString()),
        listOfButtons = listOf(
            OverlayButton(
                text = buttonText,
                buttonType = ButtonType.POSITIVE,
                action = { onGotItClicked(notification) }
            )
        )

    )
    // Dismiss requests from the overlay go to onDismiss, while the button click goes separately to
    // onGotItClicked with the same notification.
    Overlay(overlayContentModel = overlayModel, onDismiss = { onDismiss() })

}
