/*
 * Two entry points for showing a branch service, and both end in a BranchServiceDetails overload
 * that takes a DataRetrieveUiState. The first wraps a product the caller already has into a
 * success state and passes isPreview false. The second asks ClassViewModel to load details by
 * booked class id and collects its state flow. It passes isPreview true, ignores booking clicks
 * and reloads on refresh.
 */
package com.brilatro.providerdetails.presentation.screen.extraservices

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.brilatro.core.presentation.uiStates.DataRetrieveUiState
import com.brilatro.mybooking.domain.entity.BookedClassDetails
import com.brilatro.mybooking.domain.entity.BookedClassType
import com.brilatro.mybooking.presentation.uiState.BookClassCheckInInfo
import com.brilatro.providerdetails.domain.entity.BranchServiceProduct
import com.brilatro.providerdetails.presentation.viewmodel.ClassViewModel
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.brilatro.R
import com.brilatro.overlay.data.OverlayConfiguration
import com.brilatro.overlay.data.OverlayContentModel
import com.brilatro.overlay.data.OverlayText
import com.brilatro.overlay.ui.Overlay
import com.brilatro.providerdetails.domain.entity.BookClassValidationType
import com.brilatro.providerdetails.presentation.screen.classes.model.ServiceDetailsSheetType
import com.brilatro.providerdetails.presentation.screen.validationsheet.ValidationOverlay
import com.brilatro.providerdetails.presentation.uistate.ClassCancelUiState
import com.brilatro.uicomponent.foundation.border.BorderRadiusNone
import com.brilatro.uicomponent.foundation.spacing.spacing32
import com.brilatro.uicomponent.snackbar.SnackBar
import kotlinx.coroutines.launch
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import com.brilatro.core.presentation.screen.ErrorScreen
import com.brilatro.overlay.data.OverlayBackground
import com.brilatro.overlay.data.Size
import com.brilatro.uicomponent.foundation.sizing.sizing0
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.setValue
import com.brilatro.mybooking.domain.entity.BookedClassState
import com.brilatro.mybooking.domain.entity.ClassCancellationInfo
import com.brilatro.mybooking.domain.entity.ClassCheckInInfo
import com.brilatro.providerdetails.domain.entity.ServiceProductOption
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing16
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import com.brilatro.uicomponent.foundation.sizing.sizing048
import com.brilatro.uicomponent.foundation.sizing.sizing122
import com.brilatro.uicomponent.foundation.sizing.sizing128
import com.brilatro.uicomponent.foundation.sizing.sizing224
import com.brilatro.uicomponent.foundation.sizing.sizing84
import com.brilatro.uicomponent.foundation.spacing.spacing24
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.onePassTypography
import com.brilatro.uicomponent.images.NetworkImage
import com.brilatro.uicomponent.shimmer.ShimmerBox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.ui.text.style.TextAlign
import com.brilatro.uicomponent.button.OnePassButton
import com.brilatro.uicomponent.button.OnePassOutlinedButton
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Event
import androidx.compose.material3.Icon
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import com.brilatro.providerdetails.presentation.components.TextWithIcon
import com.brilatro.providerdetails.presentation.components.Title
import com.brilatro.providerdetails.presentation.screen.extraservices.components.Option
import com.brilatro.providerdetails.presentation.screen.extraservices.components.ProviderCard
import com.brilatro.uicomponent.divider.DashedDivider
import com.brilatro.uicomponent.foundation.sizing.sizing1
import com.brilatro.uicomponent.text.HtmlText
import com.brilatro.utils.Util
import com.brilatro.utils.addClassToCalender
import com.brilatro.account.data.mappers.toDecimalString
import com.brilatro.providerdetails.presentation.components.TextWithWhiteBg
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.graphics.Color

// Builds the booked details from the given product and shows them as an already loaded state.
@Composable
fun BranchServiceDetails(
    product: BranchServiceProduct,
    providerBranchId: Int,
    providerBranchName: String,
    providerName: String,
    providerLogo: String,
    cancellationPolicy: String?,
    arrivalCheckInInstructions: String?,
    bookedDurationId: Int? = null,
    refresh: (() -> Unit)? = null,
    onBookClicked: (productId: Int) -> Unit,
    onCheckInClicked: ((BookClassCheckInInfo) -> Unit)? = null,
    onProviderCardClicked: ((productId: Int) -> Unit)? = null,
    onLogInRegisterClicked: () -> Unit,
    onTopUpNowClicked: () -> Unit,
    onDismiss: () -> Unit
) {
    // Only the service type, the product and the provider and branch fields are set here. The
    // object is not remembered, so it is rebuilt on every recomposition.
    val mockDetails = BookedClassDetails(
        type = BookedClassType.Service,
        serviceItem = product,
        providerName = providerName,
        providerLogo = providerLogo,
        branchId = providerBranchId,
        branchName = providerBranchName,
        arrivalCheckInInstructions = arrivalCheckInInstructions,
        cancellationPolicy = cancellationPolicy,
    )
    // Because the data is wrapped directly as a success, this path never shows a loading or error
    // state.
    val state = DataRetrieveUiState.SuccessUiState(
        mockDetails
    )

    // The caller's refresh may be null here and is passed through unchanged, with booking enabled
    // through onBookClicked.
    BranchServiceDetails(
        detailsUiState = state,
        arrivalCheckInInstructions = arrivalCheckInInstructions,
        bookedDurationId = bookedDurationId,
        isBookedClass = false,
        onBookClicked = onBookClicked,
        onCheckInClicked = onCheckInClicked,
        onProviderCardClicked = onProviderCardClicked,
        onLogInRegisterClicked = onLogInRegisterClicked,
        onTopUpNowClicked = onTopUpNowClicked,
        refresh = refresh,
        onDismiss = onDismiss
    )
}

