/*
 * Supplies fixed sample data to PeakTimeOverlay through one composable lambda stored in a single
 * object, so the same lambda instance is reused whenever it is shown. The lambda builds a
 * PeakHours value from seven hourly Daily entries and seven Weekly entries covering Sunday to
 * Saturday, each tagged with a TrafficLevel. It passes that value to the overlay with a sample
 * provider name and a dismiss callback that does nothing. Nothing is read from outside, so every
 * call renders identical content.
 */
package com.brilatro.providerdetails.presentation.components.classes

import androidx.compose.runtime.Composable

import com.brilatro.providerdetails.domain.entity.Daily
import com.brilatro.providerdetails.domain.entity.PeakHours
import com.brilatro.providerdetails.domain.entity.TrafficLevel
import com.brilatro.providerdetails.domain.entity.Weekly

/**
 * The Daily levels run LOW, HIGH, MODERATE in a repeating cycle, giving three LOW, two HIGH and
 * two MODERATE hours. The Weekly list has four LOW days, one MODERATE day and two HIGH days, so
 * every TrafficLevel appears in both lists. The hour values are plain strings stepping by two from
 * "08 AM" to "20 AM", and every timeLabel holds the same text, so anything drawn from timeLabel
 * reads alike for all seven hours.
 */
internal object `ComposableSingletons$PeakTimeOverlayKt` {

    // Preview content for PeakTimeOverlay with sample traffic data.
    internal val lambda_1: @Composable () -> Unit = {
        PeakTimeOverlay(
            peakHours = PeakHours(
                daily = listOf<Daily>(
                    Daily(
                        predictionLevel = TrafficLevel.LOW,
                        hour = "08 AM",
                        timeLabel = "08 AM"
                    ),
                    Daily(
                        predictionLevel = TrafficLevel.HIGH,
                        hour = "10 AM",
                        timeLabel = "08 AM"
                    ),
                    Daily(
                        predictionLevel = TrafficLevel.MODERATE,
                        hour = "12 AM",
                        timeLabel = "08 AM"
                    ),
                    Daily(
                        predictionLevel = TrafficLevel.LOW,
                        hour = "14 AM",
                        timeLabel = "08 AM"
                    ),
                    Daily(
                        predictionLevel = TrafficLevel.HIGH,
                        hour = "16 AM",
                        timeLabel = "08 AM"
                    ),
                    Daily(
                        predictionLevel = TrafficLevel.MODERATE,
                        hour = "18 AM",
                        timeLabel = "08 AM"
                    ),
                    Daily(
                        predictionLevel = TrafficLevel.LOW,
                        hour = "20 AM",
                        timeLabel = "08 AM"
                    )
                ),
                weekly = listOf<Weekly>(
                    Weekly(
                        predictionLevel = TrafficLevel.LOW,
                        day = "Sunday"
                    ),
                    Weekly(
                        predictionLevel = TrafficLevel.MODERATE,
                        day = "Monday"
                    ),
                    Weekly(
                        predictionLevel = TrafficLevel.HIGH,
                        day = "Tuesday"
                    ),
                    Weekly(
                        predictionLevel = TrafficLevel.LOW,
                        day = "Wednesday"
                    ),
                    Weekly(
                        predictionLevel = TrafficLevel.HIGH,
                        day = "Thursday"
                    ),
                    Weekly(
                        predictionLevel = TrafficLevel.LOW,
                        day = "Friday"
                    ),
                    Weekly(
                        predictionLevel = TrafficLevel.LOW,
                        day = "Saturday"
                    )
                )
            ),
            providerName = "Sample Fitness Club",
            onDismissRequest = {  }
        )
    }
}
