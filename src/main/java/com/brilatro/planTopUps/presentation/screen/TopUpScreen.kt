/*
 * Builds the Compose screen for buying one-time credits: a top bar with the user's balance, a
 * stepper and numeric field for choosing a credit amount, an "add credits" button, a row of
 * pricing tiers, and a summary overlay before payment. TopUpScreen reads the selected amount and
 * price from TopUpsViewModel and sends stepper and field edits back to it, so the view model is
 * the single source of the chosen amount. BodyContent keeps its own text copy of that amount and
 * resyncs it whenever the view model's value changes. Pressing the button asks the caller to load
 * a credit summary, and the overlay appears only after that summary arrives. rememberKeyboardState
 * watches window layout to tell the screen when the soft keyboard closes, so focus can be cleared.
 */
package com.brilatro.planTopUps.presentation.screen

import android.graphics.Rect
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.brilatro.R
import com.brilatro.account.data.mappers.toDecimalString
import com.brilatro.account.data.mappers.toLocalizedDigits
import com.brilatro.account.data.mappers.toLocalizedString
import com.brilatro.planTopUps.domain.entity.CreditPricing
import com.brilatro.planTopUps.presentation.components.TopUpsCreditSummaryOverlayView
import com.brilatro.planTopUps.presentation.components.UserCredits
import com.brilatro.planTopUps.presentation.uiState.TopUpsCreditSummaryUiState
import com.brilatro.planTopUps.presentation.uiState.TopUpsListUiState
import com.brilatro.planTopUps.presentation.viewmodels.TopUpsViewModel
import com.brilatro.uicomponent.animation.DotsLoading
import com.brilatro.uicomponent.foundation.border.BorderWidthDefault
import com.brilatro.uicomponent.foundation.sizing.sizing16
import com.brilatro.uicomponent.foundation.sizing.sizing32
import com.brilatro.uicomponent.foundation.sizing.sizing56
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing2
import com.brilatro.uicomponent.foundation.spacing.spacing20
import com.brilatro.uicomponent.foundation.spacing.spacing4
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.AppTheme
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography
import com.brilatro.uicomponent.topbar.TopBar
import kotlinx.coroutines.launch

/**
 * Switches the middle area on the list state (error text, spinner, or stepper) and shows the
 * button, max-amount note and pricing row only in the success state. Summary errors are shown once
 * as a toast and then handed back through onClearTopUpErrorState, so the same error state does not toast
 * again after a recomposition. openCheckOutScreen receives the credit count from the loaded
 * summary rather than the value currently in the stepper.
 */
