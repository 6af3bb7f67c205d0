/*
 * Renders category tiles for the home screen, either as a horizontally scrolling grid or as a
 * titled single row. Both layouts build each tile with CategoryCard, which reports taps by passing
 * its Categories item to the caller's callback. The grid sizes its height from its row count, so
 * the row count and the height must change together.
 */
package com.brilatro.home.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview

import com.brilatro.R
import com.brilatro.home.data.model.Categories
import com.brilatro.home.data.model.ParentCategories
import com.brilatro.providerdetails.presentation.components.SectionTitle
import com.brilatro.uicomponent.foundation.sizing.sizing128
import com.brilatro.uicomponent.foundation.sizing.sizing256
import com.brilatro.uicomponent.foundation.sizing.sizing40
import com.brilatro.uicomponent.foundation.sizing.sizing70
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing4
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.AppTheme
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography
import com.brilatro.uicomponent.images.NetworkImage

/**
 * Items fill a horizontal grid column by column, top to bottom, then scroll sideways; for example,
 * 12 categories give 2 rows of 6 columns and a 256 height, while 9 give 1 row of 9 and a 128
 * height.
 */
@Composable
fun Categories(
    category: List<Categories>,
    modifier: Modifier,
    onCategoryClicked: (Categories) -> Unit
) {
    // One row for up to nine categories, two rows otherwise
    val columns = if (category.size <= 9) 1 else 2
    // The fixed height must match the row count, since each row needs roughly a 128 band for a
    // card made of a 70 image plus two label lines.
    LazyHorizontalGrid(
        rows = GridCells.Fixed(columns),
        modifier = modifier.height((if (columns == 1) sizing128 else sizing256)),
        contentPadding = PaddingValues(bottom = spacing4),
        horizontalArrangement = Arrangement.spacedBy(spacing8),
        verticalArrangement = Arrangement.spacedBy(spacing8),
        content = {
            items(category.size) { index ->
                CategoryCard(category[index], onCategoryClicked)
            }
        }
    )
}

/**
 * Shows one parent category as an optional section title above a single scrolling row, forwarding
 * each card's tap to onCategoryClicked.
 */
@Composable
fun CategoryList(
    parentCategories: ParentCategories,
    onCategoryClicked: (Categories) -> Unit
) {
    Column(
        modifier = Modifier.padding(top = spacing16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // When the name is null, the title is left out and the row starts directly under the top
        // padding.
        parentCategories.name?.let {
            SectionTitle(it)
        }
        LazyRow(modifier = Modifier.padding(top = spacing8)) {
            // Items are built by index from the categories list, so each card gets the element at
            // its own position.
            items(parentCategories.categories.size) { index ->
                CategoryCard(parentCategories.categories[index]) { item -> onCategoryClicked(item) }
            }
        }
    }
}

/**
 * Builds one tile with a fixed width of 70: a background picture with the category image centred
 * on it, and the name below.
 */
@Composable
fun CategoryCard(category: Categories, onCategoryClicked: (Categories) -> Unit) {
    Column(
        modifier = Modifier.width(sizing70),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Only the image area takes clicks, so tapping the name text does nothing.
        Box(
            modifier = Modifier.clickable { onCategoryClicked(category) },
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(id = R.drawable.category_card_bg),
                contentDescription = "",
                modifier = Modifier
                    .size(sizing70),
                alignment = Alignment.TopCenter,
                contentScale = ContentScale.FillWidth
            )
            // This image is drawn after the background inside the same Box, so it sits on top of
            // it, at 40 centred within the 70 background.
            NetworkImage(
                Modifier
                    .size(sizing40),
                category.image,
                "",
                true,
                ContentScale.FillBounds
            )
        }
        // The label always takes two lines, short names included, so tiles in a row line up. A
        // card whose name is null has no label and is shorter.
        category.name?.let {
            Text(
                text = it,
                style = MaterialTheme.onePassTypography.footnoteRegular,
                color = MaterialTheme.onePassColorsPalette.neutral700,
                modifier = Modifier.padding(top = spacing4),
                maxLines = 2,
                minLines = 2,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}

@Composable
@Preview(name = "PreviewCategoryCard")
fun PreviewCategoryCard() {
    AppTheme {
    }
}
