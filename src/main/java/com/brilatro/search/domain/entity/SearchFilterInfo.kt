/*
 * Carries the chosen search filters (sort, credit ranges, open-now flag, date and time window) and
 * derives credit bounds and a LocalDate from them. It crosses Android components as a hand-written
 * Parcelable, so writeToParcel and Creator.createFromParcel must handle the fields in the same
 * order. An int presence flag comes before each nullable sort type and time value.
 */
package com.brilatro.search.domain.entity

import android.os.Parcel
import android.os.Parcelable
import com.brilatro.home.domain.entity.SortType
import java.time.LocalDate
import java.time.format.DateTimeFormatter

data class SearchFilterInfo(
    val sortType: SortType? = null,
    val creditsFilter: List<ClassCreditsFilter> = emptyList(),
    val isOpenNowOnly: Boolean = false,
    val date: String? = null,
    val timeFrom: Float? = null,
    val timeTo: Float? = null
) : Parcelable {

    fun getMinCredits(): Int? {
        // creditsFilter itself is never null, so this check catches only an empty list, and then
        // no bound applies.
        if (creditsFilter.isNullOrEmpty()) return null

        // A filter with no lower bound counts as 0, so filters with minimums 5 and null give 0.
        return creditsFilter.minOfOrNull { it.minValue ?: 0 }
    }

    /**
     * Filters with maxima 10 and 20 give 20; adding one with no maximum gives null.
     */
    fun getMaxCredits(): Int? {
        if (creditsFilter.isNullOrEmpty()) return null

        // A filter without an upper bound makes the overall maximum unbounded
        return creditsFilter
            .maxOfOrNull { it.maxValue ?: Int.MAX_VALUE }
            ?.let { if (it == Int.MAX_VALUE) null else it }
    }

    fun getLocalDate(): LocalDate? {
        return date?.let {
            // Expects year-month-day text; any other form makes parse throw.
            LocalDate.parse(it, DateTimeFormatter.ofPattern("yyyy-MM-dd"))
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // sortType
        if (sortType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(sortType.name)
        }

        // creditsFilter
        parcel.writeInt(creditsFilter.size)
        for (filter in creditsFilter) {
            // Only each enum constant's name is written; Creator rebuilds it with valueOf.
            parcel.writeString(filter.name)
        }

        // Boolean
        parcel.writeInt(if (isOpenNowOnly) 1 else 0)

        // date
        parcel.writeString(date)

        // timeFrom / timeTo
        if (timeFrom == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(timeFrom)
        }

        if (timeTo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(timeTo)
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<SearchFilterInfo> {
        override fun createFromParcel(parcel: Parcel): SearchFilterInfo {
            val sortTypeExists = parcel.readInt()
            val sortType = if (sortTypeExists == 0) null else {
                // The flag says whether a name follows, so the !! holds for parcels written by
                // writeToParcel.
                SortType.valueOf(parcel.readString()!!)
            }

            val size = parcel.readInt()
            val filters = mutableListOf<ClassCreditsFilter>()
            repeat(size) {
                // valueOf throws if a stored name no longer matches a constant.
                filters.add(ClassCreditsFilter.valueOf(parcel.readString()!!))
            }

            // Any nonzero int reads as true, matching the 1 written for isOpenNowOnly.
            val isOpen = parcel.readInt() != 0
            val date = parcel.readString()

            val hasTimeFrom = parcel.readInt() != 0
            val timeFrom = if (hasTimeFrom) parcel.readFloat() else null

            val hasTimeTo = parcel.readInt() != 0
            val timeTo = if (hasTimeTo) parcel.readFloat() else null

            return SearchFilterInfo(
                sortType = sortType,
                creditsFilter = filters,
                isOpenNowOnly = isOpen,
                date = date,
                timeFrom = timeFrom,
                timeTo = timeTo
            )
        }

        override fun newArray(size: Int): Array<SearchFilterInfo?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchFilterInfo> = Creator()
    }
}
