/*
 * Hosts the checkout flow as a nested navigation graph with a main checkout screen plus
 * payment-method, promo-code, referral-code and referral-success destinations. Every destination
 * reads state flows from the one CheckoutViewModel passed in by the caller, and a Hilt-provided
 * account view model supplies the user profile and referral refresh. Sub-screens change a
 * selection or validate a code in the view model, request a fresh calculation summary with the
 * same checkoutType, planId and credits, then pop back so the checkout screen recomposes with new
 * totals. Validation and add-card states are cleared after each outcome so the next visit starts
 * idle.
 */
package com.brilatro.checkout.presentation.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.brilatro.account.domain.entity.User
import com.brilatro.account.presentation.viewmodels.NewAccountViewModel
import com.brilatro.checkout.domain.entity.AddCardInfo
import com.brilatro.checkout.domain.entity.CheckoutPaymentInfo
import com.brilatro.checkout.domain.entity.CheckoutType
import com.brilatro.checkout.domain.entity.SavedCard
import com.brilatro.checkout.presentation.component.PaymentStatusScreen
import com.brilatro.checkout.presentation.uiState.CalculationSummaryUiState
import com.brilatro.checkout.presentation.uiState.CheckoutMessageState
import com.brilatro.checkout.presentation.uiState.ValidateCodeType
import com.brilatro.checkout.presentation.viewmodel.CheckoutViewModel
import com.brilatro.core.data.api.NetworkState
import com.brilatro.core.presentation.screen.NavHostAnimated
import com.brilatro.core.presentation.uiStates.DataRetrieveUiState

/**
 * planId and credits may be null and are forwarded unchanged to every summary, promo-removal and
 * checkout call.
 */
