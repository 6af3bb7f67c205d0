/*
 * Round-trips DurationItem through an Android Parcel under Robolectric and compares the result
 * with equals, so a field written out of order or skipped shows up as a mismatch. The helper
 * writes the item, rewinds the parcel and reads it back. One test uses a duration with two payment
 * phases, the other one with null phases and a null canPause.
 */
package com.brilatro.otherFeatures.booking

import android.app.Application
import android.os.Parcel
import com.brilatro.otherFeatures.model.authResponse.PaymentPhases
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A plan duration is handed between screens as a Parcelable; its nested duration type and payment
 * phases are written inline, so every value must come back in place.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DurationItemParcelTest {

    /**
     * Write, rewind, read: without setDataPosition(0) the read would start after the written data.
     * recycle sits in finally so the parcel is handed back even when reading throws.
     */
    private fun roundTrip(item: DurationItem): DurationItem {
        val parcel = Parcel.obtain()
        try {
            item.writeToParcel(parcel, 0)
            parcel.setDataPosition(0)
            return DurationItem.createFromParcel(parcel)
        } finally {
            parcel.recycle()
        }
    }

    /**
     * Every field is fixed except phases and canPause; old_price, maxPauseTimes and tabbyEnabled
     * are null, so nullable values in the middle of the parcel are covered too.
     */
    private fun duration(phases: ArrayList<PaymentPhases>?, canPause: Int?) = DurationItem(
        id = 7, title = "3 months", duration_type_id = 2, duration = 3, max_entries = 30,
        price = "300", price_with_vat = "345", old_price = null, promo_text = "", promo_text2 = "",
        canPause = canPause, maxPauseDays = 14, maxPauseTimes = null, isRecurring = 1, recommended = 0,
        installmentEnabled = true, tabbyEnabled = null, installmentPhases = "3",
        duration_type = Duration_type(2, "Months"), paymentPhases = phases,
        currency = "SAR", freeTrialAvailable = true, freeTrialDays = 7
    )

    @Test
    fun durationWithInstalmentsComesBackWhole() {
        // Two phases, the second with a null field, so nulls inside the nested list are covered as
        // well.
        val item = duration(
            arrayListOf(
                PaymentPhases(1, 115.0, "2026-01-01", "2026-01-01", 1),
                PaymentPhases(2, 115.0, "2026-02-01", null, 2)
            ),
            canPause = 1
        )
        assertEquals(item, roundTrip(item))
    }

    @Test
    fun durationWithoutPhasesKeepsTheFieldsAfterThem() {
        // With the phase list null, the fields written after it must still line up; currency and
        // freeTrialDays are checked directly as well as through equals.
        val item = duration(null, canPause = null)
        val back = roundTrip(item)
        assertEquals(item, back)
        assertEquals("SAR", back.currency)
        assertEquals(7, back.freeTrialDays)
    }
}
