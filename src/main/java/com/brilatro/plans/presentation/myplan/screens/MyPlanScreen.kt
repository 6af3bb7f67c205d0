/*
 * Renders the user's plan screen: the subscription state picks which sub-screen fills the Scaffold
 * body, and every user action is passed up as a MyPlanIntentEvent through onEventAction. Messages
 * arrive on a side-effect flow and are shown as toasts. Turning auto-renew on or off goes through
 * onChangeAutoRenewStatus. That call either sends the event at once or sets the local
 * currentSheet, which opens a confirmation or plan-picker overlay. Confirming in the overlay
 * clears currentSheet and then sends OnAutoRenewChangeState. The caller feeds results back in
 * through creditPlansUiState, earlyRenewDataUiState and the loading flags.
 */
package com.brilatro.plans.presentation.myplan.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.brilatro.R
import com.brilatro.account.domain.entity.EnrollmentCompany
import com.brilatro.account.domain.entity.PlanType
import com.brilatro.core.presentation.uiStates.NavigationRoute
import com.brilatro.core.presentation.uiStates.SideEffect
import com.brilatro.core.presentation.utils.UiHelper
import com.brilatro.plans.presentation.myplan.components.AutoRenewCancelOverlayView
import com.brilatro.plans.presentation.myplan.components.AutoRenewOverlayView
import com.brilatro.plans.presentation.myplan.screens.creditPlan.CreditSubscriptionScreen
import com.brilatro.plans.presentation.myplan.screens.packagePlan.PackageSubscriptionScreen
import com.brilatro.plans.presentation.myplan.screens.switcedToCredits.SwitchedSubscriptionScreen
import com.brilatro.plans.presentation.myplan.uiStatus.CreditPlansUiState
import com.brilatro.plans.presentation.myplan.uiStatus.MyPlanIntentEvent
import com.brilatro.plans.presentation.myplan.uiStatus.PlanBaseInfo
import com.brilatro.plans.presentation.myplan.uiStatus.RenewalBottomSheetType
import com.brilatro.plans.presentation.uiState.CreditSummaryDataUiState
import com.brilatro.plans.presentation.uiState.SubscriptionUiState
import com.brilatro.uicomponent.foundation.theme.AppTheme
import com.brilatro.uicomponent.topbar.TopBar
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emptyFlow

/**
 * Each input state reaches only some of the screens. planStateIsLoadingState is read only by the
 * package screen, and earlyRenewDataUiState and showBottomSheet only by the regular credit screen.
 * creditPlansUiState is read only while the credit-plan picker sheet is open, while
 * isAutoRenewLoadingState goes to all three subscription screens.
 */
