/*
 * Builds the settings screen as a stateless Compose layout that reads every value from its
 * parameters and reports every user action as a SettingsIntentEvent through one callback. The
 * optional profile header and logout button appear only for a logged-in account. Below them sit
 * bordered cards for push notifications and language, support and about links, then the app
 * version. After the main column, the nullable bottomSheet state chooses which confirmation
 * overlay, if any, is drawn on top. Both overlays are private helpers and differ only in their
 * texts, image and button wiring.
 */
package com.brilatro.settings.presentation.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.brilatro.R
import com.brilatro.account.domain.entity.GenderType
import com.brilatro.account.presentation.components.userinfo.UserInfo
import com.brilatro.account.presentation.uiStates.AccountUiState
import com.brilatro.overlay.data.OverlayConfiguration
import com.brilatro.overlay.data.OverlayContentModel
import com.brilatro.overlay.data.OverlayText
import com.brilatro.overlay.ui.Overlay
import com.brilatro.preferences.presentation.uistates.PreferencesUiState
import com.brilatro.providerdetails.presentation.components.TextWithIcon
import com.brilatro.providerdetails.presentation.components.Title
import com.brilatro.settings.presentation.components.LanguageItemComponent
import com.brilatro.settings.presentation.components.SettingsItemComponent
import com.brilatro.settings.presentation.uiState.LanguageCode
import com.brilatro.settings.presentation.uiState.SettingsIntentEvent
import com.brilatro.settings.presentation.uiState.SettingsSheetType
import com.brilatro.uicomponent.button.OnePassButton
import com.brilatro.uicomponent.button.OnePassOutlinedButton
import com.brilatro.uicomponent.foundation.sizing.sizing048
import com.brilatro.uicomponent.foundation.sizing.sizing1
import com.brilatro.uicomponent.foundation.sizing.sizing12
import com.brilatro.uicomponent.foundation.sizing.sizing16
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing20
import com.brilatro.uicomponent.foundation.spacing.spacing32
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography
import com.brilatro.uicomponent.topbar.TopBar

/**
 * Holds no state of its own apart from writing null into bottomSheet. Toggles, language choice and
 * logout all travel out as events, so the switch, the selected language and the loading spinner
 * only change when the caller passes new values back in. pushNotificationsState, currentLangCode
 * and logoutLoadingState are read as they are and never changed here.
 */
