/*
 * Shows an overlay that asks the user to confirm a favorite, with an illustration, a title, a
 * description, an optional card summarising the city's favorite branches, and two side-by-side
 * buttons. The public composable starts a one-time fetch on the view model for the given city id,
 * collects the resulting city state, and hands it with the city name and callbacks to a private
 * stateless composable that builds the overlay. Until the collected state is non-null, the summary
 * card is left out and only the static texts and buttons appear. The overlay is set up with a drag
 * indicator, no close button and dismissal turned off.
 */
package com.brilatro.providerdetails.presentation.screen.favorite

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.brilatro.R
import com.brilatro.overlay.data.OverlayBackground
import com.brilatro.overlay.data.OverlayConfiguration
import com.brilatro.overlay.data.OverlayContentModel
import com.brilatro.overlay.ui.Overlay
import com.brilatro.providerdetails.data.model.BranchCity
import com.brilatro.providerdetails.domain.entity.BranchAddress
import com.brilatro.providerdetails.presentation.viewmodel.FavoritesOverlayViewModel
import com.brilatro.uicomponent.button.OnePassButton
import com.brilatro.uicomponent.foundation.sizing.sizing1
import com.brilatro.uicomponent.foundation.sizing.sizing96
import com.brilatro.uicomponent.foundation.spacing.spacing1
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing24
import com.brilatro.uicomponent.foundation.spacing.spacing4
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.AppTheme
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography

/**
 * Gets its data from the injected view model, while the city name and callbacks come from the
 * caller; the hiltViewModel default means callers normally pass only the city and the three
 * callbacks, by name.
 */
@Composable
fun FavoritesOverlay(
    model: FavoritesOverlayViewModel = hiltViewModel(),
    city: BranchAddress,
    onFavConfirmClicked: () -> Unit,
    onCheckFavClicked: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Keyed on Unit, so the fetch runs once each time this composable enters composition; passing
    // a different city while it stays composed does not start another fetch.
    LaunchedEffect(Unit) {
        model.fetchCityFav(cityId = city.cityId)
    }
    // Collects only while the lifecycle is at least STARTED, and each new value recomposes the
    // overlay; a null value keeps the summary card hidden.
    val branchCity by model.branchCity.collectAsStateWithLifecycle()

    // Arguments are positional and must follow the private overload's order, where onDismiss comes
    // before the two click callbacks; swapping them would wire the buttons to the wrong actions
    // without a compile error, since all three share the same function type.
    FavoritesOverlay(
        branchCity,
        city.cityName,
        onDismiss,
        onFavConfirmClicked,
        onCheckFavClicked
    )
}

/**
 * Stateless, so it renders only from its arguments; this lets the preview drive it directly with a
 * null city.
 */
