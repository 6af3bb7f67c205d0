/*
 * Tests BrilaTroApplication.setLocale under Robolectric with a plain Application. With no user
 * choice, it stores the device language id in Appsharedpref and returns the same context. A saved
 * user choice sets the locale of the returned context and the default Locale.
 */
package com.brilatro.application

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.brilatro.core.data.local.Appsharedpref
import com.brilatro.core.data.local.Globals
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BrilaTroApplicationTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Captured when the test instance is built, before any test changes the default, so
     * restoreLocale can put it back.
     */
    private val deviceLocale = Locale.getDefault()

    @Before
    fun resetPreferences() {
        // Clears Appsharedpref's static instance by reflection, so each test gets a new one rather
        // than one cached by an earlier test.
        Appsharedpref::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
    }

    @After
    fun restoreLocale() {
        // The tests and setLocale change the JVM-wide default Locale, which would otherwise leak
        // into later tests.
        Locale.setDefault(deviceLocale)
    }

    @Test
    fun withoutAUserChoiceTheDeviceLanguageIsStoredAndTheContextIsKept() {
        Locale.setDefault(Locale("ar"))
        assertSame(context, BrilaTroApplication.setLocale(context))
        assertEquals(Globals.ARABIC_LANGUAGE_ID, Appsharedpref.getInstance(context).language)

        // A device language other than Arabic, here French, stores the English id.
        Locale.setDefault(Locale.FRENCH)
        BrilaTroApplication.setLocale(context)
        assertEquals(Globals.ENGLISH_LANGUAGE_ID, Appsharedpref.getInstance(context).language)
    }

    @Test
    fun theUsersChoiceDecidesTheLocaleOfTheReturnedContext() {
        Appsharedpref.getInstance(context).apply {
            languageByUser = true
            language = Globals.ARABIC_LANGUAGE_ID
        }
        val arabic = BrilaTroApplication.setLocale(context)
        assertEquals("ar", arabic.resources.configuration.locales[0].language)
        assertEquals("ar", Locale.getDefault().language)

        Appsharedpref.getInstance(context).language = Globals.ENGLISH_LANGUAGE_ID
        val english = BrilaTroApplication.setLocale(context)
        assertEquals("en", english.resources.configuration.locales[0].language)
    }
}
