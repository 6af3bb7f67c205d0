/*
 * Collects a gender choice during registration and submits it to the authentication view model.
 * The stateful RegistrationGenderScreen watches the view model's loading flag and registration UI
 * state. It sends success to the navigation callback and errors to a toast, then hands drawing to
 * the stateless overload. That overload keeps the chosen GenderType in remembered state and shares
 * it with two GenderCard instances through read lambdas and setter callbacks. It enables Next only
 * once a gender is set, and Next sends an EnterUserGender event back up through onTriggerEvent.
 */
package com.brilatro.authentication.presentation.screens.registration

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.brilatro.R
import com.brilatro.account.domain.entity.GenderType
import com.brilatro.authentication.presentation.uiSates.RegistrationUiEvent
import com.brilatro.authentication.presentation.viewModel.AuthViewModel
import com.brilatro.uicomponent.button.OnePassButton
import com.brilatro.uicomponent.foundation.sizing.sizing048
import com.brilatro.uicomponent.foundation.sizing.sizing12
import com.brilatro.uicomponent.foundation.sizing.sizing128
import com.brilatro.uicomponent.foundation.sizing.sizing2
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing20
import com.brilatro.uicomponent.foundation.spacing.spacing24
import com.brilatro.uicomponent.foundation.spacing.spacing32
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.AppTheme
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography
import com.brilatro.uicomponent.loading.LoadingScreen
import com.brilatro.uicomponent.progress.OnePassLinearProgressIndicator
import com.brilatro.uicomponent.topbar.TopBar
import kotlinx.coroutines.launch

/**
 * Stateful entry point that connects the view model to the stateless screen below and owns the
 * side effects for success, errors and loading.
 */
@Composable
fun RegistrationGenderScreen(
    loginViewModel: AuthViewModel,
    onRegistrationSuccess: () -> Unit,
    onBackPress: () -> Unit,
) {
    // Captured during composition so the collector below can resolve error messages and show
    // toasts with it.
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Lifecycle-aware collection stops reading the flow while the host lifecycle is below STARTED.
    val isLoading by loginViewModel.isLoading.collectAsStateWithLifecycle()


    // Keyed on Unit, so the collector starts once when this composable enters composition and is
    // cancelled when it leaves; recomposition does not restart it.
    LaunchedEffect(Unit) {
        // A Success state navigates on; an Error state is shown as a toast.
        loginViewModel.registrationUiState.collect(
            RegistrationStateCollector(onRegistrationSuccess, context)
        )
    }


    // UI events are not handled here: each is passed to the view model inside a coroutine launched
    // on the remembered scope, which is cancelled when this screen leaves composition. The gender
    // event is followed by the registration request.
    RegistrationGenderScreen(
        onTriggerEvent = { event ->
            scope.launch {
                GenderSubmitAction(loginViewModel, event)()
            }
        },
        onBackPress = onBackPress
    )

    // Emitted after the form, so the loading screen is shown alongside it for as long as isLoading
    // stays true.
    if (isLoading) {
        LoadingScreen()
    }
}

/**
 * Stateless overload that holds only the local selection and reports user intent through
 * onTriggerEvent, so it can be driven without a view model.
 */
