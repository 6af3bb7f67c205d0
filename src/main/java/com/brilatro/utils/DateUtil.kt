/*
 * Top-level date helpers. They parse FORMAT_2 timestamps, measure and format durations in minutes,
 * format LocalDate values for a locale, sort a time into a TimeOfDay, and open the device calendar
 * editor prefilled with a class. Each function stands alone; they share only the pattern constants
 * from DateFormats.
 */
package com.brilatro.utils

import android.content.Context
import android.content.Intent
import android.provider.CalendarContract
import android.util.Log
import com.brilatro.R
import java.text.SimpleDateFormat
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.DecimalStyle
import java.util.Calendar
import java.util.Locale

/**
 * Throws if either string does not match FORMAT_2; the result is whole minutes and is negative
 * when the end comes before the start, so 10:00:00 to 11:30:00 gives 90.
 */
fun durationCalculation(startDate: String, endDate: String): Long {
    val formatter = DateTimeFormatter.ofPattern(DateFormats.FORMAT_2)
    val start = LocalDateTime.parse(startDate, formatter)
    val end = LocalDateTime.parse(endDate, formatter)
    return Duration.between(start, end).toMinutes()
}

fun durationFormatting(context: Context, duration: Long?): String? {
    // Zero and null both mean there is nothing to show, so callers get null.
    if (duration == 0L || duration == null) return null

    // For example, 150 minutes splits into 2 hours and 30 minutes, and the hour text and minute
    // text are joined with a space.
    val minutes = duration % 60
    val hours = (duration / 60).toInt()

    // Exactly one hour is shown as 60 minutes rather than as an hour.
    if (hours == 1 && minutes == 0L) {
        return context.getString(R.string.duration_minutes, 60)
    }

    val formattedDuration = mutableListOf<String>()

    if (hours > 0) formattedDuration.add(context.getString(R.string.duration_hour, hours))
    if (minutes > 0) formattedDuration.add(context.getString(R.string.duration_minutes, minutes))

    return formattedDuration.joinToString(" ")
}

fun getCurrentDate(format: String): String {
    return LocalDate.now().format(DateTimeFormatter.ofPattern(format))
}


/**
 * The DecimalStyle makes the digits follow the locale's zero digit as well as its month and day
 * names.
 */
fun LocalDate.toFormattedDate(
    format: String,
    locale: Locale,
): String {
    return this.format(
        DateTimeFormatter.ofPattern(format, locale).withDecimalStyle(
            DecimalStyle.of(locale),
        ),
    )
}

/**
 * Reads the epoch millis in the device time zone, so the same instant can give different dates in
 * different zones.
 */
fun Long.toLocaleDate() = Instant.ofEpochMilli(this)
    .atZone(ZoneId.systemDefault())
    .toLocalDate()

fun String.toTimeOfDay(): TimeOfDay {
    val sdf = SimpleDateFormat(DateFormats.FORMAT_2, Locale.getDefault())
    val calendar = Calendar.getInstance()
    calendar.time = sdf.parse(this)!!
    // Sorts by the 24-hour clock: hour 15 is AFTERNOON, 20 is EVENING, and 21 or later is NIGHT.
    return when (calendar.get(Calendar.HOUR_OF_DAY)) {
        in 0..11 -> TimeOfDay.MORNING
        in 12..15 -> TimeOfDay.AFTERNOON
        in 16..20 -> TimeOfDay.EVENING
        else -> TimeOfDay.NIGHT
    }
}

fun addClassToCalender(
    context: Context,
    title: String?,
    startTimeDate: String?,
    endTimeDate: String?,
    locale: Locale,
) {
    // A null date becomes an empty string, which fails to parse; that error, and a missing
    // calendar app, are caught and only logged, so no editor opens.
    try {
        val sdf = SimpleDateFormat(DateFormats.FORMAT_2, locale)

        val startTimeMillis = sdf.parse(startTimeDate ?: "")
        val endTimeMillis = sdf.parse(endTimeDate ?: "")

        val intent = Intent(Intent.ACTION_EDIT)

        intent.type = "vnd.android.cursor.item/event"

        val eventTitle = title
        intent.putExtra(CalendarContract.Events.TITLE, eventTitle)
        intent.putExtra("time", true)
        intent.putExtra("rule", "FREQ=YEARLY")
        startTimeMillis?.let { intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, it.time) }
        endTimeMillis?.let { intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, it.time) }
        context.startActivity(intent)
    } catch (e: Exception) {
        Log.d("DateUtils", "Exception: $e")
    }
}
