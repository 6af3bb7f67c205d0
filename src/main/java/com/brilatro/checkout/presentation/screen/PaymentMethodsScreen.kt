/*
 * Renders the checkout payment choice: a list of saved cards with an add-card button, followed by
 * installment payment methods. PaymentMethodScreen reacts to the add-card request state and passes
 * filtered data down to PaymentMethodContent. PaymentMethodContent keeps the highlighted rows as
 * local indices and reports taps through callbacks. SavedCardItem and PaymentMethodItem each draw
 * a single row, and both end in SelectableBox, which shows a disabled, checked or empty circle. A
 * selection travels up only through onCardSelected and onPaymentMethodSelect, and the caller
 * passes the chosen method and card back in.
 */
package com.brilatro.checkout.presentation.screen

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.brilatro.R
import com.brilatro.account.data.mappers.toDecimalString
import com.brilatro.checkout.domain.entity.AddCardInfo
import com.brilatro.checkout.domain.entity.SavedCard
import com.brilatro.checkout.domain.entity.toDrawable
import com.brilatro.core.presentation.uiStates.DataRetrieveUiState
import com.brilatro.plans.domain.entity.PaymentMethod
import com.brilatro.uicomponent.animation.DotsLoading
import com.brilatro.uicomponent.foundation.sizing.sizing048
import com.brilatro.uicomponent.foundation.sizing.sizing1
import com.brilatro.uicomponent.foundation.sizing.sizing2
import com.brilatro.uicomponent.foundation.sizing.sizing24
import com.brilatro.uicomponent.foundation.sizing.sizing32
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing28
import com.brilatro.uicomponent.foundation.spacing.spacing4
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.AppTheme
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography
import com.brilatro.uicomponent.images.NetworkImage
import com.brilatro.uicomponent.topbar.TopBar

/**
 * Stateless entry point: all data and the add-card state come from the caller. A null method or
 * card becomes id 0, which PaymentMethodContent then looks up by id to find the row to highlight.
 */
@Composable
fun PaymentMethodScreen(
    paymentMethodList: List<PaymentMethod>,
    method: PaymentMethod?,
    savedCardList: List<SavedCard>,
    card: SavedCard?,
    onAddCardClicked: () -> Unit,
    clearAddCardUiState: () -> Unit,
    onAddCardSuccessRedirect: (AddCardInfo) -> Unit,
    addCardUiState: DataRetrieveUiState<AddCardInfo>,
    onCardSelected: (SavedCard) -> Unit,
    onPaymentMethodSelect: (PaymentMethod) -> Unit,
    onBackPressed: () -> Unit,
) {
    val context = LocalContext.current
     // Keyed on addCardUiState, so it runs again whenever the caller passes a different state
     // value. Success hands the new card info to onAddCardSuccessRedirect, while error shows a
     // long toast and then calls clearAddCardUiState. Any other state, such as loading, does
     // nothing here.
     LaunchedEffect (addCardUiState) {
        if(addCardUiState is DataRetrieveUiState.SuccessUiState){
            onAddCardSuccessRedirect(addCardUiState.data)
        }else if(addCardUiState is DataRetrieveUiState.ErrorUiState){
            // Falls back to the generic retry message when the error carries no text of its own.
            val errorMsg =
                addCardUiState.errorMsg ?: context.getString(R.string.something_went_wrong_try_again)
            Toast.makeText(context, errorMsg, Toast.LENGTH_LONG).show()
            // Called only on the error path and after the toast; the success path does not call it
            // here.
            clearAddCardUiState()
        }
    }


    // Scaffold supplies the top bar, and its content padding is passed on so the list starts below
    // the bar.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TopBar(onLeftIconClick = { onBackPressed() })
        }
    ) { padding ->
        PaymentMethodContent(
            modifier = Modifier.padding(padding),
            selectedPaymentMethodId = method?.id?:0,
            paymentMethodList = paymentMethodList.filter {
                // Only installment methods reach the content. For example, three methods of which
                // one is an installment give a single row, and with none left the installment
                // header is skipped as well.
                it.isInstallmentPayment
            },
            savedCardList = savedCardList,
            selectedSavedCardId = card?.id?:0,
            onAddCardClicked = onAddCardClicked,
            addCardUiState = addCardUiState,
            onCardSelected = onCardSelected,
            onPaymentMethodSelect = onPaymentMethodSelect,
        )
    }
}

