/*
 * Renders one extra-service option as a tappable column, with the option name above a row that
 * holds its credit cost and a trailing indicator. The indicator depends on bookedServiceId and
 * isSelected. The composable keeps no state of its own, so the caller owns the selection and
 * updates it through onOptionClicked. Three previews cover each indicator state.
 */
package com.brilatro.providerdetails.presentation.screen.extraservices.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

import com.brilatro.R
import com.brilatro.planTopUps.presentation.components.UserCredits
import com.brilatro.providerdetails.domain.entity.ServiceProductOption
import com.brilatro.uicomponent.foundation.sizing.sizing2
import com.brilatro.uicomponent.foundation.sizing.sizing24
import com.brilatro.uicomponent.foundation.spacing.spacing4
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.AppTheme
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography

/**
 * duration supplies the id, name and credits shown. bookedServiceId is compared with duration.id,
 * and its null default means not-booked mode. isSelected is read only in not-booked mode.
 */
@Composable
fun Option(
    duration: ServiceProductOption,
    bookedServiceId: Int? = null,
    isSelected: Boolean,
    onOptionClicked: () -> Unit
) {
    // The whole column is the click target, so tapping the name, the credits or the indicator all
    // call onOptionClicked. The click is not disabled in booked mode.
    Column(
        modifier = Modifier.clickable {
            onOptionClicked()
        },
        verticalArrangement = Arrangement.spacedBy(spacing8),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = duration.name,
            style = MaterialTheme.onePassTypography.bodySmallBold,
            color = MaterialTheme.onePassColorsPalette.neutral900
        )
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            UserCredits(
                modifier = Modifier.padding(end = spacing4),
                credits = duration.credits
            )
            // The weighted spacer takes all leftover width, which pushes the indicator to the
            // row's end whatever width the credits take.
            Spacer(Modifier.weight(1f))
            // With a booked service only the booked option shows a count; otherwise the selection state is shown
            bookedServiceId?.let{
                if(it == duration.id){
                    Text(
                        text = "1",
                        modifier = Modifier.padding(spacing8),
                        color = MaterialTheme.onePassColorsPalette.neutral700,
                        style = MaterialTheme.onePassTypography.bodyDefaultRegular,
                    )
                }
            }?: run {
                if(isSelected){
                    // The checked icon has an empty contentDescription, so it carries no spoken
                    // label.
                    Image(
                        painter = painterResource(id = R.drawable.ic_blue_checked),
                        contentDescription = "",
                        modifier = Modifier
                    )
                }else{
                    // An empty 24-sized circle with a 2-wide neutral200 border marks an unselected
                    // option in the slot the check icon otherwise fills.
                    Box(
                        modifier = Modifier
                            .size(sizing24)
                            .border(
                                width = sizing2,
                                color = MaterialTheme.onePassColorsPalette.neutral200,
                                shape = CircleShape,
                            )
                    )
                }
            }

        }
    }
}

@Preview(showBackground = true)
@Composable
private fun BookedOptionPreview() {
    AppTheme {
        // bookedServiceId 1 matches id 1, so the count "1" is shown and isSelected false is
        // ignored.
        Option(
            duration = ServiceProductOption(
                id = 1,
                name = "1 extra item",
                credits = 5.0
            ),
            bookedServiceId = 1,
            isSelected = false
        ) {

        }
    }
}

@Preview(showBackground = true)
@Composable
private fun NotBookedOptionPreview() {
    AppTheme {
        // With no booked id and isSelected false, the empty circle is shown.
        Option(
            duration = ServiceProductOption(
                id = 1,
                name = "1 extra item",
                credits = 5.0
            ),
            isSelected = false
        ) {

        }
    }
}
@Preview(showBackground = true)
@Composable
private fun OptionPreview() {
    AppTheme {
        // With no booked id and isSelected true, the checked icon is shown.
        Option(
            duration = ServiceProductOption(
                id = 1,
                name = "1 extra item",
                credits = 5.0
            ),
            isSelected = true
        ){

        }
    }
}
