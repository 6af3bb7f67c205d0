/*
 * Converts a date string from one pattern to another, choosing the locale from a flag or the
 * stored language.
 */
package com.brilatro.utils

import com.brilatro.application.BrilaTroApplication
import com.brilatro.core.data.local.Appsharedpref
import java.text.SimpleDateFormat
import java.util.Locale

fun String.toFormattedDate(
    inputPattern: String,
    outputPattern: String,
    useDefaultLocale: Boolean = true
): String? {
    // With useDefaultLocale false, Locale.US is used. Otherwise, a stored language of 1 selects
    // Arabic and any other value selects English.
    val locale = if (!useDefaultLocale) Locale.US else if (Appsharedpref.getInstance(
            BrilaTroApplication.context
        ).language == 1
    ) Locale("ar") else Locale("en")

    val inputFormat = SimpleDateFormat(inputPattern, locale)
    val outputFormat = SimpleDateFormat(outputPattern, locale)

    // Unparsable input comes back unchanged, while a null parse result gives null.
    return try {
        inputFormat.parse(this)?.let { outputFormat.format(it) }
    } catch (e: Exception) {
        this
    }
}
