/*
 * Lists every analytics event the app can raise. EventMapper.map turns each constant into its
 * tokens, and any constant it does not match receives the tokens from its else branch.
 */
package com.example.passanalytics.analytics.models

enum class PassEvents {
    APP_INSTALL,
    APP_OPENED,
    SIGN_UP_COMPLETED,
    PHONE_NUMBER_VERIFICATION_COMPLETED,
    CLASS_BOOKED,
    SUBSCRIPTION_PLAN_VIEWED,
    SUBSCRIPTION_INITIATED,
    SUBSCRIPTION_CANCELLED,
    SUBSCRIPTION_COMPLETED,
    FREE_TRIAL_STARTED,
    REFERRAL_SENT,
    SUPPORT_CONTACTED,
    FEEDBACK_SUBMITTED,
    BRANCH_VIEW,
    SMART_CHECK_IN,
    NORMAL_CHECK_IN,



    /**
     * Camel-case constants start here, and several overlap an upper-case one above. For example,
     * ClassBooked and CLASS_BOOKED map to the same tokens, as do SignUpCompleted and
     * SIGN_UP_COMPLETED.
     */
    Onboarding1ScreenView,
    Onboarding2ScreenView,
    Onboarding3ScreenView,
    LoginRegisterOnboarding,
    GetStarted,
    NumberEntered,
    ResendOtp,
    OTPInvalid,
    OTPSuccessful,
    NameComplete,
    EmailComplete,
    EmailConfirmed,
    BirthdayComplete,
    GenderComplete,

    UserLogin,
    SignUpCompleted,

    ClickReferralTab,
    ReferralScreenView,
    ShareCode,

    ViewFreeTrial,
    FreeTrialActivated,
    PlanViewed,
    Plan,
    CreditTopUp,
    CreditPlanPurchased,
    PlanRenewed,
    CreditExpired,
    CreditExpiryNotificationSent,
    SubscriptionConvertedToCredits,

    ProviderViewed,
    ClassBooked,
    ClassCanceled,
    ClassNoShow,

    CheckInSuccess,
    CheckInMissed,
    CheckInFailed,
    BookingInsufficientCredits
}