@Composable
fun RegistrationGenderScreen(
    onTriggerEvent: (RegistrationUiEvent) -> Unit,
    onBackPress: () -> Unit
) {

    // Null means no gender chosen yet; plain remember resets it to null on a fresh composition and
    // does not keep it across configuration changes.
    val selectedGender = remember { mutableStateOf<GenderType?>(null) }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TopBar(
                leftIcon = painterResource(id = R.drawable.arrow_left),
                onLeftIconClick = onBackPress
            )
        },
        bottomBar = {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                // Builds the consent sentence from four string resources in this order: lead-in,
                // terms title, joining word, privacy title. The two titles get primary500 spans
                // that override the Text's neutral500 base colour. The spans change colour only
                // and carry no click handling.
                val annotatedString = buildAnnotatedString {
                    append(stringResource(id = R.string.by_tapping_the_button_below_you_re_agreeing_to_our))
                    withStyle(
                        style = SpanStyle(
                            color = MaterialTheme.onePassColorsPalette.primary500
                        )
                    ) {
                        append(stringResource(id = R.string.terms_of_use))
                    }
                    append(stringResource(id = R.string.login_and))
                    withStyle(
                        style = SpanStyle(
                            color = MaterialTheme.onePassColorsPalette.primary500
                        )
                    ) {
                        append(stringResource(id = R.string.login_privacy_policy))
                    }
                }
                Text(
                    text = annotatedString,
                    modifier = Modifier.padding(
                        horizontal = spacing16,
                        vertical = spacing12
                    ),
                    color = MaterialTheme.onePassColorsPalette.neutral500,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.onePassTypography.bodyDefaultRegular
                )
                // The button is disabled while selectedGender is null. Its click lambda therefore
                // only runs after a card has set a value, and the non-null assertion in
                // EnterUserGender depends on this.
                OnePassButton(
                    modifier = Modifier
                        .padding(
                            start = spacing16,
                            end = spacing16,
                            bottom = spacing16
                        )
                        .fillMaxWidth()
                        .height(sizing048),
                    onClick = {
                        onTriggerEvent(
                            RegistrationUiEvent.EnterUserGender(
                                selectedGender.value!!
                            )
                        )
                    },
                    content = {
                        Text(text = stringResource(id = R.string.next))
                    },
                    enabled = selectedGender.value != null
                )
            }
        },
        content = {
            Column(
                modifier = Modifier
                    .padding(it)
                    .padding(
                        horizontal = spacing16,
                        vertical = spacing24
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Gender is the last registration step, so the bar is full.
                OnePassLinearProgressIndicator(
                    modifier = Modifier.fillMaxWidth(),
                    progress = FullAlpha,
                )
                Column(
                    modifier = Modifier.padding(
                        top = spacing24
                    ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(id = R.string.registration_gender),
                        color = MaterialTheme.onePassColorsPalette.neutral900,
                        style = MaterialTheme.onePassTypography.h4
                    )
                    Text(
                        text = stringResource(id = R.string.registration_gender_desc),
                        modifier = Modifier.padding(top = spacing8),
                        color = MaterialTheme.onePassColorsPalette.neutral500,
                        style = MaterialTheme.onePassTypography.bodyDefaultRegular
                    )

                    // Both cards use weight(1f), so they split the row's width equally after the
                    // spacing16 gap between them.
                    Row(
                        modifier = Modifier.padding(top = spacing24),
                        horizontalArrangement = Arrangement.spacedBy(spacing16),
                        verticalAlignment = Alignment.Top
                    ) {
                        // isSelected is passed as a lambda that reads selectedGender, so the state
                        // read happens inside GenderCard. Tapping either card overwrites the
                        // single selection, which keeps the two cards mutually exclusive.
                        GenderCard(
                            modifier = Modifier.weight(1f),
                            isSelected = { selectedGender.value == GenderType.Male },
                            gender = GenderType.Male,
                            onSelected = {
                                selectedGender.value = GenderType.Male
                            })

                        GenderCard(
                            modifier = Modifier.weight(1f),
                            isSelected = { selectedGender.value == GenderType.Female },
                            gender = GenderType.Female,
                            onSelected = {
                                selectedGender.value = GenderType.Female
                            })
                    }
                }
            }

        }
    )
}

/**
 * Renders one selectable gender tile. Every difference between the selected and unselected look
 * comes from calling isSelected(): border colour, check mark, image and label colour.
 */
@Composable
fun GenderCard(
    modifier: Modifier = Modifier,
    isSelected: () -> Boolean,
    gender: GenderType,
    onSelected: () -> Unit
) {
    val borderColor = if (isSelected())
        MaterialTheme.onePassColorsPalette.primary500 else
        MaterialTheme.onePassColorsPalette.neutral200
    // Modifier order matters here. The caller's modifier, such as weight, applies first, then the
    // border, then the spacing8 inset. Clickable comes after the inset, so taps register on the
    // area inside it.
    Box(
        modifier = modifier
            .border(
                width = sizing2,
                color = borderColor,
                shape = RoundedCornerShape(sizing12)
            )
            .padding(spacing8)
            .clickable { onSelected() }, contentAlignment = Alignment.TopStart
    ) {
        // The check mark sits at the Box's top end and is declared before the Column, so the
        // Column draws over it where they overlap.
        if (isSelected())
            Image(
                painter = painterResource(id = R.drawable.ic_blue_checked),
                contentDescription = "selected icon",
                modifier = Modifier.align(Alignment.TopEnd)
            )
        // Each gender has one image for the selected state and a separate image for the unselected
        // state.
        val genderImage = when (gender) {
            GenderType.Male ->
                if (isSelected()) painterResource(id = R.mipmap.ic_man) else
                    painterResource(id = R.mipmap.ic_man_false)

            GenderType.Female ->
                if (isSelected()) painterResource(id = R.mipmap.ic_woman) else
                    painterResource(id = R.mipmap.ic_woman_false)
        }

        Column(
            modifier = Modifier
                .padding(top = spacing32, bottom = spacing20)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Image(
                painter = genderImage,
                contentDescription = "Gender image",
                modifier = Modifier
                    .size(sizing128)
                    .align(Alignment.CenterHorizontally)
            )

            // Any gender other than Male falls through to the female label.
            val genderName =
                if (gender == GenderType.Male) stringResource(id = R.string.male) else
                    stringResource(id = R.string.female)
            Text(
                text = genderName,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = spacing12),
                color = if (isSelected()) MaterialTheme.onePassColorsPalette.neutral700 else
                    MaterialTheme.onePassColorsPalette.neutral500,
                style = MaterialTheme.onePassTypography.bodyDefaultRegular
            )
        }
    }
}

@Preview
@Composable
fun PreviewRegistrationGender() {
    AppTheme {

    }
}

@Preview
@Composable
fun PreviewSelectedGenderCard() {
    AppTheme {

    }
}

@Preview
@Composable
fun PreviewUnselectedGenderCard() {
    AppTheme {

    }
}