@Composable
fun TopUpScreen(
    viewModel: TopUpsViewModel,
    userCredits: Double = 0.0,
    uiState: TopUpsListUiState,
    creditSummaryState: TopUpsCreditSummaryUiState = TopUpsCreditSummaryUiState.IdleState,
    onCreditSummaryStateChanged: (Int) -> Unit = {},
    openCheckOutScreen: (Double) -> Unit = {},
    onClearTopUpErrorState: () -> Unit = {},
    backAction: () -> Unit = {}
) {
    // Set when the add-credits button is tapped and cleared by either overlay callback; it alone
    // does not show the overlay, which also waits for DataRetrievedState.
    var openBottomSheet by remember { mutableStateOf(false) }

    // Observing credits and price from viewModel
    val selectedCredits by viewModel.selectedCredits
    // Both values are Compose State objects owned by the view model, so changing them there
    // recomposes this screen and BodyContent.
    val price by viewModel.price
    val context = LocalContext.current

    // Detect keyboard state
    val keyboardState = rememberKeyboardState()
    // May be null when no software keyboard controller is available, hence the safe calls below.
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current


    // Clear focus once the keyboard is hidden
    LaunchedEffect(keyboardState.value) {
        // Only the transition to hidden matters; when the keyboard is dismissed by the system back
        // gesture, the text field would otherwise keep focus and its cursor.
        if (!keyboardState.value) {
            focusManager.clearFocus()
        }
    }

    // Show a toast for credits summary errors
    LaunchedEffect(creditSummaryState) {
        when (creditSummaryState) {
            is TopUpsCreditSummaryUiState.ErrorState -> {
                // A null message from the error state falls back to the generic localized string,
                // so the toast never shows empty text.
                val errorMsg = creditSummaryState.errorMsg
                    ?: context.getString(R.string.something_went_wrong_try_again)
                Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show()
                // Resets the summary state after the toast; without it the error would stay, and a
                // later tap that produced the same error object might not retrigger this effect.
                onClearTopUpErrorState()
            }

            else -> {}
        }
    }

    // Insets for status bar, navigation bar and keyboard are applied here once, so the children
    // lay out inside the space left free by the system bars and the keyboard.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding()
            .statusBarsPadding()
            .imePadding()
            .background(MaterialTheme.onePassColorsPalette.base),
        contentAlignment = Alignment.TopStart,
    ) {

        Image(
            painter = painterResource(id = R.mipmap.bg_topup),
            contentDescription = "bg_topup",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )
        // The whole column scrolls so the stepper and button stay reachable when the keyboard
        // shrinks the available height.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TopBar(
                centerTitle = stringResource(R.string.buy_one_time_credits),
                onLeftIconClick = { backAction() },
                rightContent = {
                    UserCredits(Modifier, true, userCredits)
                }
            )
            // Holds whichever view matches the current list state; other states draw nothing here.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                contentAlignment = Alignment.TopStart,
            ) {
                when (uiState) {
                    is TopUpsListUiState.TopUpsErrorState -> {
                        // Show error message
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.Center
                        ) {
                            // Uses the server message when present, otherwise the generic retry
                            // text.
                            Text(
                                text = uiState.errorMsg
                                    ?: stringResource(R.string.something_went_wrong_try_again),
                                color = MaterialTheme.onePassColorsPalette.neutral700,
                                style = MaterialTheme.onePassTypography.bodyDefaultRegular
                            )
                        }
                    }

                    TopUpsListUiState.TopUpsLoadingState -> {
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(
                                    spacing16
                                ),
                            contentAlignment = Alignment.Center
                        ) {
                            // The background image is drawn again beneath the spinner so the
                            // loading area matches the screen behind it.
                            Image(
                                painter = painterResource(id = R.mipmap.bg_topup),
                                contentDescription = "bg_top_up",
                                modifier = Modifier.fillMaxSize(),
                                contentScale = ContentScale.FillBounds
                            )
                            CircularProgressIndicator()
                        }
                    }

                    is TopUpsListUiState.TopUpsSuccessState -> {
                        // A success state whose pricing list is null still shows the button and
                        // the max-amount note below, but no stepper.
                        if (uiState.creditItems.creditPricing != null) {
                            // Plus, minus and typed values are routed to the view model, which
                            // returns the updated selectedCredits and price that flow back in as
                            // parameters.
                            BodyContent(
                                modifier = Modifier.padding(
                                    spacing16
                                ),
                                onPlusClicked = { viewModel.incrementCredits() },
                                onMinusClicked = { viewModel.decrementCredits() },
                                onSetCredits = { viewModel.setSelectedCredits(it) },
                                selectedCredits = selectedCredits,
                                price = price,
                                minValue = uiState.creditItems.minValue,
                                maxValue = uiState.creditItems.maxValue
                            )
                        }
                    }

                    else -> {}
                }
            }
            // The button area depends only on the success state, not on whether pricing is
            // present.
            if (uiState is TopUpsListUiState.TopUpsSuccessState) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            bottom = spacing16
                        ),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Shown only when the selection equals the maximum exactly; for example with
                    // maxValue 500 the note appears at 500 and disappears at 499.
                    if (uiState.creditItems.maxValue == selectedCredits) {
                        Text(
                            text = stringResource(
                                R.string.maximun_top_up_amount,
                                uiState.creditItems.maxValue,
                            ),
                            color = MaterialTheme.onePassColorsPalette.neutral500,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.onePassTypography.caption1Regular,
                        )
                    }
                    Box(
                        modifier = Modifier
                            .padding(
                                spacing16
                            )
                            .fillMaxWidth()
                            .height(sizing56)
                            .clip(RoundedCornerShape(spacing8))
                            .background(MaterialTheme.onePassColorsPalette.primary500)
                            .clickable {
                                // The keyboard is hidden and focus cleared before the summary
                                // request so the overlay does not open with the keyboard still
                                // over it.
                                keyboardController?.hide()
                                focusManager.clearFocus()
                                // Setting the flag before the load means the overlay opens as soon
                                // as the summary state becomes DataRetrievedState.
                                openBottomSheet = true
                                // Sends the amount last accepted by the view model, not any
                                // unconfirmed text still in the field.
                                onCreditSummaryStateChanged(selectedCredits)
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        // The label is replaced by animated dots while the summary loads; the
                        // button stays clickable during that time.
                        if (creditSummaryState is TopUpsCreditSummaryUiState.LoadingState) {
                            DotsLoading(
                                color = MaterialTheme.onePassColorsPalette.shade0
                            )
                        } else {
                            Text(
                                text = stringResource(R.string.add_credits),
                                color = MaterialTheme.onePassColorsPalette.shade0,
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.onePassTypography.bodySmallRegular
                            )
                        }
                    }
                    // Each tier chip is display only here because its click handler does nothing.
                    LazyRow(modifier = Modifier.padding(horizontal = spacing16)) {
                        val creditPricing = uiState.creditItems.creditPricing
                        if (creditPricing != null) {
                            items(creditPricing) { pricing ->
                                CreditPriceItem(
                                    modifier = Modifier,
                                    creditPricing = pricing,
                                    onItemClicked = {}
                                )
                            }
                        }
                    }
                }
            }

        }
    }

    // Show bottom sheet when credits summary is loaded
    if (openBottomSheet && creditSummaryState is TopUpsCreditSummaryUiState.DataRetrievedState) {
        // Both callbacks close the overlay and release the keyboard and focus; only the proceed one
        // forwards the summary's topUpCredits to payment.
        TopUpsCreditSummaryOverlayView(
            creditSummary = creditSummaryState.creditSummary,
            onDismiss = {
                openBottomSheet = false
                keyboardController?.hide()
                focusManager.clearFocus()
            },
            onProceedPaymentClick = {
                openBottomSheet = false
                keyboardController?.hide()
                focusManager.clearFocus()
                openCheckOutScreen(creditSummaryState.creditSummary.topUpCredits)
            }
        )
    }
}

