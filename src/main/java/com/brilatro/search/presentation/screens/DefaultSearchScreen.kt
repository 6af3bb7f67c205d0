/*
 * Renders the search screen's default state, before any results: an optional recent-searches
 * block, a trending title, a row of category tags, then a list of provider branches. The
 * composable holds no state of its own. The caller supplies the lists and the selected category
 * index, and every tap is reported back through a callback: a category index, a recent search
 * string, a deletion (null meaning clear all), or a provider id. The header block and the branches
 * share one LazyColumn, so the header scrolls away together with the list.
 */
package com.brilatro.search.presentation.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.brilatro.R
import com.brilatro.home.domain.entity.BranchData
import com.brilatro.providerdetails.domain.entity.ProviderCategory
import com.brilatro.providerdetails.presentation.components.Title
import com.brilatro.search.presentation.components.BranchCell
import com.brilatro.search.presentation.components.RecentSearchItem
import com.brilatro.uicomponent.foundation.sizing.sizing4
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.AppTheme
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography
import com.brilatro.uicomponent.text.Tag
import com.brilatro.uicomponent.text.TagDefault
import com.brilatro.uicomponent.text.TagState

/**
 * Stateless screen body; selectedCategoryIndex is only compared against each tag's position, so
 * any value outside 0 until providerCategories.size leaves every tag in the DEFAULT state.
 */
@Composable
fun DefaultSearchScreen(
    modifier: Modifier = Modifier,
    providerCategories: List<ProviderCategory> = emptyList(),
    providersList: List<BranchData>,
    selectedCategoryIndex: Int = 0,
    onCategorySelect: (Int) -> Unit = {},
    showAccessWarning: Boolean,
    recentlySearch: List<String>,
    onRecentSearch: (item: String) -> Unit,
    onDeleteSearch: (item: String?) -> Unit,
    onGymClicked: (providerId: Int) -> Unit,
) {
    // Fills the available space and offsets the content from the top by spacing8.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(top = spacing8),
        verticalArrangement = Arrangement.spacedBy(spacing12),
        horizontalAlignment = Alignment.Start,
    ) {
        // The lazy list holds one item for the whole header, followed by one item per branch. The
        // header is therefore composed or disposed as a single unit as it scrolls in and out of
        // view.
        LazyColumn {
            item {
                Column(
                    verticalArrangement = Arrangement.spacedBy(spacing12),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The block animates out when the caller's list becomes empty, for example
                    // after clear all. It animates back in once a search is recorded.
                    AnimatedVisibility(recentlySearch.isNotEmpty()) {
                        Column(
                            modifier =
                                Modifier
                                    .fillMaxWidth(),
                            verticalArrangement = Arrangement.spacedBy(spacing8),
                        ) {
                            // SpaceBetween together with a weight(1f) spacer pushes the clear
                            // label to the far end of the row, whatever the title's width.
                            Row(
                                modifier =
                                    Modifier
                                        .fillMaxWidth(),
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.SpaceBetween,
                            ) {
                                Title(
                                    title = stringResource(id = R.string.recent_searches),
                                )
                                Spacer(
                                    modifier = Modifier.weight(1f),
                                )
                                Text(
                                    text = stringResource(id = R.string.clear),
                                    modifier =
                                        Modifier
                                            .clickable {
                                                // Passing null is how clear all is told apart from
                                                // deleting one entry, where the entry's own string
                                                // is passed instead.
                                                onDeleteSearch(null)
                                            },
                                    color = MaterialTheme.onePassColorsPalette.primary500,
                                    style = MaterialTheme.onePassTypography.bodySmallRegular,
                                )
                            }
                            // This spacer is itself a child of the spacedBy(spacing8) column, so
                            // the gap from the header row to the first entry is spacing8 + sizing4
                            // + spacing8.
                            Spacer(
                                modifier =
                                    Modifier
                                        .height(sizing4),
                            )
                            // Entries are emitted eagerly inside the single header item rather
                            // than as lazy items. Each row hands its own string back on a tap or a
                            // cross tap, so two equal strings give two rows that report the same
                            // value.
                            recentlySearch.forEach {
                                RecentSearchItem(
                                    text = it,
                                    onItemClick = {
                                        onRecentSearch(it)
                                    },
                                    onRemoveItem = {
                                        onDeleteSearch(it)
                                    },
                                )
                            }
                        }
                    }

                    // This title is always shown, even when both the recent block and the tag row
                    // are hidden.
                    Title(
                        title = stringResource(id = R.string.trending_in_1pass),
                    )

                    // The tag row appears only with two or more categories. With zero or one
                    // category there is nothing to switch between, so the row animates away.
                    AnimatedVisibility(visible = providerCategories.size > 1) {
                        LazyRow(
                            modifier = Modifier.padding(vertical = spacing12),
                            horizontalArrangement = Arrangement.spacedBy(spacing8),
                        ) {
                            // Items are iterated by count instead of by element, so each tag knows
                            // its index. That index is used for the active check and is also the
                            // value passed to onCategorySelect.
                            items(providerCategories.size) { index ->
                                val item = providerCategories[index]
                                // Exactly the tag whose position equals selectedCategoryIndex is
                                // ACTIVE. For example, with four categories and index 2, the third
                                // tag is active. Its background comes from the two-colour
                                // activeBackgroundColors list.
                                Tag(
                                    state =
                                        if (selectedCategoryIndex == index) {
                                            TagState.ACTIVE
                                        } else {
                                            TagState.DEFAULT
                                        },
                                    text = item.name,
                                    icon = item.imageUrl,
                                    colors =
                                        TagDefault
                                            .tagColors(
                                                textColor = MaterialTheme.onePassColorsPalette.neutral900,
                                                activeTextColor = MaterialTheme.onePassColorsPalette.primary900,
                                                activeBackgroundColors =
                                                    listOf(
                                                        MaterialTheme.onePassColorsPalette.base,
                                                        MaterialTheme.onePassColorsPalette.secondary50,
                                                    ),
                                            ),
                                    onClick = { onCategorySelect(index) },
                                )
                            }
                        }
                    }
                }
            }
            // Branch items are added without explicit keys, so they are identified by position.
            // onGymClicked and showAccessWarning are forwarded unchanged.
            items(providersList) {
                BranchCell(
                    modifier =
                        Modifier
                            .padding(vertical = spacing8),
                    branchData = it,
                    showAccessWarning = showAccessWarning,
                    onGymClicked = onGymClicked,
                )
            }
        }
    }
}

/**
 * Preview with two identical sample branches, no recent searches and no categories. This exercises
 * only the title and the branch list, with showAccessWarning enabled.
 */
@Preview
@Composable
fun PreviewDefaultSearchScreen() {
    AppTheme {
        DefaultSearchScreen(
            providersList =
                listOf(
                    BranchData(
                        gymId = 1,
                        branchName = "Sample Fitness - Example Building",
                        image = "",
                        providerLogo = "",
                        providerName = "",
                        type = "",
                        rate = 0.0,
                        credits = 199.0,
                    ),
                    BranchData(
                        gymId = 2,
                        branchName = "Sample Fitness - Example Building",
                        image = "",
                        providerLogo = "",
                        providerName = "",
                        type = "",
                        rate = 0.0,
                        credits = 199.0,
                    ),
                ),
            onRecentSearch = {},
            onDeleteSearch = {},
            recentlySearch = emptyList(),
            showAccessWarning = true,

            onGymClicked = {},
        )
    }
}