@Composable
fun SettingsScreen(
  modifier: Modifier = Modifier,
  accountUiState: AccountUiState,
  preferencesUiState: PreferencesUiState,
  logoutLoadingState: Boolean,
  pushNotificationsState: Boolean,
  currentLangCode: LanguageCode,
  bottomSheet: MutableState<SettingsSheetType?>,
  appVersion: String,
  onEventIntent: (SettingsIntentEvent) -> Unit,
) {
  // Shared by both overlays as their dismiss action. Setting the state to null makes the trailing
  // let block produce nothing on the next recomposition, which removes the overlay.
  val onDismissSheet = {
    bottomSheet.value = null
  }

  // Falls back to Male whenever preferences are not the UserPreferencesState variant. One gender
  // value therefore always feeds both the avatar and the gender label, even before preferences
  // have loaded.
  val gender = if (preferencesUiState is PreferencesUiState.UserPreferencesState) {
    preferencesUiState.genderType
  } else {
    GenderType.Male
  }

  // The gradient starts at a fixed ARGB color at the top and reaches white at 20% of the column
  // height. It stays white from there to the bottom, behind both the top bar and the scrolling
  // content.
  Column(
    modifier = modifier
      .fillMaxSize()
      .background(
        brush = Brush.verticalGradient(
          0f to Color(
            color = 0xFFD6EEFF
          ),
          0.2f to Color.White
        )
      )
  ) {
    // The back arrow only sends GoBack. Leaving the screen is handled by whoever receives the
    // event.
    TopBar(
      centerTitle = stringResource(R.string.settings),
      leftIcon = painterResource(R.drawable.arrow_left),
      onLeftIconClick = {
        onEventIntent(SettingsIntentEvent.GoBack)
      }
    )

    // Only this inner column scrolls, so the top bar stays fixed while the cards move.
    // spacedBy(spacing12) puts the same gap between every direct child, including the titles and
    // cards.
    Column(
      modifier = Modifier
        .fillMaxSize()
        .verticalScroll(rememberScrollState())
        .padding(horizontal = spacing16),
      verticalArrangement = Arrangement.spacedBy(spacing12)
    ) {
      // Logged-in user
      if (accountUiState is AccountUiState.LoggedInUserState) {
        // This header is only composed for LoggedInUserState, and the smart cast inside that check
        // is what allows access to accountUiState.userInfo.
        Column(
          modifier = Modifier.fillMaxWidth().padding(top = spacing16),
          horizontalAlignment = Alignment.CenterHorizontally,
          verticalArrangement = Arrangement.spacedBy(spacing8)
        ) {
          // Passing the resolved gender rather than the raw preferences means UserInfo still gets
          // a value while preferences are loading.
          UserInfo(
            userName = accountUiState.userInfo.name,
            imageUrl = accountUiState.userInfo.imageUrl,
            preferenceGender = gender
          )

          Row(
            horizontalArrangement = Arrangement.spacedBy(spacing12)
          ) {
            TextWithIcon(
              icon = painterResource(R.drawable.ic_gender),
              text = stringResource(
                id = when (gender) {
                  // The when has no else branch, so it compiles only while it covers every
                  // GenderType value. Adding a new gender value requires a new string branch here.
                  GenderType.Male -> R.string.male
                  GenderType.Female -> R.string.female
                }
              ),
              textStyle = onePassTypography.footnoteRegular.copy(
                color = onePassColorsPalette.neutral700
              )
            )

            // This repeats the type check so the smart cast exposes displayedCityName. For any
            // other preferences state the location chip is left out.
            if (preferencesUiState is PreferencesUiState.UserPreferencesState) {
              val displayedCityName = preferencesUiState.displayedCityName
              // A null city name drops the location chip, leaving the gender label alone in the
              // row.
              displayedCityName?.let {
                TextWithIcon(
                  icon = painterResource(R.drawable.ic_location),
                  text = displayedCityName,
                  textStyle = onePassTypography.footnoteRegular.copy(
                    color = onePassColorsPalette.neutral700
                  )
                )
              }
            }
          }

          // Only sends EditProfile. It has no loading or disabled state, so repeated taps send
          // repeated events.
          OnePassOutlinedButton(
            modifier = Modifier
              .fillMaxWidth()
              .padding(top = spacing8)
              .height(sizing048),
            onClick = {
              onEventIntent(SettingsIntentEvent.EditProfile)
            }
          ) {
            Text(text = stringResource(R.string.edit_profile))
          }
        }
      }

      //region General settings
      Title(
        stringResource(R.string.app_setting),
        modifier = Modifier.padding(top = spacing16)
      )

      // This bordered card and the support and about cards below share the same width, color and
      // corner radius. Changing the card style means editing all three.
      Column(
        modifier = Modifier
          .fillMaxWidth()
          .border(
            width = sizing1,
            color = onePassColorsPalette.primary50,
            shape = RoundedCornerShape(sizing12)
          )
          .padding(horizontal = spacing16)
      ) {
        // Push notifications
        Row(
          modifier = Modifier
            .fillMaxWidth()
            .padding(top = spacing12)
            .clickable {
              // A tap anywhere on the row and a tap on the switch both send the same toggle event,
              // so either gesture has the same effect.
              onEventIntent(SettingsIntentEvent.TogglePushNotifications)
            },
          horizontalArrangement = Arrangement.SpaceBetween,
          verticalAlignment = Alignment.CenterVertically
        ) {
          TextWithIcon(
            icon = painterResource(R.drawable.ic_push_notifications),
            iconModifier = Modifier.size(sizing16),
            text = stringResource(R.string.push_notifications),
            textStyle = onePassTypography.bodySmallRegular.copy(
              color = onePassColorsPalette.neutral700
            ),
            spaceBy = spacing12
          )
          // checked is bound to pushNotificationsState, and onCheckedChange ignores the new value
          // the switch proposes. The switch stays where it is until the caller passes an updated
          // state. The 0.8 scale shrinks it visually but not its layout size.
          Switch(
            modifier = Modifier.scale(scale = 0.8f),
            checked = pushNotificationsState,
            onCheckedChange = {
              onEventIntent(SettingsIntentEvent.TogglePushNotifications)
            },
            colors = SwitchDefaults.colors(
              checkedThumbColor = onePassColorsPalette.shade0,
              checkedTrackColor = onePassColorsPalette.primary500,
              uncheckedTrackColor = onePassColorsPalette.neutral200,
              uncheckedBorderColor = onePassColorsPalette.neutral200,
              uncheckedThumbColor = onePassColorsPalette.shade0,
              disabledUncheckedTrackColor = onePassColorsPalette.neutral200,
              disabledUncheckedBorderColor = onePassColorsPalette.neutral200,
              disabledUncheckedThumbColor = onePassColorsPalette.shade0,
            )
          )
        }

        // Separates the notification row from the language section, with more space below the line
        // than above it.
        HorizontalDivider(
          modifier = Modifier.padding(
            top = spacing8,
            bottom = spacing16
          ), color = onePassColorsPalette.primary50
        )

        // Language(s)
        Column(
          modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = spacing16)
        ) {
          TextWithIcon(
            icon = painterResource(R.drawable.ic_language),
            iconModifier = Modifier.size(sizing16),
            text = stringResource(R.string.language),
            textStyle = onePassTypography.bodySmallRegular.copy(
              color = onePassColorsPalette.neutral700
            ),
            spaceBy = spacing12
          )

          // Weight 1f on both items splits the row width equally. isSelected compares with
          // currentLangCode, so exactly one item is highlighted when the code is EN or AR, and
          // neither for any other code.
          Row(
            modifier = Modifier
              .fillMaxWidth()
              .padding(top = spacing12),
            horizontalArrangement = Arrangement.spacedBy(spacing12),
            verticalAlignment = Alignment.CenterVertically
          ) {
            // Selecting a language only sends ChangeLanguage. The highlight moves once the caller
            // supplies the new currentLangCode. Tapping the language that is already selected
            // still sends the event.
            LanguageItemComponent(
              modifier = Modifier.weight(1f),
              text = stringResource(R.string.english),
              isSelected = currentLangCode == LanguageCode.EN,
              onClick = {
                onEventIntent(SettingsIntentEvent.ChangeLanguage(LanguageCode.EN))
              }
            )
            LanguageItemComponent(
              modifier = Modifier.weight(1f),
              text = stringResource(R.string.arabic),
              isSelected = currentLangCode == LanguageCode.AR,
              onClick = {
                onEventIntent(SettingsIntentEvent.ChangeLanguage(LanguageCode.AR))
              }
            )
          }
        }
      }
      //endregion

      //region Support
      Title(
        stringResource(R.string.support_1pass),
        modifier = Modifier.padding(top = spacing20)
      )
      // The vertical padding plus spacedBy(spacing8) place the dividers evenly between items, so
      // adding an item means adding a divider between items as well.
      Column(
        modifier = Modifier
          .fillMaxWidth()
          .border(
            width = sizing1,
            color = onePassColorsPalette.primary50,
            shape = RoundedCornerShape(sizing12)
          )
          .padding(
            horizontal = spacing16,
            vertical = spacing8
          ),
        verticalArrangement = Arrangement.spacedBy(spacing8)
      ) {
        // Only sends RateApp. The rating confirmation appears only when bottomSheet is set to
        // RateAppConfirm, which happens outside this function.
        SettingsItemComponent(
          textResId = R.string.rate_the_app,
          iconResId = R.drawable.ic_rate_app,
          onClick = {
            onEventIntent(SettingsIntentEvent.RateApp)
          }
        )
        HorizontalDivider(
          color = onePassColorsPalette.primary50
        )
        SettingsItemComponent(
          textResId = R.string.share_the_app,
          iconResId = R.drawable.ic_icon_share,
          onClick = {
            onEventIntent(SettingsIntentEvent.ShareApp)
          }
        )
      }
      //endregion

      //region About
      Title(
        stringResource(R.string.about_title),
        modifier = Modifier.padding(top = spacing20)
      )
      // Same card layout as the support card, holding three link rows with dividers between them.
      Column(
        modifier = Modifier
          .fillMaxWidth()
          .border(
            width = sizing1,
            color = onePassColorsPalette.primary50,
            shape = RoundedCornerShape(sizing12)
          )
          .padding(
            horizontal = spacing16,
            vertical = spacing8
          ),
        verticalArrangement = Arrangement.spacedBy(spacing8)
      ) {
        // Each about row only sends its own event. Opening the page itself is handled by the event
        // receiver.
        SettingsItemComponent(
          textResId = R.string.blog,
          iconResId = R.drawable.ic_language,
          onClick = {
            onEventIntent(SettingsIntentEvent.OpenBlogs)
          }
        )
        HorizontalDivider(
          color = onePassColorsPalette.primary50
        )
        SettingsItemComponent(
          textResId = R.string.terms,
          iconResId = R.drawable.ic_terms,
          onClick = {
            onEventIntent(SettingsIntentEvent.OpenTermsOfUse)
          }
        )
        HorizontalDivider(
          color = onePassColorsPalette.primary50
        )
        SettingsItemComponent(
          textResId = R.string.privacy_policy,
          iconResId = R.drawable.ic_privacy_policy,
          onClick = {
            onEventIntent(SettingsIntentEvent.OpenPrivacyPolicy)
          }
        )
      }
      //endregion

      //region Version
      Text(
        modifier = Modifier
          .padding(
            top = spacing8,
            bottom = spacing16
          )
          .align(Alignment.CenterHorizontally),
        text = stringResource(R.string.versionNumber, appVersion),
        color = onePassColorsPalette.neutral400,
        style = onePassTypography.footnoteRegular
      )
      //endregion

      //region LogOut if logged-in
      if (accountUiState is AccountUiState.LoggedInUserState) {
        // Drawn only for logged-in users, after the version text. isLoading comes directly from
        // logoutLoadingState, so the spinner reflects whatever the caller reports and is never set
        // by the button itself.
        OnePassButton(
          modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = spacing12)
            .height(height = sizing048),
          isLoading = logoutLoadingState,
          onClick = {
            onEventIntent(SettingsIntentEvent.LogOut)
          },
        ) {
          Text(
            text = stringResource(R.string.logout),
            style = onePassTypography.bodyMediumSemibold
          )
        }
      }
      //endregion
    }
  }

  // This is composed outside the main column, so an overlay draws over the screen instead of
  // taking part in its scrolling layout. A null value draws nothing.
  bottomSheet.value?.let { sheetType ->
    when (sheetType) {
      // Confirming sends ConfirmRateApp and then clears the sheet. The event goes out first, so
      // the receiver sees it while RateAppConfirm is still the value in bottomSheet.
      SettingsSheetType.RateAppConfirm -> {
        ConfirmAppRating(
          onDismiss = onDismissSheet,
          onConfirm = {
            onEventIntent(SettingsIntentEvent.ConfirmRateApp)
            onDismissSheet()
          }
        )
      }

      // The outlined button in this overlay sends PauseNotifications and then clears the sheet.
      // The primary button and any dismissal only clear the sheet.
      SettingsSheetType.PauseNotifications -> {
        ConfirmPauseNotifications(
          onDismiss = onDismissSheet,
          onTurnOff = {
            onEventIntent(SettingsIntentEvent.PauseNotifications)
            onDismissSheet()
          }
        )
      }

      else -> Unit
    }
  }
}

