/*
 * Shows a wrap-width overlay that offers to call or WhatsApp a provider, with one row for each
 * contact value that is non-null and non-empty. Tapping a row reports the chosen CallOptions value
 * and then closes the overlay. Tapping outside closes it without a choice.
 */
package com.brilatro.mybooking.presentation.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.brilatro.R
import com.brilatro.mybooking.domain.entity.ProviderCallOptions
import com.brilatro.overlay.data.OverlayBackground
import com.brilatro.overlay.data.OverlayConfiguration
import com.brilatro.overlay.data.OverlayContentModel
import com.brilatro.overlay.data.Size
import com.brilatro.overlay.ui.Overlay
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.theme.AppTheme
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette

@Composable
fun CallOverlay(
    options: ProviderCallOptions,
    onDismiss: () -> Unit,
    onOptionSelected: (CallOptions) -> Unit
){
    // The background uses the palette's base color, and the rows sit in a start-aligned column
    // padded by spacing16.
    val overlayContent = OverlayContentModel(
        OverlayBackground.Color(MaterialTheme.onePassColorsPalette.base),
        false,
        content = {
            Column(
                modifier = Modifier.padding(spacing16),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Only emptiness is checked, so a whitespace-only phone still shows this row. If
                // both contact values are missing, the column renders no rows.
                if(options.phone != null && options.phone!!.isNotEmpty()){
                    OptionItem(
                        icon = R.drawable.ic_call,
                        text = stringResource(R.string.call_the_provider)
                    ) {
                        // The selection is reported before onDismiss, so the caller gets the
                        // choice first and then the close request.
                        onOptionSelected(CallOptions.PHONE)
                        onDismiss()
                    }
                }
                if(options.whatsapp != null && options.whatsapp!!.isNotEmpty()){
                    // The divider belongs to the WhatsApp row, so it appears whenever that row
                    // does.
                    HorizontalDivider(
                        color = MaterialTheme.onePassColorsPalette.neutral100
                    )
                    OptionItem(
                        icon = R.drawable.whtsapp,
                        text = stringResource(R.string.whatsapp_the_provider)
                    ) {
                        onOptionSelected(CallOptions.WHATSAPP)
                        onDismiss()
                    }
                }
            }
        }
    )
    // WRAP sizes the overlay to its rows, and clicks outside dismiss it through onDismiss.
    val overlayConfiguration = OverlayConfiguration(
        stopTouchOutside = false,
        size = Size.WRAP
    )
    // A dismiss request from the overlay runs only onDismiss, never onOptionSelected.
    Overlay(
        overlayContentModel = overlayContent,
        configuration = overlayConfiguration,
        onDismiss = { onDismiss() }
    )
}

@Preview
@Composable
private fun CallOverlayPreview(){
    AppTheme {
        // Both contact values are non-empty here, so both rows and the divider render.
        CallOverlay(
            options = ProviderCallOptions(" ", "123456"),
            onDismiss = {},
            onOptionSelected = {}
        )
    }
}
