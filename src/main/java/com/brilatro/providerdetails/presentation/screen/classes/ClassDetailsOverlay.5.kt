/*
 * Renders the body of a class details overlay: a header image with a dismiss button, a scrollable
 * column of class details and optional HTML text sections, and a footer that depends on the
 * booking state. Data comes in as plain parameters, and user actions go out through callbacks. The
 * check-in callback receives a BookClassCheckInInfo built from the class, the branch and the
 * check-in data. The footer shows a read-only status, a cancel button gated by the cancellation
 * info, or a confirm button. A caller-supplied composable is drawn on top, anchored to the bottom
 * centre, and a preview renders ClassDetailsMainBody with fixed sample data.
 */
package com.brilatro.providerdetails.presentation.screen.classes

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.brilatro.R
import com.brilatro.mybooking.domain.entity.BookedClassState
import com.brilatro.mybooking.domain.entity.BookedClassType
import com.brilatro.mybooking.domain.entity.ClassCancellationInfo
import com.brilatro.mybooking.domain.entity.ClassCheckInInfo
import com.brilatro.mybooking.presentation.uiState.BookClassCheckInInfo
import com.brilatro.providerdetails.domain.entity.BranchClass
import com.brilatro.providerdetails.domain.entity.GeneratedCodeType
import com.brilatro.providerdetails.presentation.components.Title
import com.brilatro.providerdetails.presentation.screen.extraservices.StatusFooter
import com.brilatro.uicomponent.button.OnePassButton
import com.brilatro.uicomponent.button.OnePassOutlinedButton
import com.brilatro.uicomponent.foundation.sizing.sizing048
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing32
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography
import com.brilatro.uicomponent.text.HtmlText

/**
 * loading is a composable lambda called at each button that needs a spinner state, so it is read
 * again on every recomposition. onProviderCardClicked is nullable, and when it is null a provider
 * card tap does nothing. extraElement is drawn over the whole layout rather than inside the
 * column.
 */
