/*
 * Checks toPeakHours. Daily and weekly entries keep their order, times and weekday. Their level
 * text maps to TrafficLevel by exact match, and any text that is not an exact match becomes
 * MODERATE.
 */
package com.brilatro.providerdetails.data.mapper

import com.brilatro.providerdetails.data.model.Daily
import com.brilatro.providerdetails.data.model.PeakHoursResponse
import com.brilatro.providerdetails.data.model.Weekly
import com.brilatro.providerdetails.domain.entity.TrafficLevel
import org.junit.Assert.assertEquals
import org.junit.Test

class PeekHoursMapperTest {

    @Test
    fun trafficLevelsAreReadExactlyAndAnythingElseIsModerate() {
        val peakHours = PeakHoursResponse(
            daily = listOf(
                Daily("low", "06:00", "09:00"),
                Daily("high", "17:00", "20:00"),
                Daily("HIGH", "20:00", "22:00"),
            ),
            weekly = listOf(Weekly("moderate", "Sunday"), Weekly("high", "Monday")),
        ).toPeakHours()

        // The third entry's "HIGH" is moderate, because only the lowercase key matches.
        assertEquals(
            listOf(TrafficLevel.LOW, TrafficLevel.HIGH, TrafficLevel.MODERATE),
            peakHours.daily.map { it.trafficLevel },
        )
        // Times pass through unchanged as from and to pairs, in input order.
        assertEquals(listOf("06:00" to "09:00", "17:00" to "20:00", "20:00" to "22:00"),
            peakHours.daily.map { it.fromTime to it.toTime })
        assertEquals(
            listOf(TrafficLevel.MODERATE to "Sunday", TrafficLevel.HIGH to "Monday"),
            peakHours.weekly.map { it.trafficLevel to it.weekday },
        )
    }
}
