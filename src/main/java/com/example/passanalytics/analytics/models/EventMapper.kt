/*
 * Translates each PassEvents constant into the EventTokens pair that names it for the firebase and
 * adjust slots, using one stateless when expression. A null slot means that event carries no token
 * for that slot, so most funnel steps set only firebase while the app and subscription group sets
 * only adjust. The adjust values are short codes kept exactly as written. Constants with no branch
 * of their own fall through to the else case at the end.
 */
package com.example.passanalytics.analytics.models

object EventMapper {
    /**
     * This is a pure lookup: the same constant always yields an equal EventTokens, and a new
     * instance is built on every call.
     */
    fun map(event: PassEvents): EventTokens {
        return when (event) {
            // Onboarding steps map one-to-one onto snake_case firebase names and carry no adjust
            // token.
            PassEvents.Onboarding1ScreenView -> EventTokens(firebase = EventToken("onboarding_1_screen_view"),adjust = null)
            PassEvents.Onboarding2ScreenView -> EventTokens(firebase = EventToken("onboarding_2_screen_view"),adjust= null)
            PassEvents.Onboarding3ScreenView -> EventTokens(firebase = EventToken("onboarding_3_screen_view"),adjust= null)
            PassEvents.LoginRegisterOnboarding -> EventTokens(firebase = EventToken("login_register_onboarding"),adjust= null)
            PassEvents.GetStarted-> EventTokens(firebase = EventToken("get_started"),adjust= EventToken(""))
            PassEvents.NumberEntered -> EventTokens(firebase = EventToken("number_entered"),adjust= null)
            PassEvents.ResendOtp -> EventTokens(firebase = EventToken("resend_otp"),adjust= null)
            PassEvents.OTPInvalid -> EventTokens(firebase = EventToken("otp_invalid"),adjust= null)
            PassEvents.NameComplete -> EventTokens(firebase = EventToken("name_complete"),adjust= null)
            PassEvents.EmailComplete -> EventTokens(firebase = EventToken("email_complete"),adjust= null)
            PassEvents.EmailConfirmed -> EventTokens(firebase = EventToken("email_confirmed"),adjust= null)
            PassEvents.BirthdayComplete -> EventTokens(firebase = EventToken("birthday_complete"),adjust= null)
            PassEvents.GenderComplete -> EventTokens(firebase = EventToken("gender_complete"),adjust= null)
            PassEvents.UserLogin -> EventTokens(firebase = EventToken("user_login"),adjust= null)
            // Here the firebase name differs from the constant name (SignUpCompleted and
            // SIGN_UP_COMPLETED send user_register), so search by the string when tracing an event.
            PassEvents.SIGN_UP_COMPLETED, PassEvents.SignUpCompleted -> EventTokens(firebase = EventToken("user_register"),adjust= EventToken("q8te1f"))
            PassEvents.ClickReferralTab -> EventTokens(firebase = EventToken("click_referral_tab"),adjust= null)
            PassEvents.ReferralScreenView -> EventTokens(firebase = EventToken("referral_screen_view"),adjust= null)
            // REFERRAL_SENT and FREE_TRIAL_STARTED use the names share_code and view_free_trial,
            // while the ShareCode and ViewFreeTrial constants have no branch.
            PassEvents.REFERRAL_SENT -> EventTokens(firebase = EventToken("share_code"),adjust= EventToken("3qp6zj"))
            PassEvents.FREE_TRIAL_STARTED -> EventTokens(firebase = EventToken("view_free_trial"),adjust= EventToken("88oux0"))
            PassEvents.FreeTrialActivated -> EventTokens(firebase = EventToken("free_trial_activated"),adjust= null)
            PassEvents.PlanViewed -> EventTokens(firebase = EventToken("plan_viewed"),adjust= null)
            PassEvents.Plan-> EventTokens(firebase = EventToken("plan"),adjust= null)
            PassEvents.CreditTopUp -> EventTokens(firebase = EventToken("credit_topup"),adjust= null)
            PassEvents.CreditPlanPurchased -> EventTokens(firebase = EventToken("Credit_Plan_Purchased"),adjust= null)
            PassEvents.PlanRenewed -> EventTokens(firebase = EventToken("plan_renewed"),adjust= null)
            PassEvents.CreditExpired -> EventTokens(firebase = EventToken("credit_expired"),adjust= null)
            PassEvents.CreditExpiryNotificationSent -> EventTokens(firebase = EventToken("credit_expiry_notification_sent"),adjust= null)
            PassEvents.SubscriptionConvertedToCredits -> EventTokens(firebase = EventToken("subscription_converted_to_credits"),adjust= null)
            // BRANCH_VIEW reports as provider_viewed; the ProviderViewed constant is not matched
            // here.
            PassEvents.BRANCH_VIEW -> EventTokens(firebase = EventToken("provider_viewed"),adjust= EventToken("1bpni1"))
            // Two constants share one branch, so CLASS_BOOKED and ClassBooked produce equal tokens
            // and nothing in the result tells them apart.
            PassEvents.CLASS_BOOKED, PassEvents.ClassBooked -> EventTokens(firebase = EventToken("class_booked"),adjust= EventToken("rkmkn5"))
            PassEvents.ClassCanceled -> EventTokens(firebase = EventToken("class_canceled"),adjust= null)
            PassEvents.ClassNoShow -> EventTokens(firebase = EventToken("class_no_show"),adjust= null)
            // NORMAL_CHECK_IN sends checkin_success; CheckInSuccess is unmatched and takes the
            // else result.
            PassEvents.NORMAL_CHECK_IN -> EventTokens(firebase = EventToken("checkin_success"),adjust= EventToken("gay9jf"))
            PassEvents.CheckInMissed -> EventTokens(firebase = EventToken("checkin_missed"),adjust= null)
            PassEvents.CheckInFailed -> EventTokens(firebase = EventToken("checkin_failed"),adjust= null)
            PassEvents.BookingInsufficientCredits -> EventTokens(firebase = EventToken("booking_insufficient_credits"),adjust= null)
            // From here to the last two branches only the adjust slot is set, and firebase is
            // explicitly null for these app and subscription events.
            PassEvents.APP_OPENED -> EventTokens(firebase = null,adjust = EventToken("qvksp2"))
            PassEvents.APP_INSTALL -> EventTokens(firebase = null, adjust = EventToken("2frm9r"))
            PassEvents.SUBSCRIPTION_COMPLETED->EventTokens(firebase=null, adjust = EventToken("jej46s"))
            PassEvents.SUBSCRIPTION_INITIATED->EventTokens(firebase=null, adjust = EventToken("6nrni1"))
            PassEvents.SUBSCRIPTION_CANCELLED->EventTokens(firebase=null, adjust = EventToken("yyjwrd"))
            PassEvents.SMART_CHECK_IN->EventTokens(firebase=null, adjust = EventToken("6mal37"))
            PassEvents.SUBSCRIPTION_PLAN_VIEWED->EventTokens(firebase=null, adjust = EventToken("749vht"))
            PassEvents.SUPPORT_CONTACTED->EventTokens(firebase=null, adjust = EventToken("t2hawi"))
            PassEvents.FEEDBACK_SUBMITTED->EventTokens(firebase=null, adjust = EventToken("tx7r5m"))



            // The verification event is reported to firebase as otp_successful; OTPSuccessful
            // itself has no branch.
            PassEvents.PHONE_NUMBER_VERIFICATION_COMPLETED -> EventTokens(firebase = EventToken("otp_successful"),adjust= EventToken("c2jdnk"))
            else -> EventTokens(
                firebase = EventToken(""),
                adjust = EventToken("")
            )
        }


    }
}
