/*
 * Renders a provider's booking-options section: a title, an optional row of category tags, a
 * subscription notice, and content chosen by BookingOptionUiState. The caller owns
 * selectedCategoryIndex. A tag tap only reports its index through onCategorySelect, so the
 * highlight changes only when the caller passes the new index back. In the Success state, the
 * selected category's type decides whether up to three class cards or three service cards are
 * shown, followed by a button that sends that category's id and type to onShowAllClicked. Loading
 * shows three shimmer placeholders, and the error and initial states add nothing below the notice.
 */
package com.brilatro.providerdetails.presentation.screen.bookingoptions

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.brilatro.R
import com.brilatro.account.domain.entity.UserSubscriptionType
import com.brilatro.providerdetails.domain.entity.BranchClass
import com.brilatro.providerdetails.domain.entity.BranchServiceProduct
import com.brilatro.providerdetails.domain.entity.MainCategoryType
import com.brilatro.providerdetails.domain.entity.ProviderCategory
import com.brilatro.providerdetails.presentation.components.Title
import com.brilatro.providerdetails.presentation.uistate.BookingOptionUiState
import com.brilatro.uicomponent.button.OnePassOutlinedButton
import com.brilatro.uicomponent.foundation.sizing.sizing12
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.spacing.spacing96
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography
import com.brilatro.uicomponent.shimmer.ShimmerBox
import com.brilatro.uicomponent.text.MessageNote
import com.brilatro.uicomponent.text.MessageType
import com.brilatro.uicomponent.text.TagDefault
import com.brilatro.uicomponent.text.TagState
import com.brilatro.uicomponent.text.Tag

/**
 * Among the callbacks, only onCategorySelect has a default, and it is a no-op, so tags still
 * render but do nothing when it is left out; the default state is LoadingUiState, so a caller that
 * omits state sees shimmers.
 */
