/*
 * Renders one provider as a tappable card: a header with a cover photo, an optional smart-entry
 * badge and a logo, then a body with the provider name, categories and up to two info chips.
 * Everything comes from a single ProviderData value, and each nullable field decides on its own
 * whether its piece is drawn. A tap anywhere on the card calls onGymClicked with
 * providerData.gymId. The composable keeps no state, so it redraws whenever it is given a new
 * ProviderData.
 */
package com.brilatro.home.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow

import com.brilatro.R
import com.brilatro.account.data.mappers.toDecimalString
import com.brilatro.account.data.mappers.toLocalizedString
import com.brilatro.core.presentation.component.AutoResizeText
import com.brilatro.core.presentation.component.FontSizeRange
import com.brilatro.home.domain.entity.ProviderData
import com.brilatro.uicomponent.divider.DashedDivider
import com.brilatro.uicomponent.foundation.border.BorderWidthDefault
import com.brilatro.uicomponent.foundation.sizing.sizing1
import com.brilatro.uicomponent.foundation.sizing.sizing12
import com.brilatro.uicomponent.foundation.sizing.sizing156
import com.brilatro.uicomponent.foundation.sizing.sizing16
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing24
import com.brilatro.uicomponent.foundation.spacing.spacing32
import com.brilatro.uicomponent.foundation.spacing.spacing4
import com.brilatro.uicomponent.foundation.spacing.spacing48
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography
import com.brilatro.uicomponent.foundation.theme.typography.fontSize100
import com.brilatro.uicomponent.foundation.theme.typography.fontSize200
import com.brilatro.uicomponent.images.NetworkImage

/**
 * A stateless card: the caller owns the click handling, and the modifier is applied only to the
 * outermost Box.
 */
