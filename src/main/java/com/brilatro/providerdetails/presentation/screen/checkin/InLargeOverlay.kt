/*
 * Shows a provider's check-in code, as a QR code or a barcode, in a near-full-screen overlay,
 * along with a countdown, loading and error panels, and a help overlay for codes that won't scan.
 * InLageOverlay owns the flag for the help overlay and places InLageView inside the main overlay.
 * InLageView keeps the last successfully loaded code in local state, so that code stays visible
 * under the loading or error panel while a refresh is pending or has failed. Every refresh path
 * (the countdown, the error panel and the "won't scan" link) ends in the caller's
 * onRefreshQrClicked, so the caller must feed a new DataRetrieveUiState back in to update the
 * view. The preview renders the view in its loading state.
 */
package com.brilatro.providerdetails.presentation.screen.checkin

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color.Companion.Black
import androidx.compose.ui.graphics.Color.Companion.White
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.brilatro.R
import com.brilatro.core.presentation.uiStates.DataRetrieveUiState
import com.brilatro.core.presentation.uiStates.DataRetrieveUiState.ErrorUiState
import com.brilatro.core.presentation.uiStates.DataRetrieveUiState.InitialUiState
import com.brilatro.core.presentation.uiStates.DataRetrieveUiState.LoadingUiState
import com.brilatro.core.presentation.uiStates.DataRetrieveUiState.SuccessUiState
import com.brilatro.overlay.data.OverlayConfiguration
import com.brilatro.overlay.data.OverlayContentModel
import com.brilatro.overlay.data.OverlayText
import com.brilatro.overlay.data.Size
import com.brilatro.overlay.ui.Overlay
import com.brilatro.providerdetails.domain.entity.CheckInGeneratedCode
import com.brilatro.providerdetails.domain.entity.GeneratedCodeType
import com.brilatro.providerdetails.domain.entity.GeneratedCodeType.BarCode
import com.brilatro.providerdetails.domain.entity.GeneratedCodeType.QRCode
import com.brilatro.providerdetails.presentation.components.CountdownTimer
import com.brilatro.uicomponent.button.OnePassButton
import com.brilatro.uicomponent.foundation.sizing.*
import com.brilatro.uicomponent.foundation.spacing.*
import com.brilatro.uicomponent.foundation.theme.*
import com.brilatro.uicomponent.images.NetworkImage
import com.brilatro.uicomponent.topbar.TopBar

/**
 * Wraps InLageView in a swipe-to-close overlay and, on demand, stacks a second "code won't scan"
 * overlay on top of it. The code type defaults to QRCode, the state defaults to InitialUiState,
 * and isInBookings is only forwarded to the overlay configuration. Tapping "won't scan" first asks
 * the caller for a fresh code and then opens the help overlay, so the user comes back to a
 * regenerated code.
 */
@Composable
fun InLageOverlay(
    providerLogo: String,
    providerName: String,
    branchName: String,
    generatedCodeType: GeneratedCodeType = QRCode,
    checkInCodeUiState: DataRetrieveUiState<CheckInGeneratedCode> = InitialUiState,
    onRefreshQrClicked: () -> Unit,
    isInBookings: Boolean = false,
    onDismiss: () -> Unit,
) {
    // This flag controls the help overlay and is remembered across recompositions. It resets to
    // false when this composable leaves composition.
    var scanCodeBottomSheetState by remember { mutableStateOf(false) }
    // Both overlays are children of the same Box, so the help overlay is drawn after the main one
    // and sits above it.
    Box {
        // Dragging is off, and closing reaches the caller's onDismiss. The height is 98% of the
        // screen height in dp; for an 800dp screen that is 800 * 0.98 = 784dp.
        Overlay(
            overlayContentModel = OverlayContentModel(
                isCloseButtonVisible = false,
                extraElements = {
                    InLageView(
                        providerLogo = providerLogo,
                        providerName = providerName,
                        branchName = branchName,
                        generatedCodeType = generatedCodeType,
                        checkInCodeUiState = checkInCodeUiState,
                        onRefreshQrClicked = onRefreshQrClicked,
                        // Requests a fresh code and shows the "code won't scan" help sheet
                        onCannotScanClicked = {
                            onRefreshQrClicked()
                            scanCodeBottomSheetState = true
                        },
                        onDismiss = onDismiss,
                    )
                }
            ),
            overlayConfiguration = OverlayConfiguration(
                isDraggable = false,
                size = Size.CUSTOM,
                overLayHeight = (LocalConfiguration.current.screenHeightDp * 0.98).toFloat().dp,
            ),
            onDismiss = {
                onDismiss()
            }
        )
        // The help overlay only changes the local flag. Its button and its dismiss both set the
        // flag to false, which removes this overlay and leaves the main overlay open underneath.
        if (scanCodeBottomSheetState) {
            Overlay(
                overlayContentModel = OverlayContentModel(
                    isCloseButtonVisible = false,
                    imageResId = R.mipmap.img_cannot_scan,
                    title = OverlayText(
                        text = stringResource(R.string.the_code_won_t_scan),
                    ),
                    description = OverlayText(
                        text = stringResource(R.string.the_code_won_t_scan_desc),
                    ),
                    extraElements = {
                        OnePassButton(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = spacing16),
                            content = {
                                Text(
                                    stringResource(R.string.got_it), style = MaterialTheme.onePassTypography.h6
                                )
                            },
                            onClick = { scanCodeBottomSheetState = false }
                        )
                    }
                ), onDismiss = {
                    scanCodeBottomSheetState = false
                },
            )
        }
    }
}