@Composable
fun BookingOptions(
    modifier: Modifier = Modifier,
    type: UserSubscriptionType = UserSubscriptionType.NotSubscribed,
    canAccess: Boolean,
    selectedCategoryIndex: Int,
    providerCategories: List<ProviderCategory>,
    state: BookingOptionUiState = BookingOptionUiState.LoadingUiState,
    onCategorySelect: (Int) -> Unit = {},
    onBookServiceClicked: (BranchServiceProduct) -> Unit,
    onBookClassClicked: (BranchClass) -> Unit,
    onShowAllClicked: (Int, MainCategoryType) -> Unit
) {
    Column(
        modifier = modifier.padding(spacing16)
    ) {
        Title(stringResource(R.string.booking_options))

        Spacer(Modifier.size(spacing12))

        // The tag row is visible only when there are at least two categories, so a single category
        // or an empty list shows no tags, and the row animates in or out when the count crosses
        // that threshold.
        AnimatedVisibility(
            visible = providerCategories.size > 1
        ) {
            LazyRow(
                modifier = Modifier.padding(vertical = spacing12),
                horizontalArrangement = Arrangement.spacedBy(spacing8)
            ) {
                // Tags are matched to the selection by position, so selectedCategoryIndex must
                // follow the order of providerCategories; an index outside the list leaves every
                // tag in the default state.
                items(providerCategories.size) { index ->
                    Tag(
                        state = if (selectedCategoryIndex == index) TagState.ACTIVE else TagState.DEFAULT,
                        text = providerCategories[index].name,
                        icon = providerCategories[index].imageUrl,
                        colors = TagDefault.tagColors(
                            activeBackgroundColors = listOf(MaterialTheme.onePassColorsPalette.neutral900),
                            borderColor = MaterialTheme.onePassColorsPalette.primary900,
                            gradientColors = listOf(
                                MaterialTheme.onePassColorsPalette.base,
                                MaterialTheme.onePassColorsPalette.secondary50
                            )
                        ),
                        onClick = {
                            onCategorySelect(index)
                        }
                    )
                }
            }
        }

        // Only package subscribers see a note: canAccess picks between an informational note and a
        // warning, and every other subscription type gets no note at all.
        if (type == UserSubscriptionType.PackageSubscription) {
            if (canAccess) {
                MessageNote(
                    message = stringResource(R.string.all_services_included_in_plan),
                    messageType = MessageType.Instructions,
                    icon = painterResource(R.drawable.ic_info)
                )
            } else {
                MessageNote(
                    message = stringResource(R.string.switch_to_credits_to_book),
                    messageType = MessageType.Warning,
                    icon = painterResource(R.drawable.ic_info)
                )
            }
        }

        when (state) {
            is BookingOptionUiState.Success -> {
                // getOrNull stops an out-of-range index from throwing, for example index 3 with a
                // three-item list; in that case the whole Success branch draws nothing, not even
                // the show-all button.
                val selectedCategory = providerCategories.getOrNull(selectedCategoryIndex)

                if (selectedCategory != null) {
                    val categoryType = selectedCategory.type

                    when (categoryType) {
                        MainCategoryType.Class -> {
                            // At most three classes are drawn, in list order; a null classes list
                            // draws no cards, but the show-all button below is still drawn.
                            state.classes?.take(3)?.forEach { providerClass ->
                                BookingClassCard(
                                    modifier = Modifier
                                        .padding(vertical = spacing8),
                                    branchClass = providerClass,
                                    onBookClicked = {
                                        onBookClassClicked(providerClass)
                                    }
                                )
                            }
                        }

                        MainCategoryType.Service -> {
                            // Services follow the same three-item cap, and a null service list
                            // likewise leaves only the button.
                            state.service?.take(3)
                                ?.forEach { providerService ->
                                    BookingServiceCard(
                                        modifier = Modifier
                                            .padding(vertical = spacing8),
                                        service = providerService,
                                        onExtraServiceClicked = {
                                            onBookServiceClicked(providerService)
                                        }
                                    )
                                }
                        }

                        else -> {}
                    }

                    // The button is drawn for every category type, including types that fall into
                    // the empty else branch above, and it sends the category's id rather than its
                    // list index.
                    OnePassOutlinedButton(
                        modifier = Modifier.fillMaxWidth(),
                        content = {
                            Text(
                                text = stringResource(
                                    if (categoryType == MainCategoryType.Service) {
                                        R.string.show_all_services
                                    } else {
                                        R.string.show_class_schedule
                                    }
                                ),
                                style = MaterialTheme.onePassTypography.bodySmallRegular
                            )
                        },
                        onClick = {
                            onShowAllClicked(selectedCategory.id, categoryType)
                        }
                    )
                }
            }

            is BookingOptionUiState.ErrorUiState -> {}
            BookingOptionUiState.InitialUiState -> {}
            // Only the loading state has a placeholder; the padding is passed to each shimmer box,
            // not to their column.
            BookingOptionUiState.LoadingUiState -> {
                BookingOptionItemsLoading(modifier = Modifier.padding(vertical = spacing8))
            }
        }
    }
}

@Composable
fun BookingOptionItemsLoading(modifier: Modifier = Modifier) {
    // The caller's modifier is applied to each shimmer box instead of to this Column, so a
    // vertical padding of spacing8 is repeated around all three boxes, on top of each box's own
    // bottom padding.
    Column {
        // Because padding comes after height, the spacing8 bottom padding is taken from inside the
        // spacing96 height rather than added below it.
        ShimmerBox(
            modifier = modifier
                .fillMaxWidth()
                .height(spacing96)
                .padding(bottom = spacing8),
            sizing12
        )
        ShimmerBox(
            modifier = modifier
                .fillMaxWidth()
                .height(spacing96)
                .padding(bottom = spacing8),
            sizing12
        )
        ShimmerBox(
            modifier = modifier
                .fillMaxWidth()
                .height(spacing96)
                .padding(bottom = spacing8),
            sizing12
        )
    }
}
