/*
 * Attaches DateInputMask to a plain EditText and checks that typed and pasted input is formatted
 * as month, slash and year, and that the listener is called after each edit. The listener counts
 * its calls in checks, which each test reads after its edits.
 */
package com.brilatro.otherFeatures.view.viewUtils

import android.app.Application
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.brilatro.otherFeatures.view.onepass.ui.CardValidationListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DateInputMaskTest {

    /**
     * Starts at zero for each test, because JUnit builds a new instance per test.
     */
    private var checks = 0
    private val listener = object : CardValidationListener {
        override fun call() {
            checks++
        }
    }

    /**
     * DateInputMask is wired through listen() before the field is returned, so every edit passes
     * through it.
     */
    private fun maskedField(): EditText =
        EditText(ApplicationProvider.getApplicationContext<Application>()).also { DateInputMask(it, listener).listen() }

    @Test
    fun typedExpiryIsShownAsMonthSlashYearWithAtMostFourDigits() {
        val field = maskedField()
        "12275".forEach { field.append(it.toString()) }
        // The card dialog reads the month at 0..2 and the year after the slash.
        assertEquals("12/27", field.text.toString())
        // The form is re-checked after every keystroke.
        assertEquals(5, checks)
    }

    @Test
    fun pastedTextKeepsOnlyDigitsAndDeletingTheYearDropsTheSlash() {
        val field = maskedField()
        // The letters and the typed slash are removed, and the slash is put back after the month.
        field.setText("1a2/2b7")
        assertEquals("12/27", field.text.toString())
        // Deleting positions 3 to 5 removes "27" and leaves "12/", which the mask trims to "12".
        field.text.delete(3, 5)
        assertEquals("12", field.text.toString())
    }
}