/**
 * Shows a notification confirmation with a bell image and two stacked buttons. Back press and
 * tapping outside are allowed and are handled with the same onDismiss as the primary button.
 */
@Composable
private fun ConfirmPauseNotifications(
  onDismiss: () -> Unit,
  onTurnOff: () -> Unit
) {

  Overlay(
    overlayContentModel = OverlayContentModel(
      showCloseIcon = false,
      imageResId = R.mipmap.img_notifications_bell,
      title = OverlayText(stringResource(R.string.pause_notifications_confirm_title)),
      description = OverlayText(stringResource(R.string.pause_notifications_confirm_message)),
      extraElements = {
        Column(
          modifier = Modifier
            .padding(top = spacing16, bottom = spacing32)
            .padding(horizontal = spacing16),
          verticalArrangement = Arrangement.spacedBy(spacing12)
        ) {
          // The filled primary button is wired to onDismiss, so pressing it only closes the
          // overlay and sends no event.
          OnePassButton(
            onClick = onDismiss,
            modifier = Modifier
              .fillMaxWidth()
              .height(sizing048),
            colors = ButtonDefaults.buttonColors(
              containerColor = onePassColorsPalette.primary500
            )
          ) {
            Text(text = stringResource(R.string.pause_notifications))
          }

          // Passes an error color to OnePassOutlinedButton and is wired to onTurnOff. It is the
          // only action in this overlay that leads to an event.
          OnePassOutlinedButton(
            modifier = Modifier
              .fillMaxWidth()
              .height(sizing048),
            onClick = onTurnOff,
            contentColor = onePassColorsPalette.error500
          ) {
            Text(text = stringResource(R.string.turn_off_notifications))
          }
        }
      }
    ),
    overlayConfiguration = OverlayConfiguration(
      isBackClickable = true,
      stopTouchOutside = false
    ),
    onDismiss = onDismiss
  )
}