/**
 * Holds the highlighted card and method as list indices, not ids, and draws one LazyColumn in this
 * order: card header, saved cards or an empty note, the add-card button, then the installment
 * header and rows.
 */
@Composable
fun PaymentMethodContent(
    modifier: Modifier = Modifier,
    selectedPaymentMethodId: Int,
    paymentMethodList: List<PaymentMethod>,
    savedCardList: List<SavedCard>,
    selectedSavedCardId: Int,
    onAddCardClicked: () -> Unit,
    addCardUiState: DataRetrieveUiState<AddCardInfo>,
    onCardSelected: (SavedCard) -> Unit,
    onPaymentMethodSelect: (PaymentMethod) -> Unit,
) {
    // indexOfFirst gives -1 when no method has the given id, such as the default 0 from a null
    // method, so no row index equals it and none is highlighted. This index is recomputed whenever
    // selectedPaymentMethodId or paymentMethodList changes, and otherwise moves only on a tap.
    var selectedMethod by remember(selectedPaymentMethodId, paymentMethodList) {
        mutableStateOf(paymentMethodList.indexOfFirst { it.id == selectedPaymentMethodId })
    }
    // Same id-to-index lookup for cards, where -1 again means no card row is highlighted.
    var selectedCard by remember { mutableStateOf(savedCardList.indexOfFirst { it.id == selectedSavedCardId }) }

    // Re-derives the card index whenever the caller reports a different selected id or the cards
    // arrive, so a card chosen outside this list is highlighted here too. If the id is not in
    // savedCardList, the index becomes -1 and nothing is highlighted.
    LaunchedEffect(selectedSavedCardId, savedCardList) {
        selectedCard = savedCardList.indexOfFirst { it.id == selectedSavedCardId }
    }

    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .padding(spacing16),
        ){
        item {
            Text(
                text = stringResource(R.string.credit_or_debit_card),
                color = MaterialTheme.onePassColorsPalette.neutral700,
                style = MaterialTheme.onePassTypography.captionSemiBold
            )
            Text(
                text = stringResource(R.string.secure_payment),
                modifier = Modifier.padding(
                    top = spacing8,
                    bottom = spacing16
                ),
                color = MaterialTheme.onePassColorsPalette.neutral500,
                style = MaterialTheme.onePassTypography.captionRegular
            )
        }
        // The position is both the highlight value and the lookup into savedCardList. Setting
        // selectedCard before calling onCardSelected moves the highlight at once, before the
        // caller passes a new id back.
        items(savedCardList.size) { index ->
            SavedCardItem(
                card = savedCardList[index],
                isSelected = selectedCard == index,
                onClick = {
                    selectedCard = index
                    onCardSelected(savedCardList[index])
                }
            )
        }
        // Shown in place of card rows when there are none; the add button still follows.
        if(savedCardList.isEmpty()){
            item {
                Text(
                    text = stringResource(R.string.no_saved_cards),
                    color = MaterialTheme.onePassColorsPalette.neutral500,
                    style = MaterialTheme.onePassTypography.footnoteRegular
                )
            }
        }
        item {
            // Always present, whether or not any cards exist.
            AddNewCardButton(addCardUiState, onAddCardClicked)
        }
        // The header appears only when at least one installment method survived the filter in
        // PaymentMethodScreen.
        if (paymentMethodList.isNotEmpty()) {
            item {
                Text(
                    text = stringResource(R.string.payments_using_installments),
                    color = MaterialTheme.onePassColorsPalette.neutral700,
                    style = MaterialTheme.onePassTypography.captionSemiBold
                )
                Text(
                    text = stringResource(R.string.payments_using_installments_note),
                    modifier = Modifier.padding(
                        top = spacing8,
                        bottom = spacing16
                    ),
                    color = MaterialTheme.onePassColorsPalette.neutral500,
                    style = MaterialTheme.onePassTypography.captionRegular
                )
            }
        }
        // Same pattern as the card rows: the index drives both the highlight and the item passed
        // to onPaymentMethodSelect.
        items(paymentMethodList.size) { index ->
            PaymentMethodItem(
                paymentMethod = paymentMethodList[index],
                isSelected = selectedMethod == index,
                onClick = {
                    selectedMethod = index
                    onPaymentMethodSelect(paymentMethodList[index])
                }
            )
        }
    }
}