@Composable
fun MyPlanScreen(
    modifier: Modifier = Modifier,
    subscriptionState: SubscriptionUiState,
    enrollmentCompanyInfo: EnrollmentCompany? = null,
    planStateIsLoadingState: Boolean = false,
    isAutoRenewLoadingState: Boolean = false,
    creditPlansUiState: CreditPlansUiState = CreditPlansUiState.IdlState,
    earlyRenewDataUiState: CreditSummaryDataUiState = CreditSummaryDataUiState.IdleState,
    sideEffect: Flow<SideEffect<NavigationRoute>>,
    onEventAction: (MyPlanIntentEvent) -> Unit = { },
    showBottomSheet: (@Composable (onDismissRequest: () -> Unit) -> Unit) -> Unit,
    onBackPressed: () -> Unit = { },
) {

    // The context is read during composition so the effect coroutine below can use it for toasts
    // and string lookups.
    val context = LocalContext.current

    // show messages emitted as side effects
    LaunchedEffect(Unit) {
        // Keyed on Unit, so collection starts once when the screen enters composition and keeps
        // running across recompositions. collectLatest cancels handling of an earlier effect when
        // a newer one arrives.
        sideEffect
            .collectLatest {
                // Only ShowMessage is handled here. A null message falls back to the generic retry
                // string, and every other effect, such as navigation, is ignored by this screen.
                when (it) {
                    is SideEffect.ShowMessage -> {
                        UiHelper.showToastMessage(
                            context, it.message ?: context.getString(R.string.something_went_wrong_try_again)
                        )
                    }

                    else -> { }
                }
            }
    }

    // null means no overlay is shown. The value lives in remember, so it survives recomposition
    // but is reset when the composable leaves the composition.
    var currentSheet by remember {
        mutableStateOf<RenewalBottomSheetType?>(null)
    }

    // The single place that sends OnAutoRenewChangeState. It is used both for immediate changes
    // and from the overlay confirm buttons.
    val changeAutoRenewStatus = { changeStatus: Boolean, packageId: Int ->
        onEventAction(
            MyPlanIntentEvent.OnAutoRenewChangeState(changeStatus, packageId)
        )
    }
    // Three cases decide the outcome. Turning a credits plan on sends the event right away.
    // Turning any other plan on opens the credit-plan picker, because renewal there means choosing
    // a credits plan. Turning any plan off first asks for confirmation through the Cancellation
    // sheet, which carries the plan.
    val onChangeAutoRenewStatus =
        { changeStatus: Boolean, plan: PlanBaseInfo ->
            if (changeStatus) {
                if (plan.isCreditsPlan) {
                    changeAutoRenewStatus(true, plan.id)
                } else {
                    // The sheet is set before the plans are requested. Until creditPlansUiState
                    // becomes Loading or DataRetrieved, the picker branch renders nothing while
                    // the sheet stays set.
                    currentSheet = RenewalBottomSheetType.CreditsPlans
                    onEventAction(MyPlanIntentEvent.OnRetrieveCreditPlansToRenew)
                }
            } else {
                currentSheet = RenewalBottomSheetType.Cancellation(plan)
            }
        }



    // The history icon is hidden when there is no subscription, so its click handler cannot be
    // reached in that state.
    Scaffold(
        topBar = {
            TopBar(
                centerTitle = stringResource(R.string.my_1pass),
                leftIcon = painterResource(R.drawable.arrow_left),
                rightIcon = if (subscriptionState == SubscriptionUiState.NoSubscriptionState) null else
                    painterResource(R.drawable.clock_clockwise),
                onLeftIconClick = {
                    onBackPressed()
                },
                onRightIconClick = {
                    onEventAction(MyPlanIntentEvent.OnPlansHistory)
                },
            )
        },
        containerColor = Color.White
    ) {
        // it is the Scaffold content padding, applied to each sub-screen's modifier. Subscription
        // states not listed here leave the body empty.
        when (subscriptionState) {
            is SubscriptionUiState.NoSubscriptionState -> {
                NoSubscriptionScreen(
                    modifier = modifier.padding(it),
                    onSubscribeNowClick = {
                        onEventAction(MyPlanIntentEvent.OnSeeAllPlans)
                    }
                )
            }

            is SubscriptionUiState.CreditSubscriptionState -> {
                // Plans switched to credits get a reduced screen with no renew, early top-up
                // summary or change-plan actions.
                if (subscriptionState.plan.planType == PlanType.SwitchToCredits) {
                    SwitchedSubscriptionScreen(
                        modifier = modifier.padding(it),
                        plan = subscriptionState.plan,
                        enrollmentCompanyInfo = enrollmentCompanyInfo,
                        isAutoRenewLoadingState = isAutoRenewLoadingState,
                        onTopUpClick = {
                            onEventAction(MyPlanIntentEvent.OnTopUpCredit)
                        },
                        onChangeAutoRenewStatus = onChangeAutoRenewStatus,
                        onPaymentMethodsClick = {
                            onEventAction(MyPlanIntentEvent.OnPaymentMethods)
                        },
                        onCreditStatementClicked = {
                            onEventAction(MyPlanIntentEvent.OnCreditStatement)
                        },
                    )
                } else {
                    // Early renewal is a round trip. loadEarlyTopUpCreditSummary sends
                    // OnLoadCreditsSummary, the caller answers by updating earlyRenewDataUiState,
                    // and a confirmed renewal sends OnProceedToPayment with the plan id and
                    // checkout type.
                    CreditSubscriptionScreen(
                        modifier = modifier.padding(it),
                        plan = subscriptionState.plan,
                        enrollmentCompanyInfo = enrollmentCompanyInfo,
                        isAutoRenewStatusLoading = isAutoRenewLoadingState,
                        onChangeAutoRenewStatus = onChangeAutoRenewStatus,
                        creditSummaryDataUiState = earlyRenewDataUiState,
                        onLoadCreditSummary = {
                            onEventAction(MyPlanIntentEvent.OnLoadCreditsSummary(it))
                        },
                        onProceedPaymentClick = { planId, checkoutType ->
                            onEventAction(MyPlanIntentEvent.OnProceedToPayment(planId, checkoutType))
                        },
                        onTopUpClick = {
                            onEventAction(MyPlanIntentEvent.OnTopUpCredit)
                        },
                        onSeeAllPlansClick = {
                            onEventAction(MyPlanIntentEvent.OnSeeAllPlans)
                        },
                        onPaymentMethodsClick = {
                            onEventAction(MyPlanIntentEvent.OnPaymentMethods)
                        },
                        onCreditStatementClicked = {
                            onEventAction(MyPlanIntentEvent.OnCreditStatement)
                        },
                        showBottomSheet = showBottomSheet
                    )
                }
            }

            is SubscriptionUiState.PackageSubscriptionState -> {
                // This screen takes two separate loading flags, and its see-all action sends
                // OnChangePackagePlanState rather than OnSeeAllPlans.
                PackageSubscriptionScreen(
                    modifier = modifier.padding(it),
                    plan = subscriptionState.plan,
                    enrollmentCompanyInfo = enrollmentCompanyInfo,
                    planStateIsLoadingState = planStateIsLoadingState,
                    isAutoRenewLoadingState = isAutoRenewLoadingState,
                    onPackageChangeStateClick = {
                        onEventAction(MyPlanIntentEvent.OnChangePackagePlanState)
                    },
                    onChangeAutoRenewStatus = onChangeAutoRenewStatus,
                    onPaymentMethodsClick = {
                        onEventAction(MyPlanIntentEvent.OnPaymentMethods)
                    }
                )
            }

            else -> {}
        }

    }

    // Overlays are emitted after the Scaffold and depend only on currentSheet. Every exit path
    // sets it back to null before or instead of sending an event.
    currentSheet?.let { sheetType ->
        when (sheetType) {
            is RenewalBottomSheetType.Cancellation -> {
                // Cancelling clears the sheet, then turns auto-renew off for the plan stored in
                // the sheet. Nevermind only clears the sheet.
                AutoRenewCancelOverlayView(
                    onCancelAutoRenew = {
                        currentSheet = null
                        changeAutoRenewStatus(false, sheetType.planInfo.id)
                    },
                    onDismiss = {
                        currentSheet = null
                    },
                    validUntilDate = sheetType.planInfo.validUntilDate,
                    gracePeriodEndDate = sheetType.planInfo.gracePeriodEndDate
                )
            }

            // CreditsPlans is matched by equality rather than is, since it carries no data.
            RenewalBottomSheetType.CreditsPlans -> {
                // While loading, a centered spinner fills the available space. Any state other
                // than Loading or DataRetrieved draws nothing, and the sheet stays open.
                when (creditPlansUiState) {
                    is CreditPlansUiState.LoadingState -> {
                        Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                            CircularProgressIndicator()
                        }
                    }

                    is CreditPlansUiState.DataRetrievedState -> {
                        // The chosen credits plan's id is sent, not the id of the plan the user
                        // toggled. For example, toggling package plan 12 and picking credits plan
                        // 7 sends OnAutoRenewChangeState(true, 7).
                        AutoRenewOverlayView(
                            plans = creditPlansUiState.creditsPlans,
                            currentPlanExpireDate = creditPlansUiState.currentPlanExpireDate,
                            onDismiss = {
                                currentSheet = null
                            },
                            onConfirmClick = {
                                currentSheet = null
                                changeAutoRenewStatus(true, it.id)
                            },
                        )
                    }

                    else -> {}
                }
            }

            else -> {}
        }
    }
}


/**
 * Preview of the no-subscription layout, using an empty side-effect flow and a no-op bottom-sheet
 * host.
 */
@Preview
@Composable
fun prevMyPlanScreen() {
    AppTheme {
        MyPlanScreen(
            subscriptionState = SubscriptionUiState.NoSubscriptionState,
            sideEffect = emptyFlow(),
            showBottomSheet = { }
        )
    }
}
