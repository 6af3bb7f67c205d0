/*
 * Hosts the sign-in and sign-up screens as a Compose navigation graph and acts on their outcomes
 * through callbacks passed into LoginNavHost. After a login it marks onboarding as shown, calls
 * FirebaseTokenUtils.updateToken, and logs analytics. It then either opens the home screen or
 * returns RESULT_OK to the caller, depending on the stored city. It also opens the FAQ web page
 * and a Crisp live chat filled from the cached user profile. preferencesRepo is assigned at the
 * end of onCreate and is read by almost every callback.
 */
package com.brilatro.authentication.presentation

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import com.example.passanalytics.analytics.AnalyticsImp
import com.example.passanalytics.analytics.models.AnalyticsParameters
import com.example.passanalytics.analytics.models.PassEvents
import com.brilatro.R
import com.brilatro.account.domain.repository.SavedPreferencesRepo
import com.brilatro.authentication.presentation.navigation.LoginNavHost
import com.brilatro.core.data.local.Appsharedpref
import com.brilatro.core.data.local.Globals
import com.brilatro.core.notifications.FirebaseTokenUtils
import com.brilatro.otherFeatures.view.home.HomeActivity
import com.brilatro.otherFeatures.view.viewUtils.ViewUtils
import com.brilatro.otherFeatures.view.webview.WebviewActivity
import com.brilatro.uicomponent.foundation.theme.AppTheme
import com.brilatro.utils.AppUtility
import com.brilatro.utils.Util
import dagger.hilt.android.AndroidEntryPoint
import im.crisp.client.ChatActivity
import im.crisp.client.Crisp

@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity() {

    /**
     * Being lateinit, reading it before onCreate assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var preferencesRepo: SavedPreferencesRepo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(R.style.LightTheme)
        setContent {
            AppTheme {
                LoginNavHost(
                    onLoginSuccess = ::onLoginSuccess,
                    onRegistrationSuccess = ::onSuccessRegistration,
                    onContactUsPress = ::openLiveChat,
                    openFaqsScreen = ::openFaqsScreen,
                    onBackPressed = ::onBackPressed
                )
            }
        }
        preferencesRepo = SavedPreferencesRepo(this)
    }

    private fun clearToken() {
        Appsharedpref(this).token = null
    }

    fun openFaqsScreen(){
        val intent = Intent(this, WebviewActivity::class.java)
        intent.putExtra("weburl", Globals.FAQsUrl)
        startActivity(intent)
    }

    /**
     * When isNameNeeded is true, the token update, verification event and navigation are skipped
     * and the activity stays open. The login event and Crisp reset still run in both cases.
     */
    fun onLoginSuccess(isNameNeeded:Boolean) {
        preferencesRepo.onBoardingShowing()
        ViewUtils.initAppShortcuts(this)

        if (!isNameNeeded) {
            FirebaseTokenUtils.updateToken()
            triggerMobileVerification()

            // A cityId equal to -1 finishes with RESULT_OK so the calling screen carries on. Any
            // other value replaces the task with the home screen.
            if (Appsharedpref.getInstance(this).cityId != -1) {
                openHomeActivity()
            } else {
                setResult(RESULT_OK)
                finish()
            }
        }
        triggerLogin()
        // The chat session is reset before user data is set, so Crisp holds the newly logged in
        // user's details rather than an earlier session's.
        Crisp.resetChatSession(this)
        setUserDataForCrispChat()
    }

    fun onSuccessRegistration() {
        FirebaseTokenUtils.updateToken()
        triggerSignupEvent()
    }

    private fun openHomeActivity() {
        val intent = Intent(this, HomeActivity::class.java)
        // CLEAR_TASK together with NEW_TASK drops this activity and the rest of the old task, so
        // Back from home cannot return to login.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        finish()
    }

    fun openLiveChat(){
        setUserDataForCrispChat()
        // Configuration runs on every chat opening, after the user fields have been pushed to
        // Crisp.
        Crisp.configure(applicationContext, AppUtility.CRISP_ID)
        val intent = Intent(this, ChatActivity::class.java)
        startActivity(intent)
        triggerSupportEvent()
    }

    private fun setUserDataForCrispChat() {
        // Nothing is sent unless the user is logged in and a cached profile exists. Each null
        // profile field is skipped individually.
        if (preferencesRepo.isLoggedInUser()) {
            val userProfile = preferencesRepo.getCachedUserProfile()
            userProfile?.let { user ->
                user.email?.let { Crisp.setUserEmail(it) }
                user.firstName?.let { Crisp.setUserNickname(it) }
                user.phoneNumber?.let { Crisp.setUserPhone(it) }
                user.iconUrl?.let { Crisp.setUserAvatar(it) }
                val token = Appsharedpref.getInstance(this).token
                Crisp.setTokenID(token)
            }
        }
    }

    private fun triggerSignupEvent() {
        val loggedInUser = preferencesRepo.getLoggedInUser()
        // With no logged-in user this becomes user id 0 with null email and phone.
        val parameters = AnalyticsParameters(
            userId = loggedInUser?.id ?: 0,
            email = loggedInUser?.email,
            phone = loggedInUser?.phoneNumber
        )
        AnalyticsImp.logAnalyticsData(PassEvents.SIGN_UP_COMPLETED, parameters)
        // The same parameters are logged under two separate sign-up event constants.
        AnalyticsImp.logAnalyticsData(PassEvents.SignUpCompleted, parameters)

    }

    private fun triggerLogin() {
        // Only the device name is sent with the login event, with no customer id.
        AnalyticsImp.logAnalyticsData(PassEvents.UserLogin, AnalyticsParameters(deviceInfo = Util.getDeviceName()))
    }

    private fun triggerMobileVerification() {
        AnalyticsImp.logAnalyticsData(PassEvents.PHONE_NUMBER_VERIFICATION_COMPLETED, AnalyticsParameters(userId = preferencesRepo.getLoggedInUser()?.id ?: 0))
    }

    private fun triggerSupportEvent() {
        AnalyticsImp.logAnalyticsData(
            PassEvents.SUPPORT_CONTACTED, AnalyticsParameters(
                userId = preferencesRepo.getLoggedInUser()?.id ?: 0,
                supportReason = "login"
            )
        )
    }
}