/**
 * Outlined button of fixed height. While the add-card state is loading, the clickable row is
 * replaced by a dots animation, so taps cannot reach onAddCardClicked until the state changes.
 */
@Composable
fun AddNewCardButton(addCardUiState: DataRetrieveUiState<AddCardInfo>, onAddCardClicked: () -> Unit) {
    Box(
        modifier = Modifier
            .padding(top = spacing28, bottom = spacing12)
            .height(sizing048)
            .fillMaxWidth()
            .border(
                width = sizing1,
                color = MaterialTheme.onePassColorsPalette.primary500,
                shape = MaterialTheme.shapes.medium
            ),
        contentAlignment = Alignment.Center
    ) {
        if (addCardUiState is DataRetrieveUiState.LoadingUiState) {
            DotsLoading()
        } else {
            // Only this row is clickable, not the whole bordered box. Because padding comes after
            // clickable, the horizontal padding is part of the touch area.
            Row(
                modifier = Modifier
                    .clickable { onAddCardClicked() }
                    .padding(horizontal = spacing16)
                    .align(Alignment.Center),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.plus),
                    contentDescription = "plus",
                    tint = MaterialTheme.onePassColorsPalette.primary500
                )
                Text(
                    text = stringResource(id = R.string.add_debit_or_credit_card),
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.onePassColorsPalette.primary500,
                    style = MaterialTheme.onePassTypography.bodySmallRegular,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

/**
 * Draws one saved card: the type icon, the number, an expiry line, an expired badge when
 * cardExpireStatus is true, and the selection circle.
 */
@Composable
fun SavedCardItem(
    card: SavedCard,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = spacing8, vertical = spacing8)
            .clickable {
                if (!isSelected) {
                    onClick()
                }
            },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The drawable is chosen from the card type through toDrawable.
        Image(
            painter = painterResource(id = card.cardType.toDrawable()),
            contentDescription = "visa",
            modifier = Modifier.size(sizing32, sizing24),
        )
        Spacer(modifier = Modifier.padding(top = spacing4))
        Column(
            modifier = Modifier
                .weight(0.3f)
                .padding(start = spacing16),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = card.cardNumber,
                color = MaterialTheme.onePassColorsPalette.neutral700,
                style = MaterialTheme.onePassTypography.bodySmallRegular
            )
            // cardExpireDate is passed as the format argument of expires_on_x exactly as stored.
            Text(
                text = stringResource(id = R.string.expires_on_x, card.cardExpireDate),
                modifier = Modifier.padding(top = spacing4),
                color = MaterialTheme.onePassColorsPalette.neutral500,
                style = MaterialTheme.onePassTypography.footnoteRegular
            )
        }
        Spacer(modifier = Modifier.padding(top = spacing4))
        // The expired badge uses the error palette and appears only when cardExpireStatus is true.
        if (card.cardExpireStatus) {
            Text(
                text = stringResource(id = R.string.expired),
                modifier = Modifier
                    .background(
                        MaterialTheme.onePassColorsPalette.error100,
                        shape = RoundedCornerShape(sizing32)
                    )
                    .padding(horizontal = spacing8, vertical = spacing4),
                color = MaterialTheme.onePassColorsPalette.error700,
                style = MaterialTheme.onePassTypography.footnoteRegular,
                textAlign = TextAlign.Center
            )
        }
        Spacer(modifier = Modifier.padding(end = spacing8))
        // Passing cardExpireStatus as isDisabled makes an expired card show the grey filled circle
        // even when it is the selected index.
        SelectableBox(isSelected, card.cardExpireStatus)
    }
}