// Loads the booked class details through the view model and shows them.
@Composable
fun BranchServiceDetails(
    model: ClassViewModel = hiltViewModel(),
    bookedClassId: Int,
    arrivalCheckInInstructions: String?,
    refresh: () -> Unit = {},
    onCheckInClicked: ((BookClassCheckInInfo) -> Unit)? = null,
    onProviderCardClicked: (productId: Int) -> Unit,
    onLogInRegisterClicked: () -> Unit,
    onTopUpNowClicked: () -> Unit,
    onDismiss: () -> Unit
) {

    // Keyed on Unit, so the load starts once when this enters composition and is not restarted by
    // recomposition.
    LaunchedEffect(Unit) {
        model.loadClassDetails(bookedClassId)
    }

    // The flow is collected only while the lifecycle is at least STARTED, and each new state
    // recomposes the call below.
    val bookedClassUiState by model.bookedClassDetailsUiState.collectAsStateWithLifecycle()

    // On refresh, the caller's callback runs first and then the same bookedClassId is loaded
    // again.
    BranchServiceDetails(
        classViewModel = model,
        detailsUiState = bookedClassUiState,
        arrivalCheckInInstructions = arrivalCheckInInstructions,
        bookedDurationId = null,
        isBookedClass = true,
        refresh = {
            refresh.invoke()
            model.loadClassDetails(bookedClassId)
        },
        onBookClicked = {
            // Booking is not handled from this entry point
        },
        onCheckInClicked = onCheckInClicked,
        onProviderCardClicked = onProviderCardClicked,
        onLogInRegisterClicked = onLogInRegisterClicked,
        onTopUpNowClicked = onTopUpNowClicked,
        onDismiss = onDismiss
    )
}

/*
 * Renders a booked service's details sheet and layers on top of it either a cancel-confirmation
 * overlay or a booking-validation overlay, picked by the remembered sheet type. A collector
 * started once on composition listens to the view model's cancel state and turns it into UI state:
 * a refresh plus closing the overlay on success, a loading flag while it works, and a snack-bar
 * message on error. The details content owns the cancel button and the duration id, so overlays
 * and the snack bar are passed to it as inner content and receive that id back.
 */
