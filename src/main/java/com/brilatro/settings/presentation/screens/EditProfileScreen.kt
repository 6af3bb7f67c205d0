/*
 * Renders the profile-editing screen from account and preference UI states, keeping local editable
 * copies of the user's fields and turning every user action into an EditProfileIntent passed to
 * onIntent. Account fields seed saveable state holders, and the screen compares them with the
 * current account values to decide which fields show as changed and whether Save is enabled.
 * ProfileHeader, Preferences and PhoneNumber are stateless pieces that only display values and
 * forward clicks through lambdas. A caller-owned MutableState of DeleteActionSheetType chooses
 * which delete overlay, if any, is drawn on top of the scaffold, and the screen writes back to it
 * only to dismiss the confirmation.
 */
package com.brilatro.settings.presentation.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection

import com.brilatro.R
import com.brilatro.account.data.mappers.toLocalizedDigits
import com.brilatro.account.domain.entity.GenderType
import com.brilatro.account.presentation.components.userinfo.UserImage
import com.brilatro.account.presentation.uiStates.AccountUiState
import com.brilatro.preferences.presentation.uistates.PreferencesUiState
import com.brilatro.providerdetails.presentation.components.SectionTitle
import com.brilatro.providerdetails.presentation.components.TextWithIcon
import com.brilatro.settings.domain.entity.EditProfileEntity
import com.brilatro.settings.presentation.components.AccountDeletedOverlay
import com.brilatro.settings.presentation.components.DeleteAccountConfirmOverlay
import com.brilatro.settings.presentation.uiState.DeleteActionSheetType
import com.brilatro.settings.presentation.uiState.EditProfileIntent
import com.brilatro.uicomponent.button.OnePassButton
import com.brilatro.uicomponent.button.OnePassOutlinedButton
import com.brilatro.uicomponent.foundation.sizing.sizing048
import com.brilatro.uicomponent.foundation.sizing.sizing1
import com.brilatro.uicomponent.foundation.sizing.sizing8
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing24
import com.brilatro.uicomponent.foundation.spacing.spacing4
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography
import com.brilatro.uicomponent.text.OutlinedTextField
import com.brilatro.uicomponent.topbar.TopBar

/**
 * Stateless toward its caller except for bottomSheet, which is shared: the caller sets it to show
 * an overlay and this screen clears it on dismiss. Loading flags come from outside, so the
 * buttons' spinners reflect whatever the caller reports, and nothing here waits for a save or
 * delete to finish.
 */
