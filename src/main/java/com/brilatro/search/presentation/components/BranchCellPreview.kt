/*
 * Renders a single BranchCell in the Compose tooling preview, using a fixed BranchData sample that
 * is marked as a favourite, so the cell's layout can be checked without running a screen.
 */
package com.brilatro.search.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.brilatro.home.domain.entity.BranchData

@Preview
@Composable
private fun BranchCellPreview() {
    // The favourite click handler does nothing, so isFavorite stays true and toggling has no
    // effect in the preview.
    BranchCell(
        isFavorite = true,
        onFavoriteClick = {},
        branchData = BranchData(
            id = 1,
            favouriteIcon = "https://api.fitness.example//img//original//cfff92c9fbbea.svg",
            favouriteCheckedIcon = "https://api.fitness.example//img//original//cfff92c9fbbea.svg",
            branchName = "Sample Gym",
            address = "Example Street",
            branchType = "gym",
            distance = 4.0,
            price = null,
            priceBranch = "2.5",
            rating = 4.2,
            vat = 5,
            vatPercentage = 5,
            sponsored = true,
            isHomeService = true,
            gender = "men"
        )
    )

}