// Shows the details of a branch service together with the cancel-confirmation and
// validation overlays and the snack bar reporting the result of a cancellation.
@Composable
fun BranchServiceDetails(
    classViewModel: ClassViewModel = hiltViewModel(),
    detailsUiState: DataRetrieveUiState<BookedClassDetails>,
    arrivalCheckInInstructions: String?,
    bookedDurationId: Int? = null,
    isBookedClass: Boolean,
    refresh: (() -> Unit)? = null,
    onBookClicked: (Int) -> Unit,
    onCheckInClicked: ((bookClassCheckInInfo: BookClassCheckInInfo) -> Unit)? = null,
    onProviderCardClicked: ((providerId: Int) -> Unit)? = null,
    onLogInRegisterClicked: () -> Unit,
    onTopUpNowClicked: () -> Unit,
    onDismiss: () -> Unit
) {
    // Set to true once a cancel starts and passed to the confirm buttons as their spinner flag;
    // set back to false when the cancel succeeds or fails.
    val cancelClassLoading = remember { mutableStateOf(false) }
    // A null or empty value makes the snack bar show the success string with isSuccess true; any
    // other value is shown as is with isSuccess false. For example, an Error carrying "Too late"
    // shows "Too late" as a failure.
    val snackBarMessage = remember { mutableStateOf<String?>(null) }
    // The Success and Error branches set this to true; the snack bar's dismiss callback resets it
    // to false.
    val openMySnackBar = remember { mutableStateOf(false) }
    val localCoroutineScope = rememberCoroutineScope()
    // Null means no overlay. CancelConfirmation shows the cancel dialog, and a ValidationSheetType
    // shows its validation error. Both overlays set this back to null when closed.
    val sheetType = remember { mutableStateOf<ServiceDetailsSheetType?>(null) }
    // Keyed on Unit, so the collector starts once for the life of this composable and is not
    // restarted when parameters change.
    LaunchedEffect(Unit) {
        classViewModel.classCancelUiState.collect { state ->
            when(state){
                is ClassCancelUiState.Success -> {
                    // Lets the caller reload the details so the cancelled booking is reflected; a
                    // null callback skips this.
                    refresh?.invoke()
                    // Closing the overlay here hides the confirmation dialog once the cancel has
                    // gone through.
                    sheetType.value = null
                    cancelClassLoading.value = false
                    snackBarMessage.value = null
                    openMySnackBar.value = true
                }
                is ClassCancelUiState.Error -> {
                    // If the error has no message, a generic "error" text is shown as a failure.
                    localCoroutineScope.launch {
                        cancelClassLoading.value = false
                        snackBarMessage.value =
                            state.errorMsg.takeUnless { it.isNullOrEmpty() } ?: "error"
                        openMySnackBar.value = true
                    }
                }
                else -> Unit
            }
            // The result stays in the view model's flow until reset, so the next sheet does not
            // replay it.
            classViewModel.resetClassCancel()
        }
    }

    Box(
        modifier = Modifier,
        contentAlignment = Alignment.BottomCenter
    ) {

        // The inner content receives the duration id chosen by the details sheet, which is the id
        // that cancelClass gets. It also hosts the snack bar, so the snack bar is drawn inside the
        // details overlay.
        DetailsOverlyContent(
            onCancelClicked = {
                sheetType.value = ServiceDetailsSheetType.CancelConfirmation
            },
            onBookClicked = onBookClicked,
            state = detailsUiState,
            bookedDurationId = bookedDurationId,
            isBookedClass = isBookedClass,
            onCheckInClicked = onCheckInClicked,
            arrivalCheckInInstructions = arrivalCheckInInstructions.orEmpty(),
            onProviderCardClicked =  onProviderCardClicked,
            extraElements = { durationId ->
                when (val type = sheetType.value) {
                    // The confirm button ignores the sheet type it is handed and cancels the
                    // durationId passed in by the details content. Return and dismiss only clear
                    // sheetType.
                    ServiceDetailsSheetType.CancelConfirmation -> {
                        Overlay(
                            overlayContentModel = OverlayContentModel(
                                isCloseButtonVisible = false,
                                title = OverlayText(text = stringResource(R.string.cancel_this_booking)),
                                description = OverlayText(text = stringResource(R.string.class_cancel_desc)),
                                extraElements = {
                                    ConfirmCancelContent(
                                        showLoading = cancelClassLoading.value,
                                        onCancelClicked = { serviceDetailsSheetType ->
                                            // The view model emits no loading state for a
                                            // cancel, so the request is marked running here.
                                            cancelClassLoading.value = true
                                            classViewModel.cancelClass(durationId)
                                        } ,
                                        onReturnClicked = { sheetType.value = null }
                                    )
                                }

                            ),
                            onDismiss = {
                                sheetType.value = null
                            }
                        )
                    }
                    is ServiceDetailsSheetType.ValidationSheetType -> {
                        // The validation error's own type decides what the retry action does.
                        // Closing the overlay clears sheetType whatever that type is.
                        ValidationOverlay(
                            type = type.validationError.errorType,
                            title = type.validationError.title,
                            description = type.validationError.message,
                            buttonAction = {
                                when (type.validationError.errorType) {
                                    // Sends the user to top up their balance when the booking
                                    // failed for lack of credit.
                                    BookClassValidationType.InsufficientCredits -> {
                                        onTopUpNowClicked()
                                    }

                                    // Sends a user who is not signed in to log in or register.
                                    BookClassValidationType.RequiredLogin -> {
                                        onLogInRegisterClicked()
                                    }

                                    // Any other error has no follow-up action, so retry does
                                    // nothing and only closing the overlay dismisses it.
                                    else -> Unit
                                }

                            },
                            onDismiss = {
                                sheetType.value = null
                            }
                        )
                    }
                    else -> Unit
                }
                val notification =
                    if (snackBarMessage.value.isNullOrEmpty() && snackBarMessage.value.equals("error").not())
                        stringResource(R.string.your_booking_has_been_successfully_canceled)
                    else
                        snackBarMessage.value ?: ""
                SnackBar(
                    message = notification,
                    showSb = openMySnackBar.value,
                    isSuccess =  snackBarMessage.value.isNullOrEmpty(),
                    openSnackBar = {
                        openMySnackBar.value = it
                    }
                )
            }, onDismiss = {
                onDismiss()
            }
        )
    }
}

/*
 * Renders booked-class details inside an overlay by wrapping a state-driven body in a sized
 * overlay shell. The outer composable sets the overlay's background, size and header, then hands
 * every input unchanged to the inner composable, which picks what to draw from the retrieval
 * state. Callbacks pass straight through both layers to the body, so the overlay shell handles
 * only dismissal and layout.
 */
// Near full-screen overlay that shows the class details for the current UI state.
@Composable
private fun DetailsOverlyContent(
    state: DataRetrieveUiState<BookedClassDetails>,
    bookedDurationId: Int? = null,
    isBookedClass: Boolean,
    arrivalCheckInInstructions: String,
    onBookClicked: (Int) -> Unit,
    onCheckInClicked: ((BookClassCheckInInfo) -> Unit)? = null,
    onCancelClicked: () -> Unit,
    onProviderCardClicked: ((providerId: Int) -> Unit)? = null,
    extraElements: (@Composable (providerId: Int) -> Unit)?,
    onDismiss: () -> Unit
) {
    // Height is 99% of the screen height in dp, so an 800 dp screen gives a 792 dp overlay. The dismiss lambda is remembered with onDismiss as its key, so the
    // overlay gets the same instance across recompositions until the caller passes a new callback.
    Overlay(
        overlayContentModel = OverlayContentModel(
            background = OverlayBackground.Color(
                backgroundColor = MaterialTheme.onePassColorsPalette.base
            ),
            false,
            extraElements = {
                OverlayDataElements(
                    state,
                    bookedDurationId,
                    isBookedClass,
                    arrivalCheckInInstructions,
                    onBookClicked,
                    onCheckInClicked,
                    onCancelClicked,
                    onProviderCardClicked,
                    extraElements,
                    onDismiss
                )
            }
        ),
        overlayConfiguration = OverlayConfiguration(
            false,
            true,
            size = Size.CUSTOM,
            overLayHeight = (LocalConfiguration.current.screenHeightDp * 0.99).dp ,
        ),
        onDismiss = remember(onDismiss) { { onDismiss() } }

    )
}

/**
 * Chooses content from the retrieval state and forwards every callback untouched, spreading the
 * success data's fields into BodyContent's separate parameters.
 */
