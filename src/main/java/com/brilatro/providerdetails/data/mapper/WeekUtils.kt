/*
 * Chooses a calendar icon drawable for a weekday, trying the English day name first and falling
 * back to a numeric day index.
 */
package com.brilatro.providerdetails.data.mapper

import com.brilatro.R

object WeekUtils {
    fun calendarImageResId(dayOfWeekName: String, dayOfWeekId: Int): Int {
       // The name lookup is exact, so a lowercase or translated name falls through to the index.
       return calendarImageResId(dayOfWeekName) ?:  calendarImageResId(dayOfWeekId)
    }

    fun calendarImageResId(dayOfWeekName: String): Int? {
        return when (dayOfWeekName) {
            "Sunday", "Saturday" -> R.drawable.calendar_s
            "Monday" -> R.drawable.calendar_m
            "Wednesday" -> R.drawable.calendar_w
            "Tuesday", "Thursday" -> R.drawable.calendar_t
            "Friday" -> R.drawable.calendar_f
            else -> null
        }
    }

    fun calendarImageResId(dayOfWeekId: Int): Int {
        return when (dayOfWeekId) {
            // Indices 0 and 6 share calendar_s, and 2 and 4 share calendar_t; any out-of-range
            // index also gets calendar_s.
            0 -> R.drawable.calendar_s
            1 -> R.drawable.calendar_m
            2 -> R.drawable.calendar_t
            3 -> R.drawable.calendar_w
            4 -> R.drawable.calendar_t
            5 -> R.drawable.calendar_f
            6 -> R.drawable.calendar_s
            else -> R.drawable.calendar_s
        }
    }
}
