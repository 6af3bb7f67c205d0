/*
 * Renders a provider's guidelines section in Compose: a section title, a description line, then a
 * horizontally scrolling row with one bordered card per Guidelines entry. Guidelines builds the
 * header and passes each list element to GuidelinesItem, which reads image, networkName and visits
 * from the entity. visits is a string that is parsed with toInt, so it must hold an integer or
 * composition throws NumberFormatException.
 */
package com.brilatro.providerdetails.presentation.screen.guidelines

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brilatro.R
import com.brilatro.providerdetails.domain.entity.Guidelines
import com.brilatro.providerdetails.presentation.components.SectionTitle
import com.brilatro.uicomponent.foundation.border.BorderWidthDefault
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing20
import com.brilatro.uicomponent.foundation.theme.AppTheme
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography

@Composable
fun Guidelines(
    guidelines: List<Guidelines>,
    modifier: Modifier,
) {
    // The outer Box adds only top padding, and the title's own Box indents it by spacing16 to line
    // up with the description text.
    Box(
        modifier = modifier.padding(top = spacing16)
    ) {
        Column {
            Box(modifier = Modifier.padding(start = spacing16)){
                SectionTitle(text = stringResource(R.string.guidelines))
            }
            Text(
                text = stringResource(R.string.provider_guidelines_des),
                color = MaterialTheme.onePassColorsPalette.neutral500,
                style = MaterialTheme.onePassTypography.bodyDefaultRegular,
                modifier = Modifier.padding(
                    start = spacing16,
                    top = spacing12,
                    end = spacing12,
                    bottom = 0.dp
                )
            )

            // LazyRow composes cards only as they scroll into view. An empty list leaves just the
            // title and description.
            LazyRow {
                items(guidelines) {
                    GuidelinesItem(it)
                }
            }
        }

    }
}

@Composable
fun GuidelinesItem(guidelines: Guidelines) {

    // Padding is applied before the border, so the spacing12 gap sits outside the rounded outline.
    // This separates each card from its neighbour and from the description above.
    Box(
        modifier = Modifier
            .padding(start = spacing12, top = spacing12)
            .border(
                BorderWidthDefault,
                color = MaterialTheme.onePassColorsPalette.neutral100,
                shape = RoundedCornerShape(spacing12)
            )
    ) {
        Column(
            modifier = Modifier.padding(
                start = spacing16,
                top = spacing20,
                end = spacing16
            ),
        ) {
            // image and networkName are resource ids, resolved here through painterResource and
            // stringResource rather than shown as raw values.
            Image(
                painter = painterResource(guidelines.image),
                contentDescription = "",
                modifier = Modifier.size(spacing20)
            )
            Text(
                text = stringResource(guidelines.networkName),
                color = MaterialTheme.onePassColorsPalette.neutral900,
                style = MaterialTheme.onePassTypography.bodySmallBold,
                modifier = Modifier.padding(top = spacing12)
            )

            Row {
                // This condition and the next one are exact opposites, so only one branch is ever
                // visible. A visits value of "0" shows the close icon instead of a visit count.
                AnimatedVisibility(
                    visible = guidelines.visits.toInt() == 0,
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_close),
                        contentDescription = ""
                    )
                }

                AnimatedVisibility(
                    visible = guidelines.visits.toInt() != 0,
                ) {
                    // The text is chosen from the parsed number. For example, "30" (or "030")
                    // shows the daily string, while "8" shows "8 " followed by the
                    // visits-per-month string.
                    Text(
                        text = if (guidelines.visits.toInt() == 30) stringResource(R.string.daily) else guidelines.visits + " " + stringResource(
                            R.string.visits_per_month
                        ),
                        color = MaterialTheme.onePassColorsPalette.neutral500,
                        style = MaterialTheme.onePassTypography.bodyDefaultRegular,
                        modifier = Modifier.padding(top = spacing12, bottom = spacing12)
                    )

                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewGuidelines() {
    // The preview passes an empty list, so it renders only the header inside AppTheme.
    AppTheme(false) {
        Guidelines(guidelines = listOf(), Modifier)
    }
}