/**
 * Draws the minus button, numeric field, plus button and price line; it never changes the credit
 * count itself and reports every change through the three callbacks. The buttons only change their
 * look at minValue and maxValue and still call their callbacks when tapped, so any limit on the
 * stepper is left to the receiver. inputValue lets the field hold text that differs from
 * selectedCredits while typing.
 */
@Composable
private fun BodyContent(
    modifier: Modifier = Modifier,
    onPlusClicked: () -> Unit,
    onMinusClicked: () -> Unit,
    onSetCredits: (Int) -> Unit,
    selectedCredits: Int,
    price: Double,
    minValue: Int,
    maxValue: Int,
) {
    val scrollState = rememberScrollState()

    // The requester is attached to the field so that gaining focus can scroll it above the
    // keyboard.
    val focusRequester = remember { FocusRequester() }
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    // bringIntoView is a suspend call, so it needs a scope tied to this composition.
    val coroutineScope = rememberCoroutineScope()

    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current

    // Text field value kept as String
    var inputValue by remember { mutableStateOf(selectedCredits.toString()) }

    // Update inputValue when selectedCredits changes
    LaunchedEffect(selectedCredits) {
        // Overwrites whatever the user typed whenever the view model's value changes, for example
        // after a plus or minus tap, keeping the field and the stepper in step.
        inputValue = selectedCredits.toString()
    }


    Box(
        modifier = modifier
            .fillMaxSize()
            .imePadding(),
        contentAlignment = Alignment.TopStart,
    ) {

        Image(
            painter = painterResource(id = R.mipmap.bg_topup),
            contentDescription = "bg_topup",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )
        // The caller's modifier is applied to the outer Box only.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .padding(
                    spacing16
                ),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            Text(
                text = stringResource(R.string.credits),
                color = MaterialTheme.onePassColorsPalette.neutral700,
                style = MaterialTheme.onePassTypography.footnoteRegular,
            )
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
            ) {
                // At minValue the minus button turns grey, both border and fill, and shows the
                // disabled icon; otherwise it has a primary border on a clear background.
                Box(
                    modifier = Modifier
                        .border(
                            width = BorderWidthDefault,
                            color = if (selectedCredits == minValue)
                                MaterialTheme.onePassColorsPalette.neutral200 else MaterialTheme.onePassColorsPalette.primary500,
                            shape = MaterialTheme.shapes.medium
                        )
                        .clip(RoundedCornerShape(spacing8))
                        .size(sizing56)
                        .background(
                            if (selectedCredits == minValue)
                                MaterialTheme.onePassColorsPalette.neutral200 else Color.Transparent
                        ).clickable {
                            onMinusClicked()
                        },
                    contentAlignment = Alignment.TopStart,
                ) {
                    Image(
                        painter = painterResource(
                            if (selectedCredits == minValue) R.drawable.minus_disabled
                            else R.drawable.minus
                        ),
                        contentDescription = "minus",
                        modifier = Modifier
                            .align(Alignment.Center)
                            .size(sizing16)
                    )
                }

                // The text shown uses localized digits while inputValue itself holds the stored
                // text.
                BasicTextField(
                    value = inputValue.toLocalizedDigits(), // Show localized digits instead of numeric value
                    onValueChange = { newValue ->
                        // Allow only numeric/localized digit input
                        val numericValue = newValue
                        if (numericValue.all { it.isDigit() }) {
                            // Char.isDigit accepts any Unicode decimal digit, and an empty string
                            // passes the all check, so clearing the field parses to null and falls
                            // back to minValue; a digit string too long for Int also parses to
                            // null and becomes minValue.
                            val intValue = numericValue.toIntOrNull() ?: minValue
                            // Values above the range are clamped to the top; with minValue 10 and
                            // maxValue 500, typing 600 gives 500.
                            val safeValue =
                                if (intValue < minValue) minValue else minOf(intValue, maxValue)
                            // The stored text is replaced by the clamped value, so the field shows
                            // 500 right after 600 is typed.
                            inputValue = safeValue.toString().toLocalizedDigits()
                            // Every accepted keystroke updates the view model at once, so the
                            // price below follows the typing.
                            onSetCredits(safeValue)
                        } else if (newValue.isEmpty()) {
                            inputValue = ""
                        }
                    },
                    modifier = Modifier
                        .width(130.dp)
                        .padding(
                            horizontal = (spacing16)
                        )
                        .border(width = 0.dp, color = Color.Transparent)
                        .focusRequester(focusRequester)
                        .bringIntoViewRequester(bringIntoViewRequester)
                        .onFocusChanged { focusState ->
                            if (focusState.isFocused) {
                                // Runs whenever the field gains focus, scrolling the enclosing
                                // scroll container so that the field ends up visible above the
                                // keyboard.
                                coroutineScope.launch {
                                    bringIntoViewRequester.bringIntoView()
                                }
                            }
                        },
                    textStyle = MaterialTheme.onePassTypography.mega2.copy(
                        color = MaterialTheme.onePassColorsPalette.neutral900,
                        textAlign = TextAlign.Center
                    ),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Done
                    ),
                    keyboardActions = KeyboardActions(
                        onDone = {
                            // Process the value when Done is pressed
                            val value = inputValue.toIntOrNull()
                            if (value != null && value in minValue..maxValue) {
                                // Done commits the stored text only if it parses and lies within
                                // minValue..maxValue; the keyboard is hidden and focus cleared
                                // either way.
                                onSetCredits(value)
                            }
                            keyboardController?.hide()
                            focusManager.clearFocus()
                        }
                    ),
                    singleLine = true,
                    decorationBox = { innerTextField ->
                        innerTextField()
                    }
                )

                // Mirrors the minus button: at maxValue it turns grey and shows the disabled plus
                // icon.
                Box(
                    modifier = Modifier
                        .border(
                            width = BorderWidthDefault,
                            color = if (selectedCredits == maxValue)
                                MaterialTheme.onePassColorsPalette.neutral200 else MaterialTheme.onePassColorsPalette.primary500,
                            shape = MaterialTheme.shapes.medium
                        )
                        .clip(RoundedCornerShape(spacing8))
                        .size(sizing56)
                        .background(
                            if (selectedCredits == maxValue)
                                MaterialTheme.onePassColorsPalette.neutral200 else Color.Transparent
                        ).clickable {
                            onPlusClicked()
                        },
                    contentAlignment = Alignment.TopStart,
                ) {
                    Image(
                        painter = painterResource(
                            if (selectedCredits == maxValue) R.drawable.plus_disabled
                            else R.drawable.plus
                        ),
                        contentDescription = "plus",
                        modifier = Modifier
                            .align(Alignment.Center)
                            .size(sizing16)
                    )
                }

            }
            // The price comes from the view model and is formatted into the localized amount
            // string.
            Text(
                text = stringResource(R.string.x_sar, price.toDecimalString(0)),
                modifier = Modifier.padding(top = spacing20),
                color = MaterialTheme.onePassColorsPalette.neutral700,
                style = MaterialTheme.onePassTypography.h6,
            )
        }
    }

}