/**
 * Three looks, checked in order. Disabled wins over selected, so a disabled row never shows the
 * check mark. RoundedCornerShape(50) means 50 percent corners, which turns the square box into a
 * circle.
 */
@Composable
fun SelectableBox(isSelected: Boolean, isDisabled:Boolean = false) {
    if(isDisabled){
        Box(
            modifier = Modifier
                .size(sizing24)
                .background(
                    MaterialTheme.onePassColorsPalette.neutral200,
                    shape = RoundedCornerShape(50)
                )
        )
    }else if (isSelected) {
        // The check image has no size modifier, so it is drawn at its own intrinsic size.
        Image(
            painter = painterResource(id = R.drawable.ic_blue_checked),
            contentDescription = "",
            modifier = Modifier,
        )
    } else {
        Box(
            modifier = Modifier
                .size(sizing24)
                .border(
                    sizing2,
                    MaterialTheme.onePassColorsPalette.neutral200,
                    shape = RoundedCornerShape(50)
                )
        )
    }
}

/**
 * Draws one installment method. isEnabled gates the tap, the text colours and the badge, while
 * isComingSoon only picks which wording a disabled method shows.
 */
@Composable
fun PaymentMethodItem(
    paymentMethod: PaymentMethod,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                // Both conditions must hold, so a tap on a disabled or already selected method is
                // dropped. Here clickable comes before padding, so the vertical padding is part of
                // the touch area, unlike in SavedCardItem.
                if (!isSelected && paymentMethod.isEnabled) {
                    onClick()
                }
            }
            .padding(vertical = spacing8),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        NetworkImage(
            modifier = Modifier.size(sizing32, sizing24),
            url = paymentMethod.imageUrl,
            contentDescription = paymentMethod.name
        )
        Spacer(modifier = Modifier.padding(top = spacing4))
        Column(
            modifier = Modifier
                .weight(0.3f)
                .padding(start = spacing16),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = paymentMethod.name,
                color = if (paymentMethod.isEnabled)
                        MaterialTheme.onePassColorsPalette.neutral700
                        else MaterialTheme.onePassColorsPalette.neutral300,
                style = MaterialTheme.onePassTypography.bodySmallRegular
            )
            Text(
                text = if(paymentMethod.isEnabled){
                    stringResource(id = R.string.installment_payment_method_note,
                        paymentMethod.installmentPhasesCount,
                        paymentMethod.installmentPhasePrice.toDecimalString())
                }else if(paymentMethod.isComingSoon) stringResource(id = R.string.will_be_available_soon)
                else stringResource(id = R.string.not_available_for_this_plan) ,
                modifier = Modifier.padding(top = spacing4),
                color = if (paymentMethod.isEnabled)
                    MaterialTheme.onePassColorsPalette.neutral500
                    else MaterialTheme.onePassColorsPalette.neutral300,
                style = MaterialTheme.onePassTypography.footnoteRegular
            )
        }
        if(!paymentMethod.isEnabled){
            // Badge for disabled methods only, using the short form of the same coming-soon or
            // not-available split.
            Text(
                text = stringResource(id = if(paymentMethod.isComingSoon) R.string.str_soon else R.string.not_available ),
                modifier = Modifier
                    .background(
                        MaterialTheme.onePassColorsPalette.neutral100,
                        shape = RoundedCornerShape(sizing32)
                    )
                    .padding(horizontal = spacing8, vertical = spacing4),
                color = MaterialTheme.onePassColorsPalette.neutral700,
                style = MaterialTheme.onePassTypography.footnoteRegular,
                textAlign = TextAlign.Center
            )
        }
        Spacer(modifier = Modifier.padding(start = spacing4))
        // A disabled method always shows the grey filled circle, whatever selectedMethod holds.
        SelectableBox(isSelected, !paymentMethod.isEnabled)
    }
}

/**
 * Design-time preview only, with the app theme applied around it.
 */
@Preview(showBackground = true)
@Composable
fun PrevPaymentMethodScreen() {
    AppTheme {
    }
}