@Composable
private fun OverlayDataElements(
    state: DataRetrieveUiState<BookedClassDetails>,
    bookedDurationId: Int?,
    isBookedClass: Boolean,
    arrivalCheckInInstructions: String,
    onBookClicked: (Int) -> Unit,
    onCheckInClicked: ((BookClassCheckInInfo) -> Unit)?,
    onCancelClicked: () -> Unit,
    onProviderCardClicked: ((providerId: Int) -> Unit)?,
    extraElements: (@Composable (providerId: Int) -> Unit)?,
    onDismiss: () -> Unit,
) {
    // The success and error branches use type checks so their payloads (data and errorMsg) can be
    // read. Loading is matched by equality because it carries no payload.
    when (state) {
        is DataRetrieveUiState.SuccessUiState -> {
            // A success whose serviceItem is null draws nothing, so the overlay stays blank rather
            // than showing an error.
            state.data.serviceItem?.let { serviceItem ->
                BodyContent(
                    product = serviceItem,
                    bookedDurationId = bookedDurationId,
                    isBookedClass = isBookedClass,
                    providerName = state.data.providerName,
                    providerLogo = state.data.providerLogo,
                    branchName = state.data.branchName,
                    branchId = state.data.branchId,
                    cancellationPolicy = state.data.cancellationPolicy,
                    arrivalCheckInInstructions = arrivalCheckInInstructions,
                    bookedStatus = state.data.status,
                    checkInInfo = state.data.checkInInfo,
                    cancellationInfo = state.data.cancellationInfo,
                    onProviderCardClicked = { onProviderCardClicked?.invoke(it) },
                    onBookClicked = onBookClicked,
                    onCheckInClicked = { onCheckInClicked?.invoke(it) },
                    onCancelClicked = onCancelClicked,
                    extraElements = { extraElements?.invoke(it) },
                    onDismiss = onDismiss
                )
            }
        }

        DataRetrieveUiState.LoadingUiState -> {
            // Loading shows only this placeholder content, and no callbacks are wired up while
            // data is pending.
            loadingContent()
        }
        is DataRetrieveUiState.ErrorUiState -> {
            // Only the state's error message is passed on. Any state not matched above falls to
            // the empty else branch and renders nothing.
            ErrorScreen(
                errorMsg = state.errorMsg
            )
        }
        else -> {}
    }
}

/*
 * Renders the detail screen for one branch service product. The user can pick an option and book
 * it, or, for a class already booked, check in or cancel. BodyContent keeps the chosen option in
 * remembered state: BookingOptions writes it through its selection callback, and the footer reads
 * it to turn a book tap into onBookClicked with that option's id. The close button calls
 * onDismiss, and extraElements is drawn last over the scaffold, given the product id.
 */
/**
 * Takes booking, provider and branch data from the caller and only passes it on; the one state it
 * owns is the selected option, which survives recomposition but starts over as null when the
 * composable re-enters the composition.
 */
@Composable
private fun BodyContent(
    product: BranchServiceProduct,
    bookedDurationId: Int? = null,
    isBookedClass: Boolean,
    providerName: String,
    providerLogo: String,
    branchName: String,
    branchId: Int,
    cancellationPolicy: String?,
    arrivalCheckInInstructions: String?,
    bookedStatus: BookedClassState?,
    checkInInfo: ClassCheckInInfo?,
    cancellationInfo: ClassCancellationInfo?,
    onBookClicked: (Int) -> Unit,
    onCheckInClicked: (BookClassCheckInInfo) -> Unit,
    onCancelClicked: () -> Unit,
    onProviderCardClicked: (Int) -> Unit,
    extraElements: @Composable (Int) -> Unit,
    onDismiss: () -> Unit,
) {
    // Option picked by the user; null until one is chosen.
    var selectedOption by remember { mutableStateOf<ServiceProductOption?>(null) }
    // A bottom-centred Box stacks whatever extraElements draws on top of the Scaffold, anchored at
    // the bottom.
    Box(contentAlignment = Alignment.BottomCenter) {
        // The footer's book action does nothing while no option is selected, so onBookClicked
        // fires only with a real option id; no cancel spinner is shown from here.
        Scaffold(bottomBar = {
            ExtraServiceFooter(
                duration = selectedOption,
                isBookedClass = isBookedClass,
                bookedStatus = bookedStatus,
                cancellationInfo = cancellationInfo,
                onBookClicked = { selectedOption?.let { onBookClicked(it.id) } },
                isCancelLoading = { false },
                onCancelClicked = onCancelClicked
            )
        }) { insets ->
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .background(MaterialTheme.onePassColorsPalette.neutral50)
                    .fillMaxSize()
                    .padding(bottom = insets.calculateBottomPadding())
            ) {
                // Stacks the close button over the top-start corner of the header card.
                Box(contentAlignment = Alignment.TopStart) {
                    ServiceBaseInfoCard(product.name, product.imageUrl)
                    IconButton(
                        modifier = Modifier.padding(
                            start = spacing16, top = spacing12,
                        ),
                        onClick = { onDismiss() },
                        content = { CloseCircleIcon() },
                    )
                }
                // isBookedClass is true whenever bookedStatus is non-null, whatever its value; the
                // highlighted option comes from bookedDurationId, while taps only update
                // selectedOption. Provider card taps are reported with this screen's branchId.
                BookingOptions(
                    providerName = providerName,
                    providerLogo = providerLogo,
                    branchId = branchId,
                    branchName = branchName,
                    cancellationPolicy = cancellationPolicy,
                    arrivalCheckInInstructions = arrivalCheckInInstructions,
                    product = product,
                    isBookedClass = bookedStatus != null,
                    bookedDurationId = bookedDurationId,
                    onOptionSelected = { selectedOption = it },
                    bookedStatus = bookedStatus,
                    checkInInfo = checkInInfo,
                    onCheckInClicked = onCheckInClicked,
                    onProviderCardClicked = { onProviderCardClicked(branchId) }
                )
            }
        }
        // Placed after the Scaffold so it draws above it.
        extraElements(product.id)
    }
}

