/*
 * Draws one search-result card for a branch from a BranchData value: the name, provider, type and
 * optional rating on the left, the provider logo on the right, an optional access banner, then a
 * dashed divider above a row of credit, class and gender chips. Every optional part is driven by
 * whether its BranchData field is null, or by the rating being non-zero, so one composable covers
 * sparse and full records. The only way out of the card is onGymClicked, which fires with the
 * branch's gymId when any part of the card is tapped.
 */
package com.brilatro.search.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.tooling.preview.Preview

import com.brilatro.R
import com.brilatro.account.data.mappers.toDecimalString
import com.brilatro.account.data.mappers.toLocalizedString
import com.brilatro.home.domain.entity.BranchData
import com.brilatro.uicomponent.divider.DashedDivider
import com.brilatro.uicomponent.foundation.border.BorderWidthDefault
import com.brilatro.uicomponent.foundation.sizing.sizing1
import com.brilatro.uicomponent.foundation.sizing.sizing16
import com.brilatro.uicomponent.foundation.sizing.sizing60
import com.brilatro.uicomponent.foundation.sizing.sizing100
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing2
import com.brilatro.uicomponent.foundation.spacing.spacing20
import com.brilatro.uicomponent.foundation.spacing.spacing32
import com.brilatro.uicomponent.foundation.spacing.spacing4
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.AppTheme
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography
import com.brilatro.uicomponent.images.NetworkImage

/**
 * Stateless card whose content comes from branchData alone. showAccessWarning defaults to false,
 * so callers see the access banner only if they ask for it and the branch reports canAccess. The
 * caller's modifier is applied to the outer bordered box before its own width, height, border and
 * click modifiers.
 */
