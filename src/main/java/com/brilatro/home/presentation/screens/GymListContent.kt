/*
 * Fills a lazy list from the guideline data in a fixed order: the RegularGyms header, one GymItem
 * per canVisitGyms entry, the NightPassGyms header, then one GymItem per canVisitDailyGyms entry.
 */
package com.brilatro.home.presentation.screens

import androidx.compose.foundation.lazy.LazyListScope
import com.brilatro.home.domain.entity.NetworkGuideLinesData

internal class GymListContent(private val gymList: NetworkGuideLinesData) : ((LazyListScope) -> Unit) {
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item { RegularGyms() }

        // If either gym list is null, only its rows are skipped and both headers still appear. For
        // example, a null list with three daily gyms gives five items.
        gymList.canVisitGyms?.let { canVisitGyms ->
            lazyListScope.items(canVisitGyms.size) { index ->
                GymItem(canVisitGyms[index])
            }
        }

        lazyListScope.item { NightPassGyms() }

        gymList.canVisitDailyGyms?.let { canVisitDailyGyms ->
            lazyListScope.items(canVisitDailyGyms.size) { index ->
                GymItem(canVisitDailyGyms[index])
            }
        }
    }
}