/*
 * Builds Compose pieces for a service's details view: a shimmer skeleton shown while details load,
 * and a card that shows the service image above its name. The card picks between the image and a
 * fixed-height spacer depending on whether a URL is present. bodyContentSelectedOption only reads
 * the current value of a MutableState. These pieces share no state and need no particular call
 * order.
 */
/**
 * Returns whichever option the state holds at call time; when called during composition, that read
 * makes the calling scope recompose once the state is given a new option.
 */
internal fun bodyContentSelectedOption(state: MutableState<ServiceProductOption>): ServiceProductOption {
    return state.value
}

/** Shimmer placeholder laid out like the service details while they load. */
@Composable
private fun loadingContent() {
    // The blocks stack from top to bottom: a full-width header band, then short title-sized boxes
    // (sizing128 by sizing048) that alternate with full-width text blocks. Zero corner radius
    // keeps every edge square.
    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        ShimmerBox(
            Modifier.fillMaxWidth().height(sizing224),
            cornerRadius = BorderRadiusNone
        )
        // Only this first title box has top padding of spacing16 instead of spacing8, which sets
        // it further apart from the header band.
        ShimmerBox(
            Modifier
                .padding(start = spacing16, top = spacing16, end = spacing16, bottom = spacing8)
                .size(sizing128, sizing048),
            cornerRadius = BorderRadiusNone
        )
        ShimmerBox(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = spacing16, vertical = spacing8)
                .height(sizing122),
            cornerRadius = BorderRadiusNone
        )
        ShimmerBox(
            Modifier
                .padding(horizontal = spacing16, vertical = spacing8)
                .size(sizing128, sizing048),
            cornerRadius = BorderRadiusNone
        )
        ShimmerBox(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = spacing16, vertical = spacing8)
                .height(sizing128),
            cornerRadius = BorderRadiusNone
        )
    }
}

/**
 * Both arguments may be null, and each null case still renders something.
 */
@Composable
fun ServiceBaseInfoCard(
    serviceName: String?,
    imageUrl: String?
) {
    Column(
        modifier = Modifier
    ) {
        // isNullOrEmpty treats null and "" the same way, so either one gives the spacer rather
        // than an image.
        if (imageUrl.isNullOrEmpty()) {
            // Keeps the title at the same height when there is no image
            Spacer(
                modifier = Modifier.height(sizing84)
            )
        } else {
            // aspectRatio(1.7f) derives the height as width / 1.7, so a 340 dp width gives a 200
            // dp height. FillBounds stretches the picture to that box without keeping its own
            // proportions.
            NetworkImage(
                Modifier
                    .fillMaxWidth()
                    .aspectRatio(1.7f)
                    .clip(RoundedCornerShape(spacing12)),
                imageUrl,
                "",
                contentScale = ContentScale.FillBounds
            )
        }
        // A null name renders as empty text, so the padded title area still takes up space.
        Text(
            text = serviceName ?: "",
            modifier = Modifier.padding(start = spacing16, top = spacing24, end = spacing16, bottom = spacing16),
            color = MaterialTheme.onePassColorsPalette.neutral900,
            style = MaterialTheme.onePassTypography.h5
        )
    }
}

/*
 * Draws the bottom section of an extra-service card in Compose, choosing between a booking button
 * and the booked-class status or cancel controls. ExtraServiceFooter picks the branch from
 * isBookedClass and bookedStatus. Completed, canceled and no-show classes go to StatusFooter,
 * which draws a divider over a centered grey caption. Upcoming classes get an optional explanation
 * line and a cancel button whose enabled state and text color both follow cancellationInfo. All
 * callbacks are passed through untouched, and isCancelLoading is invoked during composition each
 * time the upcoming branch composes.
 */