@Composable
fun BranchCell(
    modifier: Modifier = Modifier,
    branchData: BranchData,
    showAccessWarning: Boolean = false,
    onGymClicked: (Int) -> Unit,
) {
    // Outer card: full width, as tall as its content, with a 1dp neutral border rounded by
    // spacing12. The clickable comes last in the chain, so a tap anywhere inside the border, chips
    // and banner included, calls onGymClicked with branchData.gymId.
    Box(
        modifier =
            modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .border(
                    width = BorderWidthDefault,
                    color = MaterialTheme.onePassColorsPalette.neutral100,
                    shape = RoundedCornerShape(spacing12),
                ).clickable(onClick = { onGymClicked(branchData.gymId) }),
    ) {
        // A single spacing12 inset keeps the header, banner, divider and chips clear of the
        // rounded border.
        Column(modifier = Modifier.padding(spacing12)) {
            // Logo, name, rate
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives the text column all the width the fixed-size logo leaves. With
                // softWrap off, maxLines 1 and ellipsis on every label, a long branch or provider
                // name is cut off with an ellipsis and never pushes the logo off the card.
                Column(
                    modifier =
                        Modifier
                            .padding(horizontal = spacing8)
                            .weight(1f),
                ) {
                    // Name
                    Text(
                        text = branchData.branchName,
                        color = onePassColorsPalette.neutral500,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 1,
                        style = onePassTypography.footnoteRegular,
                    )

                    // Provider Name
                    Text(
                        text = branchData.providerName,
                        color = onePassColorsPalette.neutral900,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 1,
                        style = onePassTypography.footnoteBold,
                    )

                    // branchData.type is shown as is in the same muted regular style as the branch
                    // name, and is truncated the same way.
                    Text(
                        text = branchData.type,
                        color = onePassColorsPalette.neutral500,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 1,
                        style = onePassTypography.footnoteRegular,
                    )

                    // Rate
                    if (branchData.rate != 0.0) {
                        // Rate
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Row(
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // Star glyph sized to spacing8, with a spacing2 gap before the
                                // rating figure.
                                Icon(
                                    painterResource(R.drawable.star),
                                    "",
                                    modifier =
                                        Modifier
                                            .padding(end = spacing2)
                                            .size(spacing8),
                                )
                                // The rating goes through toDecimalString with a second argument
                                // of 1. The credits chip below calls the same helper with no
                                // second argument.
                                Text(
                                    text = branchData.rate.toDecimalString(1),
                                    color = onePassColorsPalette.neutral500,
                                    style = onePassTypography.footnoteRegular,
                                )
                            }

                            // Review count
                            if (branchData.ratingsCount != null) {
                                // Shown only when ratingsCount is non-null, and only inside the
                                // non-zero-rate branch. A branch with a rate of exactly 0.0
                                // therefore never shows its ratings count, even if one exists. The
                                // count goes through toLocalizedString before it is put into the
                                // x_ratings string.
                                Text(
                                    text =
                                        stringResource(
                                            R.string.x_ratings,
                                            branchData.ratingsCount?.toLocalizedString().orEmpty(),
                                        ),
                                    modifier = Modifier.padding(start = spacing8),
                                    color = onePassColorsPalette.neutral500,
                                    style = onePassTypography.footnoteRegular,
                                )
                            }
                        }
                    } else {
                        // When the rate is exactly 0.0 this fixed spacing20 gap stands in for the
                        // rating row, so the text column keeps a similar height and unrated cards
                        // line up with rated ones.
                        Spacer(modifier = Modifier.height(spacing20))
                    }
                }

                // Logo
                NetworkImage(
                    modifier =
                        Modifier
                            .clip(RoundedCornerShape(spacing8))
                            .size(sizing100, sizing60),
                    url = branchData.providerLogo,
                    contentDescription = "",
                    true,
                    contentScale = ContentScale.Inside,
                )
            }

            // The banner needs two things: canAccess must be non-null and showAccessWarning must
            // be true. A null canAccess hides it whatever the caller passes. Once it shows,
            // canAccess picks its colours and message.
            branchData.canAccess?.let { canAccess ->
                if (showAccessWarning) {
                    // Access Restriction Info
                    val backgroundColor =
                        if (canAccess) {
                            // canAccess true gives the secondary100 background.
                            onePassColorsPalette.secondary100
                        } else {
                            // canAccess false gives the warning100 background.
                            onePassColorsPalette.warning100
                        }

                    // Full-width banner pushed spacing16 below the header row. Its background
                    // colour is computed above from canAccess.
                    Box(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .padding(top = spacing16)
                                .clip(RoundedCornerShape(spacing4))
                                .background(backgroundColor),
                    ) {
                        Row(
                            Modifier.padding(spacing4),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.spacedBy(spacing8),
                        ) {
                            // The info icon is always tinted warning900, whichever way canAccess
                            // goes. Only the background, text and text colour change with access.
                            Icon(
                                painter = painterResource(R.drawable.info_circle),
                                contentDescription = "info icon",
                                modifier = Modifier.size(sizing16),
                                tint = onePassColorsPalette.warning900,
                            )

                            // true shows R.string.can_access_msg and false shows
                            // R.string.switch_msg. Both are resolved in composition, so they
                            // follow the current locale.
                            val text =
                                if (canAccess) {
                                    stringResource(R.string.can_access_msg)
                                } else {
                                    stringResource(R.string.switch_msg)
                                }

                            // Message text in caption1Regular. Its colour is also picked from
                            // canAccess, alongside the text and background chosen above.
                            Text(
                                text = text,
                                color =
                                    if (canAccess) {
                                        onePassColorsPalette.warning900
                                    } else {
                                        onePassColorsPalette.secondary900
                                    },
                                style = onePassTypography.caption1Regular,
                            )
                        }
                    }
                }
            }

            // Thin dashed rule with spacing12 above and below. It separates the identity and
            // access area from the chip row.
            DashedDivider(
                thickness = sizing1,
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(vertical = spacing12),
            )

            // Credits, classes and gender section
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Credits
                if (branchData.credits != null) {
                    // The credits value is read once into a local. The chip label below formats
                    // that local.
                    val credits = branchData.credits

                    // The credits chip group carries horizontal spacing8 padding. That padding is
                    // also the only gap between the credits chip and the classes chip that may
                    // follow it.
                    Row(
                        modifier =
                            Modifier
                                .padding(horizontal = spacing8),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // Chip pattern shared by the credits, classes and gender chips: a box with
                        // a 1dp neutral100 border in the theme's medium shape, clipped to a
                        // spacing32 rounded shape, around a row inset by spacing8 on the sides and
                        // spacing4 top and bottom.
                        Box(
                            modifier =
                                Modifier
                                    .border(
                                        BorderWidthDefault,
                                        onePassColorsPalette.neutral100,
                                        MaterialTheme.shapes.medium,
                                    ).clip(RoundedCornerShape(spacing32)),
                        ) {
                            Row(
                                modifier =
                                    Modifier.padding(
                                        start = spacing8,
                                        top = spacing4,
                                        end = spacing8,
                                        bottom = spacing4,
                                    ),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // Decorative coin image at sizing16. It is drawn with Image, not
                                // Icon, so no tint is applied.
                                Image(
                                    painter = painterResource(R.drawable.ic_coin),
                                    contentDescription = "icon",
                                    modifier = Modifier.size(sizing16),
                                )

                                // Fills R.string.starts_at_x with the credits formatted by
                                // toDecimalString, spaced spacing4 from the coin.
                                Text(
                                    text =
                                        stringResource(
                                            R.string.starts_at_x,
                                            credits?.toDecimalString().orEmpty(),
                                        ),
                                    modifier =
                                        Modifier
                                            .padding(start = spacing4),
                                    color = onePassColorsPalette.neutral500,
                                    style = onePassTypography.footnoteRegular,
                                )
                            }
                        }
                    }
                }

                // Classes
                if (branchData.classes != null) {
                    // The classes count is read once into a local. The comparison and the label
                    // both use this value.
                    val classes = branchData.classes ?: 0
                    // Unlike the credits group, this row has no padding of its own. It sits right
                    // after the credits group's right-hand padding.
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        Box(
                            modifier =
                                Modifier
                                    .border(
                                        BorderWidthDefault,
                                        onePassColorsPalette.neutral100,
                                        MaterialTheme.shapes.medium,
                                    ).clip(RoundedCornerShape(spacing32)),
                        ) {
                            Row(
                                modifier =
                                    Modifier.padding(
                                        start = spacing8,
                                        top = spacing4,
                                        end = spacing8,
                                        bottom = spacing4,
                                    ),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // Calendar icon at sizing16, drawn through Icon, unlike the coin
                                // image in the credits chip.
                                Icon(
                                    painter = painterResource(R.drawable.ic_calendar),
                                    contentDescription = "icon",
                                    modifier = Modifier.size(sizing16),
                                )
                                // The string is chosen by the count's sign. For example, classes =
                                // 3 gives x_classes formatted with "3" via toLocalizedString,
                                // while classes = 0 falls to x_activities, still formatted with
                                // that same 0.
                                Text(
                                    text =
                                        if (classes > 0) {
                                            stringResource(
                                                R.string.x_classes,
                                                classes.toLocalizedString(),
                                            )
                                        } else {
                                            stringResource(
                                                R.string.x_activities,
                                                classes.toLocalizedString(),
                                            )
                                        },
                                    modifier = Modifier.padding(start = spacing4),
                                    color = onePassColorsPalette.neutral500,
                                    style = onePassTypography.footnoteRegular,
                                )
                            }
                        }
                    }
                }

                // This weighted spacer takes all the width left in the row. The credits and
                // classes chips stay at the start and the gender chip sits at the far end, so the
                // row's Center arrangement has no visible effect while the spacer is there. Its
                // size call fixes only the height, spacing4, because the weight sets the width.
                Spacer(Modifier.size(spacing4).weight(1f))

                // The gender chip appears only for a non-null gender. It reuses the bordered chip
                // style but has no icon.
                if (branchData.gender != null) {
                    // Gender
                    Box(
                        modifier =
                            Modifier
                                .border(
                                    BorderWidthDefault,
                                    onePassColorsPalette.neutral100,
                                    MaterialTheme.shapes.medium,
                                ).clip(RoundedCornerShape(spacing32)),
                    ) {
                        Row(
                            modifier =
                                Modifier.padding(
                                    start = spacing8,
                                    top = spacing4,
                                    end = spacing8,
                                    bottom = spacing4,
                                ),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The gender string is shown as is. Its extra spacing4 start padding
                            // adds to the chip row's spacing8 inset, so the text sits slightly
                            // right of centre within the chip.
                            Text(
                                text = branchData.gender.orEmpty(),
                                modifier =
                                    Modifier
                                        .padding(start = spacing4),
                                color = onePassColorsPalette.neutral500,
                                style = onePassTypography.footnoteRegular,
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Preview entry point for the design tools. It wraps its content in AppTheme, so any preview
 * content placed here picks up the app's colours and typography.
 */
@Preview
@Composable
fun PreviewBranchCell() {
    AppTheme {
    }
}
