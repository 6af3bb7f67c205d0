/*
 * Shows a form for choosing gender, city and, when the city has any, an area, inside either a
 * custom Overlay or a Material3 ModalBottomSheet. Both hosts run the same effect on the
 * update-request state. On success they pass the returned User to updateUserPreferences. On error
 * they show a toast and then call clearErrorAction. BodyContent keeps the choices in local Compose
 * state, seeded from the saved preferences and the loaded city list, and hands them upward only
 * through onUpdatePreferences. The button's loading spinner depends on the
 * preferencesUpdatesUiState passed back in.
 */
package com.brilatro.preferences.presentation.screen

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.brilatro.R
import com.brilatro.account.domain.entity.GenderType
import com.brilatro.account.domain.entity.User
import com.brilatro.authentication.presentation.screens.registration.GenderCard
import com.brilatro.core.presentation.component.DropDownComponent
import com.brilatro.core.presentation.uiStates.DataRetrieveUiState
import com.brilatro.overlay.data.OverlayBackground
import com.brilatro.overlay.data.OverlayConfiguration
import com.brilatro.overlay.data.OverlayContentModel
import com.brilatro.overlay.data.Size
import com.brilatro.overlay.ui.Overlay
import com.brilatro.preferences.domain.entity.Area
import com.brilatro.preferences.domain.entity.City
import com.brilatro.preferences.presentation.uistates.PreferencesUiState
import com.brilatro.uicomponent.button.OnePassButton
import com.brilatro.uicomponent.foundation.sizing.sizing048
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing24
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.AppTheme
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography

/**
 * Hosts BodyContent in a draggable Overlay with a handle and a white background. The height is 98
 * percent of the screen, so an 800dp-tall screen gives 784dp, with a 16-spacing margin. The title
 * passed down is the "activities" string, which BodyContent formats into its headings and button
 * label.
 */
@Composable
fun PreferencesOverlayView(
    modifier: Modifier = Modifier,
    userPreferencesState:
        PreferencesUiState,
    citiesUiState:
        DataRetrieveUiState<List<City>> =
            DataRetrieveUiState.InitialUiState,
    preferencesUpdatesUiState:
        DataRetrieveUiState<User> =
            DataRetrieveUiState.InitialUiState,
    onUpdatePreferences: (
        gender: GenderType,
        city: City,
        area: Area?,
    ) -> Unit = { _, _, _ -> },
    updateUserPreferences: (User) -> Unit =
        {},
    clearErrorAction: () -> Unit =
        {},
    onDismiss: () -> Unit = {},
){
    // The context is read during composition because LocalContext cannot be read inside the
    // non-composable LaunchedEffect block.
    val context: Context = LocalContext.current
    // Keyed on the update state, so the effect restarts whenever a new state arrives. A state
    // equal to the previous one does not rerun it, and Initial and Loading fall through to the
    // empty branch.
    LaunchedEffect(preferencesUpdatesUiState){
        when(preferencesUpdatesUiState){
            is DataRetrieveUiState.SuccessUiState -> {
                updateUserPreferences(preferencesUpdatesUiState.data)
            }

            is DataRetrieveUiState.ErrorUiState -> {
                // A null errorMsg falls back to the generic "something went wrong" string, so the
                // toast always has text.
                val errorMessageData: String =
                    preferencesUpdatesUiState.errorMsg
                        ?: context.getString(R.string.something_went_wrong_try_again)
                Toast.makeText(
                    context,
                    errorMessageData,
                    Toast.LENGTH_SHORT,
                ).show()
                // Called after the toast is shown, so the error is shown before the caller is told
                // to clear it.
                clearErrorAction()
            }

            else -> {}
        }
    }

    Overlay(
        overlayContentModel = OverlayContentModel(
            background = OverlayBackground.Color(
                Color.White
            ),
            true,
            content = {
                    BodyContent(
                        modifier = modifier,
                        title = stringResource(R.string.activities),
                        userPreferencesState = userPreferencesState,
                        citiesUiState = citiesUiState,
                        preferencesUpdatesUiState = preferencesUpdatesUiState,
                        onUpdatePreferences = onUpdatePreferences
                    )
            },
        ),
        overlayConfiguration = OverlayConfiguration(
            isDraggable = true,
            size = Size.CUSTOM,
            // Overlay takes almost the whole screen height
            overLayHeight = (LocalConfiguration.current.screenHeightDp * 0.98).toFloat().dp,
            overLayTopPadding = spacing16,
        ),
        onDismiss = onDismiss,
    )
}