// Footer shown under an extra service: a booking button, or for a booked class
// a status line or the cancel button depending on the booking state.
@Composable
fun ExtraServiceFooter(
    duration: ServiceProductOption?,
    isBookedClass: Boolean,
    bookedStatus: BookedClassState?,
    cancellationInfo: ClassCancellationInfo?,
    onBookClicked: () -> Unit,
    isCancelLoading: @Composable () -> Boolean,
    onCancelClicked: () -> Unit,
) {
    // Both conditions must hold, so a booked class whose status is null falls to the else branch
    // and gets the same book button as an unbooked service.
    if (isBookedClass && bookedStatus != null) {
        // A null cancellationInfo, or a canCancel that is not true, counts as not cancellable.
        val isCancellable = cancellationInfo?.canCancel == true

        // Any state not listed here hits the else branch, which draws nothing at all, not even a
        // divider.
        when (bookedStatus) {
            BookedClassState.COMPLETED -> StatusFooter(text = stringResource(R.string.bookings_completed))
            BookedClassState.CANCELED -> StatusFooter(text = stringResource(R.string.bookings_canceled))
            BookedClassState.NO_SHOW -> StatusFooter(text = stringResource(R.string.class_no_show))
            BookedClassState.UPCOMING -> {
                HorizontalDivider()

                // The explanation appears only when cancelling is blocked. It uses the message
                // from cancellationInfo, or the generic string when that message or
                // cancellationInfo itself is null.
                if (!isCancellable) {
                    Text(
                        text = cancellationInfo?.message
                            ?: stringResource(R.string.can_cancel_class_msg),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = spacing16),
                        color = MaterialTheme.onePassColorsPalette.neutral500,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.onePassTypography.caption1Regular,
                    )
                }

                // The button is always drawn for upcoming classes, even when it cannot be used.
                // For example, with canCancel false it is disabled, its text is neutral700, and
                // the explanation sits above it. With canCancel true it is enabled with error500
                // text and no explanation.
                OnePassOutlinedButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = spacing16,
                            end = spacing16,
                            bottom = spacing16,
                            top = spacing12,
                        )
                        .height(sizing048),
                    onClick = onCancelClicked,
                    content = {
                        Text(
                            text = stringResource(R.string.class_cancel),
                            color = if (isCancellable) {
                                MaterialTheme.onePassColorsPalette.error500
                            } else {
                                MaterialTheme.onePassColorsPalette.neutral700
                            },
                            style = MaterialTheme.onePassTypography.bodySmallRegular,
                        )
                    },
                    enabled = isCancellable,
                    contentColor = MaterialTheme.onePassColorsPalette.error500,
                    isLoading = isCancelLoading(),
                )
            }
            else -> Unit
        }
    } else {
        // Reached for unbooked services and for booked classes that have no status.
        HorizontalDivider()

        // The button stays disabled until a duration option is supplied. Its label is a literal
        // string rather than a string resource.
        OnePassButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(spacing16)
                .height(sizing048),
            onClick = { onBookClicked() },
            content = {
                Text(
                    text = "Book Now",
                )
            },
            enabled = duration != null,
        )
    }
}

/**
 * Shared footer for the final booking states: a full-width divider, then a centered caption padded
 * on every side.
 */
@Composable
fun StatusFooter(text: String) {
    HorizontalDivider()

    Text(
        modifier = Modifier
            .padding(spacing16)
            .fillMaxWidth(),
        text = text,
        color = MaterialTheme.onePassColorsPalette.neutral500,
        textAlign = TextAlign.Center,
        style = MaterialTheme.onePassTypography.caption1Regular,
    )
}

/*
 * Renders the scrollable details body for one branch service product, covering both browsing an
 * unbooked product and viewing an existing booking. The caller supplies product data, booking
 * status and check-in info, and gets callbacks for option selection, check-in and provider card
 * taps. Description expansion and the highlighted option are held only in local remembered state.
 * The check-in flag derived from checkInInfo drives the check-in button's enabled state, its icon
 * tint and the note below it. When a booked duration id is given, only the matching option is
 * listed; otherwise every option is offered for selection.
 */
