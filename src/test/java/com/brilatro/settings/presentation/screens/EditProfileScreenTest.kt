/*
 * Renders EditProfileScreen directly inside AppTheme with a fixed signed-in user and preferences,
 * and records every EditProfileIntent it emits through onIntent. Each test finds a control by
 * text, scrolls it into view, taps it, waits for idle, and compares the recorded list. No view
 * model is involved, so only what the screen emits is checked.
 */
package com.brilatro.settings.presentation.screens

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import com.brilatro.R
import com.brilatro.account.domain.entity.GenderType
import com.brilatro.account.domain.entity.User
import com.brilatro.account.domain.entity.UserSubscriptionType
import com.brilatro.account.presentation.uiStates.AccountUiState
import com.brilatro.preferences.presentation.uistates.PreferencesUiState
import com.brilatro.settings.domain.entity.EditProfileEntity
import com.brilatro.settings.presentation.uiState.DeleteActionSheetType
import com.brilatro.settings.presentation.uiState.EditProfileIntent
import com.brilatro.uicomponent.foundation.theme.AppTheme
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The edit-profile form hands its values to the view model as intents: Save sends the whole
 * edited record (blank fields as null) and Delete asks for the delete reasons.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EditProfileScreenTest {

    @get:Rule
    val composeRule = createComposeRule()

    /**
     * The user has no email, gender or national id, so those fields start blank.
     */
    private val user = User(
        id = 1, name = "Ann Lee", firstName = "Ann", lastName = "Lee", imageUrl = null, email = null,
        phoneNumber = "966501234567", gender = null, nationalId = null, referral = null,
        creditAmount = 0.0, subscriptionType = UserSubscriptionType.NotSubscribed
    )

    /**
     * Intents are collected in order, so an extra or repeated intent fails the equality check.
     */
    private val intents = mutableListOf<EditProfileIntent>()
    /**
     * Used to read string resources, so buttons are matched by the label actually shown.
     */
    private val context = ApplicationProvider.getApplicationContext<Application>()

    private fun showScreen() = composeRule.setContent {
        AppTheme {
            // Gender and city come from the preferences state, yet the saved entity below carries
            // neither. A null bottomSheet means no delete sheet is open at the start.
            EditProfileScreen(
                accountUiState = AccountUiState.LoggedInUserState(user),
                preferencesUiState = PreferencesUiState.UserPreferencesState(GenderType.Female, "Riyadh"),
                isUpdateProfileLoading = false,
                deleteAccountLoadingState = false,
                bottomSheet = mutableStateOf<DeleteActionSheetType?>(null),
                onIntent = { intents += it },
            )
        }
    }

    @Test
    fun saveSendsTheEditedProfileWithBlankFieldsAsNull() {
        showScreen()
        // The node that both accepts text and shows "Ann" is the first-name field; its text is
        // replaced with "Anna".
        composeRule.onNode(hasSetTextAction() and hasText("Ann")).performTextReplacement("Anna")
        // The form may extend past the screen, so the button is scrolled into view before the
        // click.
        composeRule.onNodeWithText(context.getString(R.string.save)).performScrollTo().performClick()
        composeRule.waitForIdle()
        // Exactly one UpdateProfile intent is expected. It holds only first name, last name and
        // phone, and every blank field stays null.
        assertEquals(
            listOf<EditProfileIntent>(
                EditProfileIntent.UpdateProfile(
                    EditProfileEntity(firstName = "Anna", lastName = "Lee", phoneNumber = user.userPhoneNumber)
                )
            ),
            intents
        )
    }

    @Test
    fun deleteAsksForTheDeleteReasons() {
        showScreen()
        composeRule.onNodeWithText(context.getString(R.string.deleteAccount)).performScrollTo().performClick()
        composeRule.waitForIdle()
        // Tapping delete emits a single DeleteAccount intent and nothing else.
        assertEquals(listOf<EditProfileIntent>(EditProfileIntent.DeleteAccount), intents)
    }
}
