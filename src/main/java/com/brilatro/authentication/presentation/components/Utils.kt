/*
 * Validation helpers for email, age and name input.
 */
package com.brilatro.authentication.presentation.components

import android.util.Patterns

import java.time.LocalDate
import java.time.Period

internal fun String.isEmailValid(): Boolean {
    val regex = Patterns.EMAIL_ADDRESS
    // Well-formed addresses containing "@example", in any letter case, are still rejected.
    return regex.matcher(this).matches() && !this.contains("@example", true)
}

internal fun LocalDate.isEligibleAge(): Boolean {
    val currentDate = LocalDate.now()
    // Period counts whole years, so a birthday tomorrow still gives 17.
    val age = Period.between(this, currentDate).years
    return age >= 18
}

internal fun String.letters(): String = filter {
    // Also keeps spaces and characters in the Arabic Unicode block.
    Character.isLetter(it) || it.toString().matches(Regex("[\\u0600-\\u06FF ]"))
}
