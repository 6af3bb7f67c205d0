/*
 * Serializes toUserPreferencesModel's output with Gson to check which JSON keys an edit produces.
 * Gson omits null fields by default, so only the values that were set appear. settings appears in
 * both cases, and it is empty when appNotify is unset.
 */
package com.brilatro.settings.data.mapper

import com.brilatro.settings.domain.entity.EditProfileEntity
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test

class EditProfileMapperTest {

    private fun json(entity: EditProfileEntity) = Gson().toJson(entity.toUserPreferencesModel())

    @Test
    fun notificationToggleSendsOnlyTheAppNotifySetting() {
        assertEquals("""{"settings":{"app_notify":0}}""", json(EditProfileEntity(appNotify = 0)))
    }

    @Test
    fun cityAndGenderGoToTheirPreferenceKeys() {
        // city is sent as city_id and gender as activity_type_id.
        assertEquals(
            """{"city_id":3,"activity_type_id":2,"first_name":"Ann","national_id":"1","settings":{}}""",
            json(EditProfileEntity(firstName = "Ann", nationalId = "1", city = 3, gender = 2))
        )
    }
}