/**
 * Has the same structure as the notification overlay but no image. The filled button confirms,
 * while the outlined button, back press and an outside tap all dismiss.
 */
@Composable
private fun ConfirmAppRating(
  onDismiss: () -> Unit,
  onConfirm: () -> Unit
) {
  Overlay(
    overlayContentModel = OverlayContentModel(
      showCloseIcon = false,
      title = OverlayText(stringResource(R.string.do_you_like_app)),
      description = OverlayText(stringResource(R.string.rating_dialog_message)),
      extraElements = {
        Column(
          modifier = Modifier
            .padding(top = spacing16, bottom = spacing32)
            .padding(horizontal = spacing16),
          verticalArrangement = Arrangement.spacedBy(spacing12)
        ) {
          // onConfirm is the caller's lambda, which sends ConfirmRateApp and then closes the
          // sheet.
          OnePassButton(
            onClick = onConfirm,
            modifier = Modifier
              .fillMaxWidth()
              .height(sizing048),
            colors = ButtonDefaults.buttonColors(
              containerColor = onePassColorsPalette.primary500
            )
          ) {
            Text(text = stringResource(R.string.ok))
          }

          // Dismissing here sends no event. Only bottomSheet is cleared, so the rating prompt can
          // appear again when the caller sets RateAppConfirm.
          OnePassOutlinedButton(
            modifier = Modifier
              .fillMaxWidth()
              .height(sizing048),
            onClick = onDismiss,
            contentColor = onePassColorsPalette.neutral500
          ) {
            Text(text = stringResource(R.string.not_now))
          }
        }
      }
    ),
    overlayConfiguration = OverlayConfiguration(
      isBackClickable = true,
      stopTouchOutside = false
    ),
    onDismiss = onDismiss
  )
}