@Composable
private fun BodyContent(
    branchClass: BranchClass,
    showCredits: Boolean,
    providerBranchId: Int,
    providerLogo: String,
    providerName: String,
    providerBranchName: String,
    cancellationPolicy: String?,
    arrivalCheckInInstructions: String?,
    isBookedClass: Boolean?,
    bookedStatus: BookedClassState?,
    checkInInfo: ClassCheckInInfo?,
    onCheckInClicked: (BookClassCheckInInfo) -> Unit,
    cancellationInfo: ClassCancellationInfo?,
    loading: @Composable () -> Boolean,
    onProviderCardClicked: ((Int) -> Unit)?,
    extraElement: @Composable (BranchClass, Int, String) -> Unit,
    onConfirmClicked: (BranchClass, Int) -> Unit,
    onCancelClassClicked: () -> Unit,
    onDismiss: () -> Unit,
) {
    // This outer Box exists so that extraElement, declared last and therefore drawn above the
    // column, can float over the footer area.
    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.onePassColorsPalette.neutral50),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The dismiss button is declared after the class card inside this Box, so it is drawn
            // over the card's top-start corner instead of being laid out beside it.
            Box(
                contentAlignment = Alignment.TopStart,
            ) {
                ClassBaseInfoCard(
                    imageUrl = branchClass.imageUrl,
                    name = branchClass.name,
                )
                // The padding places the tap target inset from the image's top-left edge, and a
                // tap only forwards to onDismiss.
                IconButton(
                    onClick = { onDismiss() },
                    modifier =
                        Modifier.padding(
                            start = spacing16,
                            top = spacing12,
                        ),
                ) {
                }
            }

            // weight(1f) gives this column all the height left after the header and the footer, so
            // the footer stays pinned at the bottom and only this part scrolls. The horizontal
            // padding before verticalScroll sets fixed side margins. The bottom padding after it
            // lies inside the scrolled content, so it appears as space after the last section.
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .padding(horizontal = spacing16)
                        .verticalScroll(
                            state = rememberScrollState(),
                        ).padding(
                            bottom = spacing16,
                        ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // freeCancellation is true when cancellationInfo is null or its penalty is exactly
                // 0.0. For example, a penaltyPercentage of 0.5 gives false, and a missing
                // cancellationInfo gives true. On check-in, validation is required only when
                // isSmartEntry is true, and a null checkInInfo yields false with a null
                // validationType.
                ClassDetailsCard(
                    classInfo = branchClass,
                    bookedState = bookedStatus,
                    checkInInfo = checkInInfo,
                    freeCancellation = (cancellationInfo?.penaltyPercentage ?: 0.0) == 0.0,
                    credits = branchClass.credits,
                    showCredits = showCredits,
                    onCheckInClick = {
                        onCheckInClicked(
                            BookClassCheckInInfo(
                                instanceId = branchClass.id,
                                bookedItemType = BookedClassType.Class,
                                branchId = providerBranchId,
                                branchName = providerBranchName,
                                providerName = providerName,
                                providerLogo = providerLogo,
                                isValidationRequired = checkInInfo?.isSmartEntry ?: false,
                                validationType = checkInInfo?.generatedCodeType,
                            ),
                        )
                    },
                    providerLogoUrl = providerLogo,
                    providerName = providerName,
                    providerBranchName = providerBranchName,
                    onProviderCardClick = {
                        onProviderCardClicked?.invoke(providerBranchId)
                    },
                )

                // The description section is skipped for both null and empty text. The two
                // sections below check only for null, so an empty string there still shows its
                // title above an empty body.
                if (!branchClass.description.isNullOrEmpty()) {
                    Title(
                        text = stringResource(R.string.about_class),
                        modifier =
                            Modifier.padding(
                                top = spacing32,
                                bottom = spacing12,
                            ),
                    )
                    HtmlText(
                        text = branchClass.description,
                    )
                }

                // The cancellation policy is shown as HTML with its own title whenever a policy
                // string is passed, whether or not the class is booked.
                if (cancellationPolicy != null) {
                    Title(
                        text = stringResource(R.string.class_cancellation_policy),
                        modifier =
                            Modifier.padding(
                                top = spacing32,
                                bottom = spacing12,
                            ),
                    )
                    HtmlText(
                        text = cancellationPolicy,
                    )
                }

                // Arrival and check-in instructions follow the same rule as the policy above: they
                // are shown whenever the string is non-null.
                if (arrivalCheckInInstructions != null) {
                    Title(
                        text = stringResource(R.string.arrival_check_in),
                        modifier =
                            Modifier.padding(
                                top = spacing32,
                                bottom = spacing12,
                            ),
                    )
                    HtmlText(
                        text = arrivalCheckInInstructions,
                    )
                }
            }

            // Footer below the scrollable content: booking status/cancel for booked classes, confirm otherwise
            if (isBookedClass == true && bookedStatus != null) {
                // canCancel is false both when cancellationInfo is null and when its canCancel
                // flag is not true. A missing cancellationInfo therefore disables cancelling.
                val canCancel = cancellationInfo?.canCancel == true
                // Any BookedClassState other than the four listed falls to the empty else branch,
                // so the overlay shows no footer at all for it.
                when (bookedStatus) {
                    // Finished, cancelled and no-show bookings get a read-only footer with a
                    // status text and no action.
                    BookedClassState.COMPLETED -> StatusFooter(text = stringResource(R.string.bookings_completed))
                    BookedClassState.CANCELED -> StatusFooter(text = stringResource(R.string.bookings_canceled))
                    BookedClassState.NO_SHOW ->
                        StatusFooter(
                            text = stringResource(R.string.class_no_show),
                        )

                    // The divider separates the cancel area from the scrolling content above it,
                    // since this footer has no background of its own.
                    BookedClassState.UPCOMING -> {
                        HorizontalDivider()
                        // When cancelling is not allowed, a centred caption explains why. It shows
                        // the message from cancellationInfo and falls back to the default string
                        // when that message is null.
                        if (!canCancel) {
                            Text(
                                modifier =
                                    Modifier
                                        .fillMaxWidth()
                                        .padding(top = spacing16),
                                text =
                                    cancellationInfo?.message
                                        ?: stringResource(R.string.can_cancel_class_msg),
                                color = MaterialTheme.onePassColorsPalette.neutral500,
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.onePassTypography.caption1Regular,
                            )
                        }
                        // The cancel button is always shown for an UPCOMING booking but is enabled
                        // only when canCancel is true. When disabled, its label turns neutral700
                        // while the border stays error500. The button shares the loading spinner
                        // state with the confirm button.
                        OnePassOutlinedButton(
                            modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .padding(
                                        start = spacing16,
                                        end = spacing16,
                                        top = spacing12,
                                        bottom = spacing16,
                                    ).height(
                                        sizing048,
                                    ),
                            onClick = onCancelClassClicked,
                            text = {
                                Text(
                                    text = stringResource(R.string.class_cancel),
                                    color =
                                        if (canCancel) {
                                            MaterialTheme.onePassColorsPalette.error500
                                        } else {
                                            MaterialTheme.onePassColorsPalette.neutral700
                                        },
                                    style = MaterialTheme.onePassTypography.bodySmallRegular,
                                )
                            },
                            borderColor = MaterialTheme.onePassColorsPalette.error500,
                            isLoading = loading(),
                            enabled = canCancel,
                        )
                    }

                    else -> {}
                }
            } else {
                // The confirm button appears whenever isBookedClass is not true, including null.
                // It also appears when bookedStatus is null, even for a booked class. The tap
                // passes the class and its branch id to onConfirmClicked.
                OnePassButton(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(spacing16)
                            .height(
                                sizing048,
                            ),
                    onClick = {
                        onConfirmClicked(branchClass, providerBranchId)
                    },
                    text = {},
                    isLoading = loading(),
                )
            }
        }

        // extraElement receives the class, the branch id and the provider name. It is aligned
        // bottom-centre over the footer, inside the outer Box.
        Box(
            modifier =
                Modifier.align(
                    Alignment.BottomCenter,
                ),
        ) {
            extraElement(branchClass, providerBranchId, providerName)
        }
    }
}