@Composable
fun EditProfileScreen(
    modifier: Modifier = Modifier,
    accountUiState: AccountUiState,
    preferencesUiState: PreferencesUiState,
    isUpdateProfileLoading: Boolean,
    temporaryImageUri: String? = null,
    deleteAccountLoadingState: Boolean,
    bottomSheet: MutableState<DeleteActionSheetType?>,
    onIntent: (EditProfileIntent) -> Unit,
) {
    // userInfo is null for any account state other than LoggedInUserState, so every derived field
    // below falls back to an empty string.
    val userInfo = (accountUiState as? AccountUiState.LoggedInUserState)?.userInfo
    // A freshly picked image URI takes priority over the stored profile image, so the header
    // previews the new photo before the account state is refreshed.
    val image = temporaryImageUri ?: userInfo?.imageUrl.orEmpty()
    val firstName = userInfo?.firstName.orEmpty()
    val lastName = userInfo?.lastName.orEmpty()
    val email = userInfo?.email.orEmpty()
    val phoneNumber = userInfo?.userPhoneNumber.orEmpty()
    val nationalId = userInfo?.nationalId.orEmpty()

    // rememberSaveable keeps the edited values across configuration changes. Each holder is keyed
    // on its account value, so when userInfo arrives or changes, the holder is reseeded from it.
    val firstNameState = rememberSaveable(firstName) { mutableStateOf(firstName) }
    val lastNameState = rememberSaveable(lastName) { mutableStateOf(lastName) }
    val emailState = rememberSaveable(email) { mutableStateOf(email) }
    val numberState = rememberSaveable(phoneNumber) { mutableStateOf(phoneNumber) }
    val nationalIdState = rememberSaveable(nationalId) { mutableStateOf(nationalId) }
    val imageState = remember(temporaryImageUri, userInfo?.imageUrl) {
        mutableStateOf(
            !temporaryImageUri.isNullOrBlank() &&
                    temporaryImageUri != userInfo?.imageUrl
        )
    }

    // Without loaded preferences, gender falls back to Male and city to null, so the
    // header and the preferences row still render.
    val preferences = preferencesUiState as? PreferencesUiState.UserPreferencesState
    val genderType = preferences?.genderType ?: GenderType.Male
    // Only Male maps to the men label; every other GenderType value gets the women label.
    val genderTypeLabel = if (genderType == GenderType.Male) stringResource(R.string.men) else stringResource(R.string.women)
    val city = if (preferences != null) preferences.displayedCityName else null

    // These compare the edited text against the current account value. For example, if the
    // account's first name is "abc" and the user types "abcd", isFirstNameChanged becomes true;
    // deleting the "d" makes it false again.
    val isFirstNameChanged by derivedStateOf { firstNameState.value != firstName }
    val isLastNameChanged by derivedStateOf { lastNameState.value != lastName }
    val isNumberChanged by derivedStateOf { numberState.value != phoneNumber }

    // Recomputed whenever one of the edited values changes
    var isDataChanged by remember(
        firstNameState.value,
        lastNameState.value,
        emailState.value,
        numberState.value,
        nationalIdState.value,
    ) {
        // True when any of the five edited values differs from its account value, and this drives
        // the Save button's enabled flag. The Save click sets it to false, which stays in effect
        // until a field value changes; that change re-keys the remember block and recomputes the
        // flag from scratch.
        mutableStateOf(
            firstNameState.value != firstName ||
                    lastNameState.value != lastName ||
                    emailState.value != email ||
                    numberState.value != phoneNumber ||
                    nationalIdState.value != nationalId
        )
    }

    // The top bar's back arrow only emits BackPressed; navigation itself is left to whoever
    // handles the intent.
    Scaffold(modifier = modifier.fillMaxSize(), topBar = {
        TopBar(
            centerTitle = stringResource(R.string.profile),
            leftIcon = painterResource(R.drawable.arrow_left),
            onLeftIconClick = { onIntent(EditProfileIntent.BackPressed) },
        )
    }) { paddings ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddings)
                .background(Color.White)
                .verticalScroll(rememberScrollState()),
        ) {
            // The whole form, including Save and Delete, is composed only for a logged-in user;
            // any other state shows just the top bar over an empty white scrolling column.
            if (accountUiState is AccountUiState.LoggedInUserState) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(spacing16),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(spacing8),
                ) {
                    // isUpdateProfileLoading drives both the spinner over the avatar and the Save
                    // button's loading state, so a single flag covers photo upload and profile
                    // save.
                    ProfileHeader(
                        image = image,
                        gender = genderType,
                        isImageUploading = isUpdateProfileLoading,
                        onChangePhotoClicked = { onIntent(EditProfileIntent.ChangePhotoClicked) },
                    )
                    Column(Modifier.padding(top = spacing24)) {
                        SectionTitle(stringResource(R.string.personalInfo))
                        // Each keystroke writes straight into the saveable holder, and that write
                        // is what re-keys the isDataChanged calculation.
                        OutlinedTextField(
                            value = firstNameState.value,
                            modifier = Modifier.padding(top = spacing12),
                            label = stringResource(R.string.registration_first_name),
                            isError = isFirstNameChanged,
                        ) { newValue ->
                            firstNameState.value = newValue
                        }
                        // The close-circle trailing icon appears only while the last name differs
                        // from the account value.
                        OutlinedTextField(
                            value = lastNameState.value,
                            modifier = Modifier.padding(vertical = spacing12),
                            label = stringResource(R.string.registration_last_name),
                            trailingIcon = if (isLastNameChanged) painterResource(R.drawable.components_close_circle) else null,
                            isError = isLastNameChanged,
                        ) { newValue ->
                            lastNameState.value = newValue
                        }
                        // Gender and city are shown but not editable here; tapping the row emits
                        // PreferencesClicked.
                        Preferences(
                            genderTypeLabel = genderTypeLabel,
                            city = city,
                            onPreferencesClicked = {
                                onIntent(EditProfileIntent.PreferencesClicked)
                            },
                        )
                        // The national ID is editable but has no changed-state styling; a change
                        // is still counted by isDataChanged.
                        OutlinedTextField(
                            value = nationalIdState.value,
                            modifier = Modifier.padding(vertical = spacing12),
                            label = stringResource(R.string.national_id),
                        ) { newValue ->
                            nationalIdState.value = newValue
                        }
                        // PhoneNumber's field has an empty onValueChange, so this callback is
                        // never invoked by it, and numberState keeps its initial value.
                        PhoneNumber(
                            number = numberState.value,
                            onPhoneNumberChanged = {
                                numberState.value = it
                            },
                        )
                        // The email keyboard type only changes the on-screen keyboard; the field
                        // applies no format check before the value is sent with Save.
                        OutlinedTextField(
                            value = emailState.value,
                            modifier = Modifier.padding(vertical = spacing12),
                            label = stringResource(R.string.email),
                            placeholder = stringResource(R.string.registration_email_placeholder),
                            keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Email),
                        ) { newValue ->
                            emailState.value = newValue
                        }
                        // The company email appears as plain read-only text, and only when the
                        // account provides one. It is not part of the saved values.
                        accountUiState.userInfo.companyEmail?.let { companyEmail ->
                            Text(
                                text = stringResource(R.string.companyEmail),
                                modifier = Modifier.padding(bottom = spacing4),
                                color = MaterialTheme.onePassColorsPalette.neutral700,
                                style = MaterialTheme.onePassTypography.footnoteBold,
                            )
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .wrapContentHeight()
                                    .clip(RoundedCornerShape(sizing8))
                                    .background(MaterialTheme.onePassColorsPalette.neutral100),
                            ) {
                                Text(
                                    text = companyEmail,
                                    modifier = Modifier.padding(spacing12),
                                    color = MaterialTheme.onePassColorsPalette.neutral700,
                                    style = MaterialTheme.onePassTypography.bodySmallRegular,
                                )
                            }
                        }
                        // Save sends all five current values in one intent, changed or not, so the
                        // handler receives the full edited record.
                        OnePassButton(
                            modifier = Modifier
                                .padding(vertical = spacing12)
                                .fillMaxWidth()
                                .height(sizing048),
                            onClick = {
                                onIntent(
                                    EditProfileIntent.UpdateProfile(
                                        EditProfileEntity(
                                            firstName = firstNameState.value.takeIf { it.isNotBlank() },
                                            lastName = lastNameState.value.takeIf { it.isNotBlank() },
                                            email = emailState.value.takeIf { it.isNotBlank() },
                                            phoneNumber = numberState.value.takeIf { it.isNotBlank() },
                                            nationalId = nationalIdState.value.takeIf { it.isNotBlank() },
                                        )
                                    )
                                )
                                isDataChanged = false
                            },
                            content = { Text(text = stringResource(R.string.save)) },
                            isLoading = isUpdateProfileLoading,
                            enabled = isDataChanged,
                        )
                        // Delete only emits DeleteAccount. The confirmation flow appears later,
                        // once the caller sets bottomSheet to ConfirmDeleteAccount.
                        OnePassOutlinedButton(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(bottom = spacing24)
                                .height(sizing048),
                            onClick = { onIntent(EditProfileIntent.DeleteAccount) },
                            content = { Text(text = stringResource(R.string.deleteAccount)) },
                            contentColor = MaterialTheme.onePassColorsPalette.error500,
                            isLoading = deleteAccountLoadingState,
                        )
                    }
                }
            }
        }
    }

    // Overlays are composed after the Scaffold, so they draw above it. A null value shows nothing,
    // and any sheet type not matched below also shows nothing.
    bottomSheet.value?.let { sheetType ->
        when (sheetType) {
            is DeleteActionSheetType.ConfirmDeleteAccount -> {
                // The confirm overlay passes the chosen reason id and the user's comment through
                // unchanged. Dismissing clears the shared state, which removes the overlay on the
                // next recomposition.
                DeleteAccountConfirmOverlay(
                    deleteReasons = sheetType.reasons,
                    isLoading = deleteAccountLoadingState,
                    onDeleteAccount = { id, comment ->
                        onIntent(EditProfileIntent.ConfirmDeleteAccount(id, comment))
                    },
                    onDismiss = {
                        bottomSheet.value = null
                    }
                )
            }
            // The account-deleted overlay has no dismiss path; its only action emits RestartApp,
            // and the sheet stays until the caller changes bottomSheet.
            DeleteActionSheetType.AccountDeleted -> {
                AccountDeletedOverlay(
                    onDismiss = {
                        onIntent(EditProfileIntent.RestartApp)
                    }
                )
            }
            else -> {}
        }
    }
}