@Composable
fun CheckoutNavHost(
    modifier: Modifier = Modifier,
    viewModel: CheckoutViewModel,
    planId: Int?,
    credits: Double?,
    checkoutType: CheckoutType,
    onSuccessCheckout: (paymentInfo: CheckoutPaymentInfo?) -> Unit = {},
    onAddNewCard: (cardInfo: AddCardInfo) -> Unit = {},
    onBackPressed: () -> Unit
) {
    // The controller is remembered, so this host's back stack survives recomposition; leaving the
    // start destination goes through the caller's onBackPressed instead.
    val navController = rememberNavController()
    // Obtained outside the graph builder, so it is scoped to the enclosing owner rather than to a
    // single destination, and the profile read on the checkout screen and updateUserReferral on
    // the referral screen use the same instance.
    val accountViewModel: NewAccountViewModel = hiltViewModel()
    NavHostAnimated(
        navController = navController,
        startDestination = CheckoutNavigationItem.CHECKOUT.route,
        modifier = modifier
    ) {

        composable(route = CheckoutNavigationItem.CHECKOUT.route) {
            val calculationSummary = viewModel.summaryUiState.collectAsStateWithLifecycle()
            val checkoutUiState = viewModel.checkoutUiState.collectAsStateWithLifecycle()
            val paymentMethod = viewModel.selectedPaymentMethod.collectAsState()
            val savedCard = viewModel.selectedSavedCard.collectAsState()
            val userProfile = accountViewModel.profile.observeAsState()
            // True only when the profile loaded successfully and its referral flag is true;
            // loading, error, a null user or a null referral all give false.
            val canBeReferred = if (userProfile.value is NetworkState.Success) {
                (userProfile.value as NetworkState.Success<User?>).data?.referral?.can_be_referred
                    ?: false
            } else {
                false
            }
            // Wallet toggling stores the flag before reloading the summary so the recalculation
            // sees the new setting; promo removal and checkout pass the same type, plan and price
            // as the summary.
            CheckoutScreen(
                checkoutType = checkoutType,
                calculationSummary = calculationSummary.value,
                selectedPaymentMethod = paymentMethod.value,
                selectedSavedCard = savedCard.value,
                checkoutUiState = checkoutUiState.value,
                onSuccessCheckout = { onSuccessCheckout(it) },
                clearCheckoutState = { viewModel.clearCheckoutUiState() },
                canApplyReferral = canBeReferred,
                onReferralClick = {
                    navController.navigate(CheckoutNavigationItem.REFERRAL_CODE.route)
                },
                onRemovePromoClick = {
                    viewModel.onRemovePromo(
                        checkoutType = checkoutType,
                        planId = planId,
                        credits = credits
                    )
                },
                onAddPromoCodeClick = { navController.navigate(CheckoutNavigationItem.PROMO_CODE.route) },
                onChangeWalletUsageStatus = {
                    viewModel.useUseWallet = it
                    viewModel.loadCalculationSummary(checkoutType, planId, credits)
                },
                onChangePaymentMethodClick = {
                    navController.navigate(CheckoutNavigationItem.PAYMENT_METHODS.route)
                },
                onCheckoutClick = {
                    viewModel.startCheckout(
                        checkoutType = checkoutType,
                        planId = planId,
                        credits = credits
                    )
                },
                onBackPressed = onBackPressed
            )
        }

        composable(route = CheckoutNavigationItem.PAYMENT_METHODS.route) {
            val calculationSummary = viewModel.summaryUiState.collectAsState()
            // Methods come only from a successful summary, so while the summary is loading or has
            // failed the list is empty.
            val paymentMethods =
                if (calculationSummary.value is CalculationSummaryUiState.CalculationSuccessState) {
                    (calculationSummary.value as CalculationSummaryUiState.CalculationSuccessState).summary.paymentMethods
                        ?: emptyList()
                } else {
                    emptyList()
                }
            val userSavedCards = viewModel.userSavedCardsUiState.collectAsState()
            // Saved cards likewise fall back to an empty list unless retrieval succeeded; the cast
            // expects the success payload to be a list of SavedCard.
            val cards = if (userSavedCards.value is DataRetrieveUiState.SuccessUiState) {
                (userSavedCards.value as DataRetrieveUiState.SuccessUiState<List<SavedCard>>).data
            } else {
                emptyList()
            }
            val paymentMethod = viewModel.selectedPaymentMethod.collectAsState()
            val selectedCard = viewModel.selectedSavedCard.collectAsState()
            val addCardUiState = viewModel.addCardUiState.collectAsState()

            // Picking a method always reloads the summary, while picking a saved card reloads it
            // only if the selected-method state read in the click handler is non-null; both then
            // pop back to checkout. A newly added card goes to onAddNewCard before the add-card
            // state is cleared.
            PaymentMethodScreen(
                paymentMethodList = paymentMethods,
                method = paymentMethod.value,
                savedCardList = cards,
                card = selectedCard.value,
                onAddCardClicked = { viewModel.addNewCard() },
                clearAddCardUiState = { viewModel.clearAddCardUiState() },
                onAddCardSuccessRedirect = {
                    onAddNewCard(it)
                    viewModel.clearAddCardUiState()
                },
                addCardUiState = addCardUiState.value,
                onCardSelected = { card ->
                    viewModel.updatePaymentMethod(savedCard = card)
                    if (paymentMethod.value != null)
                        viewModel.loadCalculationSummary(checkoutType, planId, credits)
                    navController.popBackStack()
                },
                onPaymentMethodSelect = { method ->
                    viewModel.updatePaymentMethod(method)
                    viewModel.loadCalculationSummary(checkoutType, planId, credits)
                    navController.popBackStack()
                },
                onBackPressed = { navController.popBackStack() }
            )
        }

        composable(route = CheckoutNavigationItem.PROMO_CODE.route) {
            // The same validation state backs both the promo and referral screens, which is why
            // each clears it after failure and after success.
            val validateCodeUiState = viewModel.validateCodeUiState.collectAsStateWithLifecycle()
            // On success the validated code is passed to the summary reload so the discount is
            // applied, and the state is cleared before popping so a later visit does not replay
            // the success.
            PromoCodeScreen(
                promoCodeUiState = validateCodeUiState.value,
                onAddPromoCodeClick = { code ->
                    viewModel.validateCode(
                        code = code,
                        codeType = ValidateCodeType.PromoCode
                    )
                },
                clearUiState = { viewModel.clearValidateCodeUiState() },
                onSuccessCodeValidate = { code ->
                    viewModel.loadCalculationSummary(checkoutType, planId, credits, code)
                    viewModel.clearValidateCodeUiState()
                    navController.popBackStack()
                },
                onBackPressed = { navController.popBackStack() }
            )
        }
        composable(route = CheckoutNavigationItem.REFERRAL_CODE.route) {
            val validateCodeUiState = viewModel.validateCodeUiState.collectAsStateWithLifecycle()
            // On success the user's referral is refreshed so canBeReferred is recomputed, and the
            // summary is reloaded without a code argument before moving to the success screen.
            ReferralCodeScreen(
                referralCodeUiState = validateCodeUiState.value,
                onAddReferralClick = { code ->
                    viewModel.validateCode(
                        code = code,
                        codeType = ValidateCodeType.ReferralCode
                    )
                },
                clearUiState = { viewModel.clearValidateCodeUiState() },
                onSuccessApplyReferral = {
                    accountViewModel.updateUserReferral()
                    viewModel.loadCalculationSummary(checkoutType, planId, credits)
                    viewModel.clearValidateCodeUiState()
                    navController.navigate("${CheckoutNavigationItem.SUCCESS_ADD_REFERRAL.route}?amount=${it.amount}&name=${it.codeOwnerName}") {
                        // Keeps checkout but removes everything above it, e.g. a stack of
                        // CHECKOUT, REFERRAL_CODE becomes CHECKOUT, SUCCESS_ADD_REFERRAL, so going
                        // back from the success screen lands on checkout.
                        popUpTo(CheckoutNavigationItem.CHECKOUT.route) {
                            inclusive = false
                        }
                    }
                },
                onBackPressed = { navController.popBackStack() }
            )
        }
        // Both arguments are optional query parameters; the referral screen fills them from the
        // validation result's amount and owner name.
        composable(
            route = CheckoutNavigationItem.SUCCESS_ADD_REFERRAL.route + "?amount={amount}&name={name}",
            arguments = listOf(
                navArgument("amount") {
                    // A missing amount parses as 0 instead of failing navigation.
                    defaultValue = 0f
                    type = NavType.FloatType
                },
                navArgument("name") {
                    // The name is nullable with a null default, and the destination turns a
                    // missing name into an empty string.
                    defaultValue = null
                    type = NavType.StringType
                    nullable = true
                },
            )
        ) { navBackStackEntry ->
            val name = navBackStackEntry.arguments?.getString("name") ?: ""
            // The fallback applies only when the arguments bundle itself is absent; otherwise the
            // declared default already covers a missing amount.
            val amount = navBackStackEntry.arguments?.getFloat("amount") ?: 0f
            PaymentStatusScreen(state = CheckoutMessageState.SuccessReferralState(amount.toDouble(), name)) {
                // Because the referral-code entry was already popped, dismissing this screen
                // returns straight to checkout.
                navController.popBackStack()
            }
        }
    }
}
