/*
 * Shows a white overlay with two tappable rows, one to add top-ups and one to manage the plan,
 * each forwarding its tap to a caller-supplied callback. TopUpsSelectionOverlayView hands
 * TopUpsSelectionBodyContent to the shared Overlay as its body. That body stacks two RowItem rows
 * with a divider between them. Nothing here keeps state, so dismissal and navigation are left
 * entirely to the callbacks.
 */
package com.brilatro.planTopUps.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.brilatro.R
import com.brilatro.overlay.data.OverlayBackground
import com.brilatro.overlay.data.OverlayConfiguration
import com.brilatro.overlay.data.OverlayContentModel
import com.brilatro.overlay.data.Size
import com.brilatro.overlay.ui.Overlay
import com.brilatro.uicomponent.foundation.sizing.sizing20
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography

/**
 * Every callback defaults to a no-op, and bottomNavHeight defaults to 0.dp, which adds no bottom
 * padding; passing 56.dp pads the overlay's bottom by 56.dp.
 */
@Composable
fun TopUpsSelectionOverlayView(
    onAddTopUpsClick: () -> Unit = {},
    onManagePlanClick: () -> Unit = {},
    onDismiss: () -> Unit = {},
    bottomNavHeight: Dp = 0.dp
) {
    Overlay(
        overlayContentModel =
            OverlayContentModel(
                background = OverlayBackground.Color(Color.White),
                extraElements = {
                    TopUpsSelectionBodyContent(
                        onAddTopUpsClick = onAddTopUpsClick,
                        onManagePlanClick = onManagePlanClick
                    )
                }
            ),
        overlayConfiguration =
            OverlayConfiguration(
                isBackClickable = true,
                stopTouchOutside = true,
                size = Size.WRAP,
                isDraggable = true
            ),
        containerModifier = Modifier.padding(bottom = bottomNavHeight),
        onDismiss = onDismiss
    )
}

/**
 * Kept public and separate from the overlay so the same two-row list can be shown without the
 * overlay wrapper; both rows share the horizontal spacing16 inset.
 */
@Composable
fun TopUpsSelectionBodyContent(
    onAddTopUpsClick: () -> Unit = {},
    onManagePlanClick: () -> Unit = {}
) {
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = spacing16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        RowItem(
            title = stringResource(R.string.top_up),
            iconResId = R.drawable.add_top_up,
            onClick = onAddTopUpsClick
        )

        HorizontalDivider(
            modifier = Modifier.padding(vertical = spacing12)
        )

        RowItem(
            title = stringResource(R.string.manage_your_plan),
            iconResId = R.drawable.ic_top_up_coin,
            onClick = onManagePlanClick
        )
    }
}

/**
 * Builds one full-width row: leading icon, title, then a trailing arrow.
 */
@Composable
private fun RowItem(
    modifier: Modifier = Modifier,
    title: String,
    iconResId: Int,
    onClick: () -> Unit = {}
) {
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .clickable {
                    onClick()
                }.padding(vertical = spacing12),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(spacing12)
    ) {
        // A null contentDescription marks both icons as decorative, so accessibility services
        // announce only the title.
        Image(
            painter = painterResource(iconResId),
            contentDescription = null,
            modifier = Modifier.size(sizing20)
        )
        // weight(1f) gives the title all width left after the two 20-size icons and the spacing,
        // pushing the arrow to the row's end.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = MaterialTheme.onePassColorsPalette.neutral700,
            style = MaterialTheme.onePassTypography.bodyDefaultRegular
        )
        Image(
            painter = painterResource(R.drawable.card_arrow),
            contentDescription = null,
            modifier = Modifier.size(sizing20),
        )
    }
}