/**
 * Only the small edit badge on the avatar is clickable. The "change photo" text below it is a
 * plain label with no click handler.
 */
@Composable
fun ProfileHeader(
    image: String,
    gender: GenderType,
    isImageUploading: Boolean,
    onChangePhotoClicked: () -> Unit,
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(spacing8),
    ) {
        // Children of the centered Box are stacked in order: the avatar, then the edit badge at
        // its top-end corner, then the spinner centered on top while uploading.
        Box(contentAlignment = Alignment.Center) {
            UserImage(
                modifier = Modifier.padding(top = spacing12, end = spacing4),
                imageUrl = image,
                preferenceGender = gender,
                borderColor = MaterialTheme.onePassColorsPalette.neutral50,
            )
            // The modifier order matters: border and white background are drawn before the
            // padding, and clickable comes last, so the tap area is the padded inner region.
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .border(sizing1, MaterialTheme.onePassColorsPalette.neutral100, RoundedCornerShape(spacing16))
                    .background(Color.White)
                    .padding(spacing4)
                    .clickable(onClick = { onChangePhotoClicked() }),
                contentAlignment = Alignment.TopStart,
            ) {
                // The empty content description gives the badge icon no spoken label for
                // accessibility services.
                Image(
                    painter = painterResource(R.drawable._edit_photo),
                    contentDescription = "",
                )
            }
            // The spinner sits over the avatar only while isImageUploading is true; the badge
            // stays clickable while it shows.
            if (isImageUploading) {
                CircularProgressIndicator()
            }
        }

        Text(
            text = stringResource(R.string.changePhoto),
            modifier = Modifier.padding(top = spacing12),
            color = MaterialTheme.onePassColorsPalette.neutral900,
            style = MaterialTheme.onePassTypography.h6,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Displays the gender label and city as a single tappable summary row, followed by an
 * informational note. All editing happens wherever onPreferencesClicked leads.
 */
@Composable
fun Preferences(genderTypeLabel: String, city: String?, onPreferencesClicked: () -> Unit) {
    Column(
        verticalArrangement = Arrangement.spacedBy(spacing8),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.my_preferences),
            modifier = Modifier.padding(bottom = spacing4),
            color = MaterialTheme.onePassColorsPalette.neutral700,
            style = MaterialTheme.onePassTypography.footnoteBold,
        )
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .border(sizing1, MaterialTheme.onePassColorsPalette.neutral100, RoundedCornerShape(spacing8))
                .background(Color.White)
                .padding(spacing4)
                .clickable(onClick = { onPreferencesClicked() }),
            contentAlignment = Alignment.TopStart,
        ) {
            Row(
                modifier = Modifier.padding(spacing12),
                horizontalArrangement = Arrangement.Start,
            ) {
                // A null city leaves only the label; any non-null city, even an empty one, is
                // appended after a comma and space. For example, a label of "Men" with city "X"
                // renders as "Men, X".
                Text(
                    text = genderTypeLabel + city?.let { ", $it" }.orEmpty(),
                    color = MaterialTheme.onePassColorsPalette.neutral900,
                    style = MaterialTheme.onePassTypography.bodySmallRegular,
                )
            }
        }
        // The caption style is copied with the neutral500 text color.
        TextWithIcon(
            icon = painterResource(R.drawable.ic_info),
            text = stringResource(R.string.preference_update_message),
            textStyle = MaterialTheme.onePassTypography.caption1Regular.copy(color = MaterialTheme.onePassColorsPalette.neutral500),
        )
    }
}

