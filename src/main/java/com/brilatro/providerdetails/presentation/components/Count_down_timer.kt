/*
 * Counts down to a deadline and fires a callback once it passes. CountdownTimer parses the string
 * and keeps the remaining milliseconds in remembered state. A coroutine then polls
 * calculateRemainingTime about once a second until that value reaches zero.
 */
package com.brilatro.providerdetails.presentation.components

import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.delay

@Composable
fun CountdownTimer(
    validUntil: String,
    onTimerEnd: () -> Unit
) {
    // Parse the validUntil date string in "yyyy-MM-dd HH:mm:ss" format
    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
    // If the string does not match the pattern, parse throws during composition.
    val targetDateTime = LocalDateTime.parse(validUntil, formatter)
    val ksaZoneId = ZoneId.of("Asia/Riyadh")

    // Calculate remaining time in milliseconds
    val remainingTime = remember(validUntil) {
        mutableStateOf(calculateRemainingTime(targetDateTime, ksaZoneId))
    }

    // Launch effect to update the remaining time every second
    LaunchedEffect(validUntil) {
        Log.d("CountdownTimer", "Remaining time: ${remainingTime.value} ms")
        // Start the countdown
        while (remainingTime.value > 0) {
            remainingTime.value = calculateRemainingTime(targetDateTime, ksaZoneId)
            Log.d("CountdownTimer", "Remaining time: ${remainingTime.value} ms")

            delay(1000)
        }

        if (remainingTime.value <= 0) {
            Log.d("CountdownTimer", "Timer ended!")
            onTimerEnd()
        }
    }
}

/**
 * Both times are read as wall-clock values in zoneId. For example, a target of 12:00:10 with now
 * at 12:00:00 gives 10000, and any past target gives 0.
 */
fun calculateRemainingTime(targetDateTime: LocalDateTime, zoneId: ZoneId): Long {
    val now = LocalDateTime.now(zoneId)
    return if (targetDateTime.isAfter(now)) {
        Duration.between(now, targetDateTime).toMillis()
    } else {
        0L
    }
}