@Composable
internal fun FavoritesOverlay(
    city: BranchCity?,
    cityName: String,
    onDismiss: () -> Unit,
    onConfirmClicked: () -> Unit,
    onCheckFavClicked: () -> Unit
) {
    Overlay(
        overlayContentModel = OverlayContentModel(
            background = OverlayBackground.Color(
                MaterialTheme.onePassColorsPalette.base
            ),
            false,
            extraElements = {
                Column(
                    modifier = Modifier.padding(spacing16),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Image(
                        painter = painterResource(R.drawable.add_to_favorite),
                        contentDescription = "",
                        modifier = Modifier
                            .size(sizing96)

                    )
                    Text(
                        modifier = Modifier.padding(top = spacing24),
                        text = stringResource(R.string.add_branch_to_favorite),
                        color = MaterialTheme.onePassColorsPalette.neutral900,
                        style = MaterialTheme.onePassTypography.h4
                    )
                    Text(
                        modifier = Modifier.padding(top = spacing8),
                        text = stringResource(R.string.add_branch_to_favorite_desc),
                        color = MaterialTheme.onePassColorsPalette.neutral500,
                        style = MaterialTheme.onePassTypography.bodyDefaultRegular,
                        textAlign = TextAlign.Center
                    )
                    // The summary card is emitted only for a non-null city, so a pending or
                    // missing fetch result collapses straight to the buttons.
                    city?.let {
                        // Modifier order matters here: the top padding sits outside the border,
                        // and the later padding of spacing16 insets the content inside the drawn
                        // border.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = spacing24)
                                .border(
                                    sizing1,
                                    MaterialTheme.onePassColorsPalette.neutral100,
                                    MaterialTheme.shapes.medium
                                )
                                .padding(spacing16),
                            contentAlignment = Alignment.TopStart
                        ) {
                            Row(
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The border is drawn first, the background fills the area within
                                // it, and the trailing padding leaves spacing16 of that background
                                // around the heart image.
                                Image(
                                    painter = painterResource(R.drawable.heart_tick),
                                    contentDescription = "",
                                    modifier = Modifier
                                        .border(
                                            sizing1,
                                            MaterialTheme.onePassColorsPalette.neutral100,
                                            MaterialTheme.shapes.large
                                        )
                                        .background(MaterialTheme.onePassColorsPalette.neutral50)
                                        .padding(spacing16)
                                )
                                Column(
                                    modifier = Modifier
                                        .padding(spacing16),
                                    horizontalAlignment = Alignment.Start,
                                ) {
                                    // The city name shown here comes from the caller's
                                    // BranchAddress, not from the fetched BranchCity.
                                    Text(
                                        text = stringResource(R.string.branch_fav_list, cityName),
                                        color = MaterialTheme.onePassColorsPalette.neutral900,
                                        style = MaterialTheme.onePassTypography.bodyDefaultBold,
                                    )

                                    // Both counts are list sizes passed as format arguments in
                                    // this order; for example, 3 branches and 1 extra-services
                                    // branch give the arguments 3 and 1.
                                    Text(
                                        modifier = Modifier.padding(top = spacing4),
                                        text =
                                        stringResource(
                                            R.string.branch_fav_count,
                                            city.branches.size,
                                            city.extraServicesBranches.size
                                        ),
                                        color = MaterialTheme.onePassColorsPalette.neutral500,
                                        style = MaterialTheme.onePassTypography.footnoteRegular
                                    )
                                }
                            }
                        }
                    }
                    // Each button takes weight 1f, so the two split the row width equally after
                    // the 8 spacing between them.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = spacing24),
                        horizontalArrangement = Arrangement.spacedBy(
                            spacing8,
                            Alignment.CenterHorizontally
                        ),
                        verticalAlignment = Alignment.Top
                    ) {
                        // The click only calls the confirm callback; this composable does not
                        // close the overlay itself, so the caller decides what happens next.
                        OnePassButton(
                            modifier = Modifier.weight(1f),
                            onClick = {
                                onConfirmClicked()
                            }) {
                            Text(text = stringResource(id = R.string.confirm))
                        }
                        // Styled by hand so the text and a border of width spacing1 both use the
                        // primary500 color, matching the shape of the confirm button beside it.
                        OutlinedButton(
                            onClick = { onCheckFavClicked() },
                            modifier = Modifier.weight(1f),
                            shape = MaterialTheme.shapes.medium,
                            colors = ButtonDefaults.outlinedButtonColors(
                                contentColor = MaterialTheme.onePassColorsPalette.primary500
                            ),
                            border = BorderStroke(
                                spacing1,
                                MaterialTheme.onePassColorsPalette.primary500
                            )
                        ) { Text(text = stringResource(id = R.string.check_my_favorites)) }
                    }
                }
            }
        ),
        overlayConfiguration = OverlayConfiguration(
            isDraggable = true,
        ),
        onDismiss = onDismiss
    )
}

/**
 * Renders the stateless overlay with a null city, so only the layout without the summary card is
 * shown; the trailing empty lambda binds to onCheckFavClicked, the last parameter.
 */
@Composable
private fun FavoritesOverlayPreview() {
    // Wrapped in the app theme so that the MaterialTheme palette, typography and shape lookups
    // inside the overlay have values to resolve against.
    AppTheme {
        FavoritesOverlay(
            city = null,
            cityName = "",
            onDismiss = { },
            onConfirmClicked = { }
        ) {

        }
    }
}