/**
 * Lays out the provider header, the instruction text, the code area and the "won't scan" link
 * inside a Scaffold whose top bar close icon calls onDismiss. The code area shows the cached code
 * and, depending on the current state, places a spinner or a refresh panel over it.
 */
@Composable
fun InLageView(
    providerLogo: String,
    providerName: String,
    branchName: String,
    generatedCodeType: GeneratedCodeType,
    checkInCodeUiState: DataRetrieveUiState<CheckInGeneratedCode>,
    onRefreshQrClicked: () -> Unit,
    onCannotScanClicked: () -> Unit,
    onDismiss: () -> Unit,
) {
    // This holds the data from the most recent SuccessUiState. Loading, error and initial states
    // never clear it, so an earlier code and its countdown remain beneath the loading or error
    // panel. It stays null until the first success arrives.
    var checkInCode by remember { mutableStateOf<CheckInGeneratedCode?>(null) }
    // Only SuccessUiState updates the cache. Every other state leaves the previous value in place.
    when (checkInCodeUiState) {
        is SuccessUiState -> {
            checkInCode = checkInCodeUiState.data
        }

        else -> {}
    }
    Scaffold(topBar = {
        TopBar(
            leftIcon = painterResource(R.drawable.components_close),
            onLeftIconClick = { onDismiss() },
        )
    },
        containerColor = MaterialTheme.onePassColorsPalette.shade0,
        content = { padding ->
            Column(
                modifier = Modifier
                    .padding(padding)
                    .padding(horizontal = spacing16, vertical = spacing24)
                    .fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The clip comes before size, so the 48 logo is cut to corners rounded by 8.
                // FillBounds stretches the image to that square.
                NetworkImage(
                    modifier = Modifier
                        .clip(RoundedCornerShape(spacing8))
                        .size(spacing48),
                    url = providerLogo,
                    contentDescription = "",
                    contentScale = ContentScale.FillBounds,
                )
                Text(
                    text = providerName,
                    modifier = Modifier.padding(top = spacing12),
                    style = MaterialTheme.onePassTypography.bodySmallRegular,
                    color = MaterialTheme.onePassColorsPalette.neutral700,
                    textAlign = TextAlign.Center
                )
                // Long branch names wrap to at most three lines, and any text beyond that ends in
                // an ellipsis.
                Text(
                    text = branchName,
                    style = MaterialTheme.onePassTypography.caption1Regular,
                    color = MaterialTheme.onePassColorsPalette.neutral400,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    textAlign = TextAlign.Center
                )
                Text(
                    text = stringResource(id = R.string.provider_scan_qr_msg),
                    modifier = Modifier
                        .padding(top = spacing12, end = spacing16, bottom = spacing32)
                        .fillMaxWidth(),
                    style = MaterialTheme.onePassTypography.h6,
                    color = MaterialTheme.onePassColorsPalette.neutral900,
                    textAlign = TextAlign.Center
                )
                // The children of this Box are drawn in order: the countdown, the code, then the
                // loading or error panel. The later ones overlay the earlier ones, all centred,
                // with 44 of padding on each side.
                Box(
                    modifier = Modifier.padding(horizontal = spacing44),
                    contentAlignment = Alignment.Center
                ) {
                    // The countdown appears only when the cached code has a validUntilDate. When it
                    // runs out it calls the same onRefreshQrClicked as the error panel.
                    checkInCode?.validUntilDate?.let {
                        CountdownTimer(
                            validUntil = it,
                            onTimerEnd = { onRefreshQrClicked() },
                        )
                    }
                    // The code is drawn only once a code has been cached. A QR code uses a 260 by
                    // 280 image, a barcode is labelled with the branch name, and any other
                    // GeneratedCodeType draws nothing.
                    checkInCode?.code?.let { code ->
                        when (generatedCodeType) {
                            QRCode -> {
                                QrCodeView(
                                    data = code,
                                    width = 260,
                                    height = 280,
                                )
                            }

                            BarCode -> BarcodeView(
                                barcodeValue = code,
                                branchName = branchName,
                            )

                            else -> {}
                        }
                    }
                    // LoadingUiState is compared with ==, while ErrorUiState is checked with is. A
                    // QR code gets a 280dp panel, matching the QR image height, and any other type
                    // gets sizing200. A 20% black tint with a spinner covers whatever cached code
                    // is underneath.
                    if (checkInCodeUiState == LoadingUiState) {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(
                                    height = when (generatedCodeType) {
                                        QRCode -> 280.dp
                                        else -> sizing200
                                    }
                                )
                                .background(Black.copy(0.2f), RoundedCornerShape(sizing12))
                                .border(
                                    width = sizing1,
                                    color = MaterialTheme.onePassColorsPalette.secondary400,
                                    RoundedCornerShape(sizing12)
                                ),
                            contentAlignment = Alignment.Center
                        ) {
                            CircularProgressIndicator()
                        }
                    } else if (checkInCodeUiState is ErrorUiState) {
                        // The error panel is a 50% white rounded box with a refresh pill.
                        // InitialUiState and SuccessUiState match neither branch, so they add no
                        // panel.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(
                                    height = when (generatedCodeType) {
                                        QRCode -> 280.dp
                                        else -> sizing200
                                    }
                                )
                                .background(White.copy(0.5f), RoundedCornerShape(sizing12))
                                .border(
                                    width = sizing1,
                                    color = MaterialTheme.onePassColorsPalette.secondary400,
                                    RoundedCornerShape(sizing12)
                                ),
                            contentAlignment = Alignment.Center
                        ) {
                            // clickable is applied before background and padding, so the whole
                            // padded pill responds to taps, not just the text.
                            Text(
                                text = stringResource(id = R.string.refresh_qr_code),
                                style = MaterialTheme.onePassTypography.bodySmallRegular,
                                color = MaterialTheme.onePassColorsPalette.shade0,
                                modifier = Modifier
                                    .clickable { onRefreshQrClicked() }
                                    .background(
                                        MaterialTheme.onePassColorsPalette.secondary400,
                                        RoundedCornerShape(spacing24)
                                    )
                                    .padding(horizontal = spacing16, vertical = spacing8),
                                textAlign = TextAlign.Center,
                            )
                        }
                    }
                }
                // The weighted Spacer takes all remaining height in the column, pushing the "won't
                // scan" link to the bottom.
                Spacer(modifier = Modifier.weight(1f))
                // This link only calls onCannotScanClicked. In InLageOverlay that callback both
                // requests a new code and opens the help overlay.
                Text(
                    text = stringResource(id = R.string.the_code_won_t_scan),
                    modifier = Modifier
                        .padding(top = spacing32)
                        .clickable { onCannotScanClicked() }
                        .border(
                            width = sizing1,
                            color = MaterialTheme.onePassColorsPalette.primary500,
                            shape = RoundedCornerShape(sizingFullSize)
                        )
                        .padding(horizontal = spacing16, vertical = spacing8),
                    style = MaterialTheme.onePassTypography.caption1Bold,
                    color = MaterialTheme.onePassColorsPalette.primary500,
                    textAlign = TextAlign.Center,
                )
            }
        }
    )
}

/**
 * Renders InLageView in LoadingUiState with no cached code. Only the header, the instruction text,
 * the 280dp spinner panel and the link appear, because no countdown or code exists yet.
 */
@Composable
fun PreviewProviderDetails() {
    // AppTheme supplies the onePass typography and color palette that InLageView reads through
    // MaterialTheme.
    AppTheme {
        InLageView(
            providerLogo = "", providerName = "Sample Provider", branchName = "Sample Branch", generatedCodeType = QRCode,
            checkInCodeUiState = LoadingUiState, onRefreshQrClicked = {}, onCannotScanClicked = {},
            onDismiss = {},
        )
    }
}
