/*
 * Runs a three-page credit onboarding flow on one Compose screen, with the current page index kept
 * in remembered state. The Next button moves the index forward and, on the last page, hands
 * control to onNextClicked. The top-bar arrow and the system back gesture share one handler, which
 * moves the index back and calls onBackPressed only from the first page. The model for the current
 * index is passed to CreditOnBoardingScreen, which draws it through OnBoardingItem.
 */
package com.brilatro.home.presentation.screens.creditOnBoarding

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.brilatro.R
import com.brilatro.home.presentation.uiStates.CreditOnBoardingModel
import com.brilatro.uicomponent.foundation.spacing.spacing24
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.topbar.TopBar

@Composable
fun CreditOnBoarding(
    onNextClicked: () -> Unit,
    onBackPressed: () -> Unit = {}
) {
    // Page index into models. It starts at 0 and is held by remember, so it survives
    // recomposition.
    val pagerState = remember { mutableStateOf(0) }

    // Steps back through the pages before leaving the flow
    val onBackBtnClicked =
        remember(pagerState, onBackPressed) {
            {
                if (pagerState.value > 0) {
                    pagerState.value = pagerState.value - 1
                } else {
                    onBackPressed()
                }
            }
        }

    // Intercepts system back so it pages backward like the top-bar arrow, instead of leaving at
    // once.
    BackHandler(onBack = { onBackBtnClicked() })

    // Built during composition because each entry reads MaterialTheme colors. Progress rises 0.25,
    // 0.5, 0.75 across the three pages.
    val models =
        listOf(
            CreditOnBoardingModel(
                imageRes = R.mipmap.credit_first_onboarding,
                title = R.string.credit_first_onboarding_title,
                desc = R.string.credit_first_onboarding_desc,
                backgroundColor = MaterialTheme.onePassColorsPalette.primary50,
                progress = 0.25f,
            ),
            CreditOnBoardingModel(
                imageRes = R.mipmap.credit_second_onboarding,
                title = R.string.credit_second_onboarding_title,
                desc = R.string.credit_second_onboarding_desc,
                backgroundColor = MaterialTheme.onePassColorsPalette.secondary50,
                progress = 0.5f,
            ),
            CreditOnBoardingModel(
                imageRes = R.mipmap.credit_third_onboarding,
                title = R.string.credit_third_onboarding_title,
                desc = R.string.credit_third_onboarding_desc,
                backgroundColor = MaterialTheme.onePassColorsPalette.secondary100,
                progress = 0.75f,
            ),
        )

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TopBar(
                leftIcon = painterResource(id = R.drawable.arrow_left),
                onLeftIconClick = { onBackBtnClicked() }
            )
        },
        bottomBar = {
            Box(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(top = spacing24, bottom = spacing24),
                contentAlignment = Alignment.Center,
            ) {
                // Both this button and the back handler change pagerState, and the content below
                // rereads it on the next recomposition.
                Button(
                    onClick = {
                        if (pagerState.value < models.size - 1) {
                            pagerState.value++
                        } else {
                            onNextClicked()
                        }
                    },
                    shape = MaterialTheme.shapes.medium,
                    colors = ButtonDefaults.buttonColors(MaterialTheme.onePassColorsPalette.primary500),
                ) {
                    Text(text = stringResource(id = R.string.next))
                }
            }
        },
    ) {
        // Shows the page for the current index; a change to pagerState swaps the page.
        CreditOnBoardingScreen(models[pagerState.value], it)
    }
}

/**
 * Renders one page by forwarding the model to OnBoardingItem.
 */
@Composable
fun CreditOnBoardingScreen(
    model: CreditOnBoardingModel,
    paddingValues: PaddingValues,
) {
    Box(modifier = Modifier.fillMaxSize().padding(bottom = paddingValues.calculateBottomPadding())) {
        OnBoardingItem(
            model = model,
        )
    }
}