@Composable
fun ProviderCard(
    modifier: Modifier = Modifier,
    providerData: ProviderData,
    showAccessWarning: Boolean = false,
    onGymClicked: (Int) -> Unit
) {
    // The border is drawn before clickable in the chain, and clickable covers the whole card, so a
    // tap on the header or the body reports the same gymId.
    Box(
        modifier = modifier
            .wrapContentHeight()
            .border(
                BorderWidthDefault, MaterialTheme.onePassColorsPalette.neutral100,
                RoundedCornerShape(spacing12)
            )
            .clickable { onGymClicked(providerData.gymId) }
    ) {
        Column() {
            // The header is fixed at sizing156 tall, and clip rounds its corners by spacing12 so
            // the cover image does not spill past the card's rounded border.
            Box(
                modifier = Modifier
                    .height(sizing156)
                    .clip(
                        RoundedCornerShape(
                            spacing12,
                        )
                    )
            ) {
                // The bottom padding of spacing32 stops the photo short of the header's bottom
                // edge, which leaves a strip where the logo, aligned BottomStart, can sit partly
                // below the image.
                NetworkImage(
                    Modifier
                        .fillMaxWidth()
                        .padding(bottom = spacing32),
                    providerData.image,
                    "",
                    true,
                    ContentScale.FillBounds
                )

                // The comparison is written as == true because smartEntry is nullable; both null
                // and false hide the badge.
                if (providerData.smartEntry == true) {
                    // The modifier order matters here: padding first offsets the badge from the
                    // header's bottom-end corner, then clip and background paint a rounded pill
                    // only behind the Row.
                    Box(
                        modifier = Modifier
                            .padding(end = spacing8, bottom = spacing24)
                            .align(Alignment.BottomEnd)
                            .clip(RoundedCornerShape(spacing16))
                            .background(MaterialTheme.onePassColorsPalette.base)

                    ) {
                        // Only horizontal padding is applied, so the pill's height comes from the
                        // text line and the spacing12 icon.
                        Row(
                            modifier = Modifier.padding(
                                start = spacing8,
                                end = spacing8
                            ),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Icon(
                                painter = painterResource(R.drawable.scanner_icon),
                                contentDescription = "info icon",
                                modifier = Modifier.size(sizing12), tint = MaterialTheme.onePassColorsPalette.neutral500
                            )
                            // The badge label is a fixed string resource, so it is the same for
                            // every provider that has smart entry.
                            Text(
                                text = stringResource(R.string.smartEntry),
                                color = MaterialTheme.onePassColorsPalette.neutral500,
                                style = MaterialTheme.onePassTypography.footnoteRegular,
                            )
                        }
                    }
                }

                // The outer start padding sits outside the background, so the logo frame is inset
                // from the card edge. The inner spacing4 padding, applied after the background,
                // leaves a shade0 rim around the logo.
                Box(
                    modifier = Modifier.padding(
                        start = spacing12,
                    )
                        .align(Alignment.BottomStart)
                        .background(MaterialTheme.onePassColorsPalette.shade0, RoundedCornerShape(spacing8))
                        .padding(spacing4)

                ) {
                    // The logo is clipped to a spacing8 corner and sized to spacing48, so it fits
                    // inside the rounded shade0 frame set by the parent Box.
                    NetworkImage(
                        Modifier
                            .clip(RoundedCornerShape(spacing8))
                            .size(spacing48).align(Alignment.BottomStart), providerData.providerLogo,
                        "",
                        true,
                        ContentScale.FillBounds
                    )
                }

            }
            // The body content is inset by spacing12 on three sides and by spacing16 at the
            // bottom, below the chips.
            Column(
                modifier = Modifier.padding(
                    start = spacing12,
                    top = spacing12,
                    end = spacing12, bottom = spacing16
                )
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The horizontal spacing8 padding adds to the body's spacing12 inset, so the
                    // name and categories start further in than the divider.
                    Column(
                        modifier = Modifier.padding(horizontal = spacing8)
                    ) {
                        // The name is limited to one line with an ellipsis, so a long provider
                        // name never pushes the divider down.
                        Text(
                            text = providerData.providerName,
                            modifier = Modifier
                                .padding(top = spacing4),
                            color = MaterialTheme.onePassColorsPalette.neutral900,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.onePassTypography.footnoteBold
                        )
                        // The categories line is drawn only when the field is non-null; an empty
                        // string still renders as an empty line.
                        providerData.categories?.let {
                            Text(
                                text = it,
                                color = MaterialTheme.onePassColorsPalette.neutral500,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = MaterialTheme.onePassTypography.footnoteRegular
                            )
                        }
                    }
                }
                // The divider takes the full body width. Its vertical padding of spacing12
                // separates the title block from the chip row.
                DashedDivider(
                    sizing1,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = spacing12)
                )

                // The credits chip and the branches chip sit side by side in this Row. Either one,
                // or both, can be missing, depending on null fields.
                Row(
                ) {

                    // The credits chip appears only when credits is non-null, and its wrapping Row
                    // adds spacing8 on both sides, which is the gap before the branches chip.
                    providerData.credits?.let { creditValue ->
                        Row(
                            modifier = Modifier.padding(horizontal = spacing8),
                        ) {
                            // The border takes its outline from MaterialTheme.shapes.medium, while
                            // the clip applied after it uses a spacing32 rounded shape for what is
                            // drawn inside.
                            Box(
                                modifier = Modifier
                                    .border(
                                        BorderWidthDefault, MaterialTheme.onePassColorsPalette.neutral100,
                                        MaterialTheme.shapes.medium
                                    )
                                    .clip(RoundedCornerShape(spacing32))
                            ) {
                                Row(
                                    modifier = Modifier.padding(
                                        start = spacing8,
                                        top = spacing4,
                                        end = spacing8,
                                        bottom = spacing4
                                    ),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Image(
                                        painter = painterResource(R.drawable.ic_coin),
                                        contentDescription = "icon",
                                        modifier = Modifier.size(sizing16),
                                    )
                                    // The starts_at_x format string receives the credit value
                                    // already converted by toDecimalString, so any number
                                    // formatting happens there and not in this composable.
                                    Text(
                                        text = stringResource(
                                            R.string.starts_at_x,
                                            creditValue.toDecimalString()
                                        ),
                                        modifier = Modifier.padding(start = spacing4),
                                        color = MaterialTheme.onePassColorsPalette.neutral500,
                                        style = MaterialTheme.onePassTypography.footnoteRegular
                                    )
                                }
                            }
                        }
                    }

                    // The branches chip appears only when branchesCounts is non-null, and it has
                    // no outer padding, unlike the credits chip.
                    providerData.branchesCounts?.let {
                        Row() {
                            Box(
                                modifier = Modifier
                                    .border(
                                        BorderWidthDefault, MaterialTheme.onePassColorsPalette.neutral100,
                                        MaterialTheme.shapes.medium
                                    )
                                    .clip(RoundedCornerShape(spacing32))
                            ) {
                                Row(
                                    modifier = Modifier.padding(
                                        start = spacing8,
                                        top = spacing4,
                                        end = spacing8,
                                        bottom = spacing4
                                    ),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Icon(
                                        painter = painterResource(R.drawable.branches),
                                        contentDescription = "icon",
                                        modifier = Modifier.size(sizing16),
                                    )

                                    // The label is chosen by the sign of the count. For example, 3
                                    // gives x_branches formatted with the raw Int 3, while 0 or
                                    // any negative value falls through to x_activities formatted
                                    // with it.toLocalizedString(). A count of zero is therefore
                                    // shown with the activities wording, not the branches wording.
                                    val activitiesText = if (it > 0) stringResource(
                                        R.string.x_branches,
                                        it
                                    ) else stringResource(R.string.x_activities, it.toLocalizedString())
                                    // The label goes through AutoResizeText, given a font size
                                    // range from fontSize100 to fontSize200, one line and an
                                    // ellipsis, so its width can fit beside the credits chip. The
                                    // footnoteRegular style is passed alongside that range.
                                    AutoResizeText(
                                        text = activitiesText,
                                        fontSizeRange = FontSizeRange(
                                            fontSize100,
                                            fontSize200
                                        ),
                                        modifier = Modifier.padding(start = spacing4),
                                        color = MaterialTheme.onePassColorsPalette.neutral500,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 1,
                                        style = MaterialTheme.onePassTypography.footnoteRegular
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