/**
 * The preview supplies a fixed setup: loading always returns false, cancellation is allowed with a
 * 0.5 penalty, check-in is smart-entry with a QR code type, and isBookedClass is false even though
 * the status is UPCOMING.
 */
@PreviewBrilaTro
@Composable
private fun ClassDetailsBodyPrev() {
    // The background and padding frame the previewed body on the neutral50 surface with a
    // spacing16 margin.
    Box(
        modifier = Modifier.background(MaterialTheme.onePassColorsPalette.neutral50).padding(spacing16),
    ) {
        // The preview feeds mockClass and placeholder provider strings, with an empty logo URL and
        // no intra-studios, so it renders without any network image or related classes.
        ClassDetailsMainBody(
            bc = mockClass,
            providerBranchId = 1,
            providerName = "Provider name",
            loading = { false },
            cancellationInfo =
                ClassCancellationInfo(
                    isCancellable = true,
                    canCancel = true,
                    penaltyPercentage = 0.5,
                    message = "You will be charged a cancellation fee",
                ),
            cancellationPolicy = "Booking is available up to XX minutes prior to class start time. Cancellation is available up to XXX minutes prior to class start time for free of charge.",
            arrivalCheckInInstructions =
                "Please arrive at least XXX minutes prior to class start time for check-in. Check-in closes XX minutes before the class begins, and late arrivals will not be accepted.",
            onConfirmClicked = { _, _ -> },
            onCancelClassClicked = {},
            providerLogoUrl = "",
            onDismiss = {},
            isBookedClass = false,
            bookedStatus = BookedClassState.UPCOMING,
            onCheckInClicked = {},
            checkInInfo =
                ClassCheckInInfo(
                    isAvailable = true,
                    isAccepted = true,
                    isSmartEntry = true,
                    generatedCode = "",
                    generatedCodeType = GeneratedCodeType.QR,
                ),
            intraStudios = emptyList(),
            providerBranchName = "Provider branch name",
            onClassClicked = {},
            screenSource = ClassesScreenSource.ProviderDetails,
            showVisitBranch = false,
            showCredits = true,
        )
    }
}
