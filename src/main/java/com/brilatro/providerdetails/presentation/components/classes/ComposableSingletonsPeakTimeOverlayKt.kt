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
 * every TrafficLevel appears in both lists. The fromTime values are plain strings stepping by two from
 * "08 AM" to "20 AM", and every toTime holds the same text, so anything drawn from toTime
 * reads alike for all seven hours.
 */
internal object ComposableSingletonsPeakTimeOverlayKt {

    // Preview content for PeakTimeOverlay with sample traffic data.
    internal val lambda_1: @Composable () -> Unit = {
        PeakTimeOverlay(
            peakHours = PeakHours(
                daily = listOf<Daily>(
                    Daily(
                        trafficLevel = TrafficLevel.LOW,
                        fromTime = "08 AM",
                        toTime = "08 AM"
                    ),
                    Daily(
                        trafficLevel = TrafficLevel.HIGH,
                        fromTime = "10 AM",
                        toTime = "08 AM"
                    ),
                    Daily(
                        trafficLevel = TrafficLevel.MODERATE,
                        fromTime = "12 AM",
                        toTime = "08 AM"
                    ),
                    Daily(
                        trafficLevel = TrafficLevel.LOW,
                        fromTime = "14 AM",
                        toTime = "08 AM"
                    ),
                    Daily(
                        trafficLevel = TrafficLevel.HIGH,
                        fromTime = "16 AM",
                        toTime = "08 AM"
                    ),
                    Daily(
                        trafficLevel = TrafficLevel.MODERATE,
                        fromTime = "18 AM",
                        toTime = "08 AM"
                    ),
                    Daily(
                        trafficLevel = TrafficLevel.LOW,
                        fromTime = "20 AM",
                        toTime = "08 AM"
                    )
                ),
                weekly = listOf<Weekly>(
                    Weekly(
                        trafficLevel = TrafficLevel.LOW,
                        weekday = "Sunday"
                    ),
                    Weekly(
                        trafficLevel = TrafficLevel.MODERATE,
                        weekday = "Monday"
                    ),
                    Weekly(
                        trafficLevel = TrafficLevel.HIGH,
                        weekday = "Tuesday"
                    ),
                    Weekly(
                        trafficLevel = TrafficLevel.LOW,
                        weekday = "Wednesday"
                    ),
                    Weekly(
                        trafficLevel = TrafficLevel.HIGH,
                        weekday = "Thursday"
                    ),
                    Weekly(
                        trafficLevel = TrafficLevel.LOW,
                        weekday = "Friday"
                    ),
                    Weekly(
                        trafficLevel = TrafficLevel.LOW,
                        weekday = "Saturday"
                    )
                )
            ),
            branchName = "Sample Fitness Club",
            onDismiss = {  }
        )
    }
}