/**
 * A rounded chip showing a tier's minimum credit count in localized digits; inactive tiers are
 * drawn at half opacity. The click handler receives the whole CreditPricing entry.
 */
@Composable
fun CreditPriceItem(
    modifier: Modifier,
    creditPricing: CreditPricing,
    onItemClicked: (CreditPricing) -> Unit,
) {
    Box(
        modifier = modifier
            .clickable {
                // The clickable is applied before the background, so its ripple is drawn over the
                // entire padded chip.
                onItemClicked(creditPricing)
            }
            .background(
                MaterialTheme.onePassColorsPalette.primary100,
                RoundedCornerShape(sizing32)
            )
            .padding(
                horizontal = spacing12,
                vertical = spacing4
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // Only the text fades; the chip background stays at full opacity for inactive tiers.
        val textAlpha = if (creditPricing.isActive) 1f else 0.5f
        // The same modifier passed to the chip is also applied to this text, on top of the inner
        // padding and alpha layer.
        Text(
            text = creditPricing.minCredits.toLocalizedString(),
            modifier = modifier
                .padding(
                    horizontal = spacing8,
                    vertical = spacing2,
                )
                .graphicsLayer(alpha = textAlpha),
            color = MaterialTheme.onePassColorsPalette.primary700,
            style = MaterialTheme.onePassTypography.bodyDefaultRegular,
        )
    }

}

/**
 * Remembers the state of the software keyboard (visible or hidden)
 */
@Composable
fun rememberKeyboardState(): State<Boolean> {
    // Starts as hidden until the first layout pass reports otherwise.
    val keyboardState = remember { mutableStateOf(false) }
    val view = LocalView.current

    // Keyed on the view, so the listener is removed and added again if the hosting view changes.
    DisposableEffect(view) {
        // Runs after every layout of the view tree, which includes the keyboard opening or
        // closing, and recomputes visibility each time.
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            val rect = Rect()
            // Fills rect with the part of the window not covered by system windows such as the
            // keyboard.
            view.getWindowVisibleDisplayFrame(rect)
            val screenHeight = view.rootView.height
            // The height below the visible frame; for example a root of 2000 px with rect.bottom
            // at 1200 gives 800 px.
            val keypadHeight = screenHeight - rect.bottom
            // A 15 percent threshold keeps a navigation bar from counting as a keyboard; with a
            // 2000 px root the limit is 300 px, so 800 reads as visible and 100 as hidden.
            keyboardState.value = keypadHeight > screenHeight * 0.15
        }

        // Adding the listener here without the removal in onDispose would leave it attached after
        // this composable leaves the composition.
        view.viewTreeObserver.addOnGlobalLayoutListener(listener)

        onDispose {
            view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }
    }

    // Returned as read-only State so callers can observe it but only the listener writes it.
    return keyboardState
}

/**
 * Renders the app theme wrapper in light and dark previews with no content inside it.
 */
@PreviewLightDark
@Composable
private fun PreviewTopUpScreen() {
    AppTheme {
    }
}