// BookingOptions section of the extra services details. It lays out the booked
// class info, the description with its expand toggle, the provider card, the
// check-in buttons, and the list of selectable options with the cancellation
// and arrival notes.
@Composable
fun BookingOptions(
    providerName: String,
    providerLogo: String,
    branchId: Int,
    branchName: String,
    cancellationPolicy: String?,
    arrivalCheckInInstructions: String?,
    product: BranchServiceProduct,
    isBookedClass: Boolean,
    bookedDurationId: Int?,
    onOptionSelected: (ServiceProductOption) -> Unit,
    bookedStatus: BookedClassState?,
    checkInInfo: ClassCheckInInfo?,
    onCheckInClicked: ((BookClassCheckInInfo) -> Unit)?,
    onProviderCardClicked: (() -> Unit)? = null
) {
    // Toggles the description between two and twelve visible lines and swaps the toggle label; it
    // starts collapsed on every new entry into composition.
    var showingMore by remember { mutableStateOf(false) }
    // Captured once here because the calendar click handler runs outside composition, where
    // LocalContext cannot be read.
    val context = LocalContext.current
    // A missing checkInInfo means check-in is treated as unavailable, which disables the check-in
    // button and greys its icon.
    var canCheckIn = if (checkInInfo == null) {
        false
    } else {
        checkInInfo.canCheckIn
    }
    // The column scrolls itself vertically, so a parent that also scrolls vertically would give it
    // unbounded height, which Compose rejects.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(horizontal = spacing16)
            .padding(bottom = spacing16),
        verticalArrangement = Arrangement.spacedBy(spacing12),
    ) {
        // The booked class summary appears only for booked classes and sits above the description.
        if (isBookedClass) BookedClassInfo(product)
        product.description?.let {
            // With 2 lines collapsed, a long description is cut with an ellipsis; expanding raises
            // the limit to 12, so very long text can still be clipped.
            Text(
                text = it,
                style = MaterialTheme.onePassTypography.bodyDefaultRegular,
                color = MaterialTheme.onePassColorsPalette.neutral500,
                maxLines = if (showingMore) 12 else 2,
                overflow = TextOverflow.Ellipsis
            )
        }
        // The toggle depends on character count, not on rendered line count: a null description
        // counts as 0, and one of 80 characters shows no toggle even if it wraps past two lines,
        // while one of 101 characters always shows it.
        AnimatedVisibility(visible = (product.description?.length ?: 0) > 100) {
            // The label reflects the current state: "see less" while expanded, "show more" while
            // collapsed, and each click flips showingMore.
            Text(
                text = stringResource(if (showingMore) R.string.see_less else R.string.showMore),
                style = MaterialTheme.onePassTypography.bodyDefaultRegular,
                color = MaterialTheme.onePassColorsPalette.primary500,
                modifier = Modifier
                    .padding(bottom = spacing12)
                    .clickable { showingMore = !showingMore }
            )
        }
        DashedDivider(modifier = Modifier.fillMaxWidth(), thickness = sizing1)
        // The card is clickable, with its arrow, only while no booked status is present, not
        // just for upcoming bookings.
        ProviderCard(
            providerLogo = providerLogo,
            branchName = branchName,
            providerName = providerName,
            isClickable = bookedStatus == null,
            onClick = onProviderCardClicked
        )
        // Calendar and check-in actions appear only for an upcoming booking; other states, or a
        // null status, show neither button.
        if (bookedStatus == BookedClassState.UPCOMING) {
            Row(
                modifier = Modifier.padding(top = spacing8),
                horizontalArrangement = Arrangement.spacedBy(spacing12),
                verticalAlignment = Alignment.Top,
            ) {
                // Adds the class to the device calendar using the product's name, start and end
                // dates, and the locale taken from Util.getLocale.
                OnePassOutlinedButton(
                    modifier = Modifier.height(sizing048),
                    onClick = {
                        addClassToCalender(
                            context,
                            title = product.name,
                            startTimeDate = product.startDate,
                            endTimeDate = product.endDate,
                            locale = Util.getLocale(context)
                        )
                    },
                    content = {
                        Icon(
                            imageVector = Icons.Outlined.Event,
                            contentDescription = null
                        )
                    }
                )
                // weight(1f) lets this button take the rest of the row beside the fixed-height
                // calendar button. If onCheckInClicked is null the click does nothing. Otherwise
                // it sends a Service-type check-in request, where isSmartEntry falls back to false
                // without checkInInfo. The icon is the code image for smart entry and the scan
                // image otherwise.
                OnePassOutlinedButton(
                    modifier = Modifier
                        .height(sizing048)
                        .weight(1f),
                    onClick = {
                        if (onCheckInClicked != null)
                            onCheckInClicked.invoke(
                                BookClassCheckInInfo(
                                    id = product.id,
                                    type = BookedClassType.Service,
                                    branchId = branchId,
                                    branchName = branchName,
                                    providerName = providerName,
                                    providerLogo = providerLogo,
                                    isSmartEntry = checkInInfo?.isSmartEntry ?: false,
                                    generatedCodeType = checkInInfo?.generatedCodeType
                                )
                            )
                    },
                    content = {
                        TextWithIcon(
                            icon = painterResource(id = if (checkInInfo?.isSmartEntry == true) R.drawable.check_in_code else R.drawable.check_in_scan),
                            iconTint = if (canCheckIn) MaterialTheme.onePassColorsPalette.primary500 else MaterialTheme.onePassColorsPalette.neutral700,
                            text = stringResource(id = R.string.check_in),
                            textStyle = MaterialTheme.onePassTypography.bodySmallRegular
                        )
                    },
                    enabled = canCheckIn
                )


            }
        }
        // This centred caption appears only when the booking is upcoming and canCheckIn is false;
        // both conditions must hold.
        if (bookedStatus == BookedClassState.UPCOMING && !canCheckIn) Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = spacing16),
            text = stringResource(id = R.string.check_in_will_be_available_at_the_class_start_time),
            color = MaterialTheme.onePassColorsPalette.neutral900,
            style = MaterialTheme.onePassTypography.caption2Regular,
            textAlign = TextAlign.Center
        )
        // The options heading is always shown, even when the product has no options and the
        // bordered box below stays empty.
        Title(
            title = stringResource(R.string.extra_services_available_options),
            modifier = Modifier.padding(top = spacing32)
        )
        // Padding before the border adds outer spacing, and padding after it insets the options
        // from the border line.
        Box(
            modifier = Modifier
                .padding(vertical = spacing12)
                .border(
                    width = sizing1,
                    color = MaterialTheme.onePassColorsPalette.neutral100,
                    shape = MaterialTheme.shapes.medium
                )
                .fillMaxWidth()
                .padding(spacing16),
            contentAlignment = Alignment.TopStart
        ) {
            // Remembered inside the box so the highlight survives recomposition; it starts as
            // null, so no option is highlighted until tapped unless the single-option case below
            // sets it.
            var selectedItem by remember { mutableStateOf<ServiceProductOption?>(null) }
            // A booked duration shows only its own option; otherwise all options are listed.
            bookedDurationId?.let { durationId ->
                product.options?.firstOrNull { it.id == durationId }?.let { duration ->
                    Option(
                        duration = duration,
                        bookedServiceId = bookedDurationId,
                        isSelected = selectedItem == duration,
                        onOptionClicked = {
                            selectedItem = duration
                            onOptionSelected.invoke(duration)
                        }
                    )
                }
            } ?: run {
                // This branch also runs when bookedDurationId is set but matches no option, or
                // options is null. The inner let then yields null, so the full list is shown. With
                // exactly one option, it is selected and reported to onOptionSelected during
                // composition, without a tap.
                if (product.options?.size == 1) {
                    // The smart cast on options is valid because size == 1 already proved it
                    // non-null.
                    selectedItem = product.options[0]
                    onOptionSelected.invoke(product.options[0])
                }
                Column(modifier = Modifier, verticalArrangement = Arrangement.Top) {
                    // forEachIndexed is skipped entirely when options is null, leaving the column
                    // empty.
                    product.options?.forEachIndexed { index, item ->
                        Option(
                            duration = item,
                            bookedServiceId = bookedDurationId,
                            isSelected = selectedItem == item,
                            onOptionClicked = {
                                selectedItem = item
                                onOptionSelected.invoke(item)
                            }
                        )
                        // A separator is drawn only between options, never after the last; with
                        // three options, lines follow indices 0 and 1.
                        if (index < product.options.size - 1)
                            // Height is applied after the vertical padding, so the grey background
                            // fills only the 1-unit line between the two 16-unit gaps.
                            Spacer(
                                Modifier
                                    .fillMaxWidth()
                                    .padding(vertical = spacing16)
                                    .height(sizing1)
                                    .background(MaterialTheme.onePassColorsPalette.neutral100)
                            )
                    }
                }
            }
        }
        // The cancellation section, heading included, is omitted entirely when the policy is null.
        cancellationPolicy?.let {
            Title(
                title = stringResource(id = R.string.class_cancellation_policy),
                modifier = Modifier.padding(vertical = spacing12)
            )
            // The policy is rendered as HTML rather than plain text, so markup in the string is
            // interpreted.
            HtmlText(text = it)
        }
        // Arrival instructions follow the same pattern: skipped when null, otherwise shown as a
        // heading plus HTML content.
        arrivalCheckInInstructions?.let {
            Title(
                title = stringResource(id = R.string.arrival_check_in),
                modifier = Modifier.padding(vertical = spacing12)
            )
            HtmlText(text = it)
        }
    }
}