/**
 * The number is passed through toLocalizedDigits for display only; the value held by the caller is
 * not changed.
 */
@Composable
fun PhoneNumber(number: String, onPhoneNumberChanged: (String) -> Unit) {
    Column(
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.phoneNumber),
            modifier = Modifier.padding(bottom = spacing4),
            color = MaterialTheme.onePassColorsPalette.neutral700,
            style = MaterialTheme.onePassTypography.footnoteBold,
        )
        // Left-to-right direction is forced so the "+" prefix and the digits keep their order even
        // when the app runs in a right-to-left locale.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
            // The phone number is shown read-only: the field is disabled and ignores edits
            androidx.compose.material3.OutlinedTextField(
                value = number.toLocalizedDigits(),
                onValueChange = {},
                modifier = Modifier.fillMaxWidth(),
                enabled = false,
                textStyle = MaterialTheme.onePassTypography.bodySmallRegular,
                prefix = { Text(text = "+") },
                keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Number),
                singleLine = true,
                shape = RoundedCornerShape(spacing8),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = MaterialTheme.onePassColorsPalette.neutral900,
                    unfocusedTextColor = MaterialTheme.onePassColorsPalette.neutral900,
                    disabledTextColor = MaterialTheme.onePassColorsPalette.neutral900,
                    disabledContainerColor = MaterialTheme.onePassColorsPalette.neutral100,
                    cursorColor = MaterialTheme.onePassColorsPalette.secondary300,
                    focusedBorderColor = MaterialTheme.onePassColorsPalette.primary500,
                    unfocusedBorderColor = MaterialTheme.onePassColorsPalette.neutral100,
                    disabledBorderColor = MaterialTheme.onePassColorsPalette.neutral100,
                    errorBorderColor = MaterialTheme.onePassColorsPalette.error500,
                ),
            )
        }
    }
}
