/*
 * Robolectric checks of LocalStore over a Preferences DataStore file named test, with Gson turning
 * objects into strings: an object is stored as its JSON text, typed keys read back as written, and
 * storing null removes a key.
 */
package com.brilatro.utils.localstore

import android.app.Application
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocalStoreTest {

    data class City(val id: Int, val name: String)

    private val store = LocalStore(
        keyValueSaver = DatastoreSaver(
            PreferenceDataStoreFactory.create(produceFile = {
                ApplicationProvider.getApplicationContext<Application>().preferencesDataStoreFile("test")
            })
        ),
        stringConverter = GsonConverter(Gson()),
    )

    @Test
    fun objectIsStoredAsJsonAndNullRemovesIt() = runBlocking {
        // A key never written reads as null.
        assertNull(store.fetchObject("city", City::class.java).first())
        store.storeObject("city", City(3, "Riyadh"))
        assertEquals(City(3, "Riyadh"), store.fetchObject("city", City::class.java).first())
        // Gson writes the fields in declaration order, id then name.
        assertEquals("""{"id":3,"name":"Riyadh"}""", store.fetchString("city").first())
        // Storing null removes the key, so the fetch gives null rather than a stored empty value.
        store.storeString("city", null)
        assertNull(store.fetchString("city").first())
    }

    @Test
    fun typedKeysKeepTheirValues() = runBlocking {
        store.storeInt("count", 4)
        store.storeBoolean("flag", true)
        assertEquals(4, store.fetchInt("count").first())
        assertEquals(true, store.fetchBoolean("flag").first())
        // Null removes an int key too.
        store.storeInt("count", null)
        assertNull(store.fetchInt("count").first())
    }
}