/**
 * Same effect and body as PreferencesOverlayView, but shown in a ModalBottomSheet whose dismiss
 * request goes straight to onDismiss.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PreferencesBottomSheet(
    modifier: Modifier = Modifier,
    userPreferencesState:
        PreferencesUiState,
    citiesUiState:
        DataRetrieveUiState<List<City>>,
    preferencesUpdatesUiState:
        DataRetrieveUiState<User?>,
    onUpdatePreferences: (
        gender: GenderType,
        city: City,
        area: Area?,
    ) -> Unit = { _, _, _ -> },
    updateUserPreferences: (User?) -> Unit =
        {},
    clearErrorAction: () -> Unit =
        {},
    onDismiss: () -> Unit = {},
){
    val context: Context = LocalContext.current
    // Passing true skips the partially expanded state, so the sheet opens fully expanded.
    val bottomSheetState: SheetState =
        rememberModalBottomSheetState(
            true,
        )

    LaunchedEffect(preferencesUpdatesUiState){
        when(preferencesUpdatesUiState){
            is DataRetrieveUiState.SuccessUiState -> {
                updateUserPreferences(preferencesUpdatesUiState.data)
            }

            is DataRetrieveUiState.ErrorUiState -> {
                val errorMessageData: String =
                    preferencesUpdatesUiState.errorMsg
                        ?: context.getString(R.string.something_went_wrong_try_again)
                Toast.makeText(
                    context,
                    errorMessageData,
                    Toast.LENGTH_SHORT,
                ).show()
                clearErrorAction()
            }

            else -> {}
        }
    }

    // The height is 99 percent of the screen, so an 800dp screen gives 792dp. Only the top window
    // insets are applied, so the content gets no bottom system-bar padding.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = Modifier.height((LocalConfiguration.current.screenHeightDp * 0.99).toFloat().dp),
        sheetState = bottomSheetState,
        contentWindowInsets = { BottomSheetDefaults.windowInsets.only(WindowInsetsSides.Top) }
    ){
        BodyContent(
            modifier = modifier,
            title = stringResource(R.string.activities),
            userPreferencesState = userPreferencesState,
            citiesUiState = citiesUiState,
            preferencesUpdatesUiState = preferencesUpdatesUiState,
            onUpdatePreferences = onUpdatePreferences
        )
    }
}

/**
 * Holds the form's selections and decides when the submit button is enabled. It reports a choice
 * only when the button is clicked.
 */
