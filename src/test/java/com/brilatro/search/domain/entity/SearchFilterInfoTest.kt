/*
 * Checks how SearchFilterInfo derives minimum and maximum credits from the chosen ranges, and that
 * writeToParcel followed by CREATOR restores an equal object.
 */
package com.brilatro.search.domain.entity

import android.app.Application
import android.os.Parcel
import com.brilatro.home.domain.entity.SortType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchFilterInfoTest {

    @Test
    fun creditBoundsSpanTheChosenRanges() {
        // No range chosen: no bound is sent.
        assertNull(SearchFilterInfo().getMinCredits())
        assertNull(SearchFilterInfo().getMaxCredits())
        // An open lower end counts as 0; the highest upper end wins.
        val lowAndMid = SearchFilterInfo(creditsFilter = listOf(ClassCreditsFilter.LessThan5, ClassCreditsFilter.WithRange))
        // The minimum is 0 from LessThan5's open lower end, and WithRange supplies the maximum of
        // 20.
        assertEquals(0, lowAndMid.getMinCredits())
        assertEquals(20, lowAndMid.getMaxCredits())
        // An open upper end leaves the maximum unbounded.
        val midAndHigh = SearchFilterInfo(creditsFilter = listOf(ClassCreditsFilter.MoreThan20, ClassCreditsFilter.WithRange))
        // The minimum is the smallest lower end among the choices, here WithRange's 5.
        assertEquals(5, midAndHigh.getMinCredits())
        assertNull(midAndHigh.getMaxCredits())
    }

    @Test
    fun survivesAParcelRoundTrip() {
        val info = SearchFilterInfo(
            sortType = SortType.TopRated,
            creditsFilter = listOf(ClassCreditsFilter.WithRange, ClassCreditsFilter.MoreThan20),
            isOpenNowOnly = true,
            date = "2026-12-20",
            timeFrom = 6f,
            timeTo = null,
        )
        val parcel = Parcel.obtain()
        info.writeToParcel(parcel, 0)
        // Rewinds the parcel so reading starts at the first written value instead of past the end.
        parcel.setDataPosition(0)
        assertEquals(info, SearchFilterInfo.CREATOR.createFromParcel(parcel))
        // Hands the parcel back to the pool once the check is done.
        parcel.recycle()
    }
}