/*
 * Renders the details of a booked class from a BranchServiceProduct as a column of icon-labelled
 * rows. The first row always shows the time label and lines the start and end times up at its
 * right edge. Date, trainer and credits rows follow, and each is left out when its value is
 * missing. Nothing here holds state, so the layout depends only on the product passed in.
 */
@Composable
private fun BookedClassInfo(product: BranchServiceProduct) {
    Column {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(spacing8)
        ) {
            TextWithIcon(
                icon = painterResource(R.drawable.class_clock),
                text = stringResource(R.string.str_time)
            )

            // The weighted spacer takes all free width in the row, so the time values sit at the
            // end whatever the label's length.
            Spacer(modifier = Modifier.weight(1f))

            product.startTime?.let { TextWithWhiteBg(it) }

            // This separator is drawn even when one or both times are null.
            Text(
                stringResource(R.string.branch_to_time),
                style = MaterialTheme.onePassTypography.bodySmallRegular,
                color = MaterialTheme.onePassColorsPalette.neutral900
            )
            product.endTime?.let { TextWithWhiteBg(it) }
        }
        product.formattedDate?.let {
            TextWithIcon(icon = painterResource(R.drawable.calendar), text = it)
        }
        // An empty trainer name is treated like null, so no blank trainer row appears.
        if (product.trainerName.isNullOrEmpty().not()) {
            TextWithIcon(
                icon = painterResource(R.drawable.ic_trainer),
                text = product.trainerName
            )
        }
        // Credits are formatted by toDecimalString before they are placed into the credits_value
        // template.
        product.credits?.let {
            TextWithIcon(
                icon = painterResource(R.drawable.ic_coins_not_filled),
                text = stringResource(
                    R.string.credits_value,
                    it.toDecimalString()
                )
            )
        }
    }

}

/*
 * Private composables that supply labels and icons for booking actions: keeping or cancelling a
 * booking, continuing to time selection and adding to a calendar. Every label is read from string
 * resources, so it follows the app's localized strings. The RowScope receivers mean the text
 * pieces can only be placed inside a Row, such as a Material button's content slot.
 */
/**
 * The buttons of the cancel-confirmation sheet: the outlined one asks for the cancellation and
 * shows the loading state while it runs, the filled one keeps the booking.
 */
@Composable
private fun ConfirmCancelContent(
  showLoading: Boolean,
  onCancelClicked: (ServiceDetailsSheetType) -> Unit,
  onReturnClicked: () -> Unit,
) {
  Column(
    modifier = Modifier.padding(top = spacing16).padding(horizontal = spacing16),
    verticalArrangement = Arrangement.spacedBy(spacing12),
  ) {
    OnePassButton(
      modifier = Modifier.fillMaxWidth().height(sizing048),
      onClick = onReturnClicked,
      content = { KeepMyBookingText() },
    )
    OnePassOutlinedButton(
      modifier = Modifier.fillMaxWidth().height(sizing048),
      onClick = { onCancelClicked(ServiceDetailsSheetType.CancelConfirmation) },
      content = { CancelBookingText() },
      isLoading = showLoading,
    )
  }
}

@Composable
private fun RowScope.KeepMyBookingText() {
  Text(text = stringResource(R.string.keep_my_booking))
}

@Composable
private fun RowScope.CancelBookingText() {
  Text(text = stringResource(R.string.cancel_booking))
}

@Composable
private fun CloseCircleIcon() {
  // With Color.Unspecified as the tint, the drawable keeps its own colors instead of taking the
  // local content color.
  Icon(
    painter = painterResource(id = R.drawable.close_circle_icon),
    contentDescription = "",
    tint = Color.Unspecified,
  )
}

@Composable
private fun RowScope.ContinueSelectTimeText() {
  Text(
    text = stringResource(R.string.continue_select_time),
    style = MaterialTheme.onePassTypography.bodySmallRegular,
  )
}

@Composable
private fun RowScope.AddToCalendarContent() {
  // The primary500 palette color goes to both the icon tint and a copy of the text style, so the
  // icon and label share one color.
  TextWithIcon(
    icon = painterResource(id = R.drawable.calendar_add_center),
    iconTint = MaterialTheme.onePassColorsPalette.primary500,
    text = stringResource(R.string.add_to_calender),
    textStyle = MaterialTheme.onePassTypography.bodySmallRegular.copy(color = MaterialTheme.onePassColorsPalette.primary500),
  )
}