@Composable
fun BodyContent(
    modifier: Modifier = Modifier,
    title: String,
    userPreferencesState:
    PreferencesUiState,
    citiesUiState: DataRetrieveUiState<List<City>>,
    preferencesUpdatesUiState:
    DataRetrieveUiState<User?> =
        DataRetrieveUiState.InitialUiState,
    onUpdatePreferences: (
        gender: GenderType,
        city: City,
        area: Area?,
    ) -> Unit = { _, _, _ -> },
){
    // Keyed on userPreferencesState, so the gender is re-derived from the saved preferences when
    // they load or change. It is null when preferences are not yet loaded.
    var selectedGender: GenderType? by remember(userPreferencesState) {
        mutableStateOf(
            if (userPreferencesState is PreferencesUiState.UserPreferencesState) userPreferencesState.genderType else null
        )
    }
    // Keyed on both states, so when the cities finish loading or the preferences change, the city
    // is re-derived from the saved cityId. Any manual pick is then discarded. For example, while
    // cities are Loading the value is null. Once they succeed and one has id equal to cityId, that
    // city is selected.
    var selectedCity: City? by remember(
        citiesUiState,
        userPreferencesState
    ) {
        mutableStateOf(
            if (userPreferencesState is PreferencesUiState.UserPreferencesState
                && citiesUiState is DataRetrieveUiState.SuccessUiState
            ) {
                // Gives null when no city matches, including when cityId is null.
                citiesUiState.data.firstOrNull {
                    it.id == userPreferencesState.cityId
                }
            } else null
        )
    }
    // Uses the same keys as selectedCity, so the area is re-derived together with the city. It
    // first finds the saved city, then looks for areaId among that city's areas.
    var selectedArea: Area? by remember(
        citiesUiState,
        userPreferencesState
    ) {
        mutableStateOf(
            if (userPreferencesState is PreferencesUiState.UserPreferencesState
                && citiesUiState is DataRetrieveUiState.SuccessUiState
            ) {
                citiesUiState.data.firstOrNull {
                    it.id == userPreferencesState.cityId
                }?.areas?.firstOrNull {
                    it.id == userPreferencesState.areaId
                }
            } else null
        )
    }

    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = spacing16)
            .verticalScroll(
                rememberScrollState()
            ),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(spacing8)
    ) {
        // The title is formatted into the heading and subheading strings.
        Text(
            text = stringResource(R.string.update_gender, title),
            color = MaterialTheme.onePassColorsPalette.neutral900,
            style = MaterialTheme.onePassTypography.h6
        )

        Text(
            text = stringResource(R.string.gender_choice, title),
            color = MaterialTheme.onePassColorsPalette.neutral500,
            style = MaterialTheme.onePassTypography.bodyDefaultRegular
        )

        Row(
            modifier = Modifier.padding(top = spacing24),
            horizontalArrangement = Arrangement.spacedBy(spacing16),
            verticalAlignment = Alignment.Top
        ) {
            // Each card compares the shared selectedGender with its own type, so selecting one
            // card deselects the other.
            GenderCard(
                modifier = Modifier.weight(1f),
                isSelected = {
                    selectedGender == GenderType.Male
                },
                gender = GenderType.Male
            ) {
                selectedGender = GenderType.Male
            }

            GenderCard(
                modifier = Modifier.weight(1f),
                isSelected = {
                    selectedGender == GenderType.Female
                },
                gender = GenderType.Female
            ) {
                selectedGender = GenderType.Female
            }
        }

        // The list is empty unless cities loaded successfully, and the spinner shows only while
        // loading. Picking a city clears the area, because the old area belongs to the previous
        // city.
        DropDownComponent(
            label = stringResource(R.string.Activities_in, title),
            items = if (citiesUiState is DataRetrieveUiState.SuccessUiState) citiesUiState.data else listOf(),
            currentSelectedItem = selectedCity,
            getLabelText = { city -> city.name },
            isLoading = citiesUiState is DataRetrieveUiState.LoadingUiState,
            onItemSelected = {
                selectedCity = it
                selectedArea = null
            }
        )

        // Area picker is shown only when the selected city has areas
        if (citiesUiState is DataRetrieveUiState.SuccessUiState) {
            // The city is looked up by id in the current list, so its areas come from the loaded
            // data. No area picker appears if no city is selected or its areas are null or empty.
            citiesUiState.data.firstOrNull { it.id == selectedCity?.id }?.areas?.let { cityAreas ->
                if (cityAreas.isNotEmpty()) {
                    // This dropdown has no label and no loading flag, unlike the city dropdown.
                    DropDownComponent(
                        items = cityAreas,
                        currentSelectedItem = selectedArea,
                        getLabelText = { area -> area.name },
                        onItemSelected = {
                            selectedArea = it
                        },
                    )
                }
            }
        }

        Spacer(modifier = Modifier.weight(1f))

        // Enabled only when gender and city are set, and an area is set whenever the city has
        // areas. For example, Male plus a city with no areas enables it with area null. A city
        // with two areas and no area chosen keeps it disabled. The delegated state cannot be
        // smart-cast, so onClick checks again and then uses !!.
        OnePassButton(
            modifier = Modifier
                .padding(bottom = spacing16)
                .fillMaxWidth()
                .height(sizing048),
            // An area is required only if the selected city has any
            enabled = (selectedGender != null && selectedCity != null && (selectedCity?.areas.isNullOrEmpty() || selectedArea != null)),
            isLoading = preferencesUpdatesUiState is DataRetrieveUiState.LoadingUiState,
            onClick = {
                if (selectedGender != null && selectedCity != null)
                    onUpdatePreferences(selectedGender!!, selectedCity!!, selectedArea)
            },
            content = {
                Text(
                    text = stringResource(R.string.browse_x, title),
                    style = MaterialTheme.onePassTypography.bodySmallRegular,
                )
            }
        )
    }
}

/**
 * Renders BodyContent with title "Cycling", a saved Male gender, no city and cities in Initial
 * state. The city list is therefore empty and the button disabled.
 */
@Composable
fun prevPreferencesContent(){
    AppTheme {
        BodyContent(
            title = "Cycling",
            userPreferencesState = PreferencesUiState.UserPreferencesState(
                genderType = GenderType.Male,
                cityId = null,
                areaId = null
            ),
            citiesUiState = DataRetrieveUiState.InitialUiState,
            preferencesUpdatesUiState = DataRetrieveUiState.InitialUiState,
        )
    }
}
