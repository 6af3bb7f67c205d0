/*
 * Checks how notification JSON, parsed by Gson into NotificationsModel, becomes a
 * NotificationEntity through toEntity, and how NotificationCustomData.toRedirectionInfo picks a
 * navigation target and its extra info. Because payloads go through Gson, the JSON keys such as
 * read_at, custom_data and type_id must match the model's serialized names. The tests cover read
 * state, how the target is chosen by type, and the extra info that category and free-trial types
 * carry, including a category string that is not valid JSON.
 */
package com.brilatro.notificationsCenter.data.mapper

import com.brilatro.core.notifications.NavigationRedirectionType
import com.brilatro.core.notifications.RedirectionExtraInfo
import com.brilatro.notificationsCenter.data.models.NotificationCustomData
import com.brilatro.notificationsCenter.data.models.NotificationsModel
import com.brilatro.notificationsCenter.domin.entity.FreeTrialData
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class NotificationMapperTest {

    /**
     * A new Gson is built for each call, so no adapter setup is shared between payloads.
     */
    private fun parse(json: String) = Gson().fromJson(json, NotificationsModel::class.java)

    @Test
    fun payloadMapsToEntityWithReadStateAndTarget() {
        val unread = parse(
            """{"id":5,"title":"Hi","body":"New gym","since":"2 hours ago","read_at":null,
               "custom_data":{"type":"Branch","type_id":"12","url":null,"category":null,"free_trial":null}}"""
        ).toEntity()
        assertEquals(5, unread.id)
        assertEquals("Hi", unread.title)
        assertEquals("New gym", unread.body)
        assertEquals("2 hours ago", unread.time)
        // read_at is null, so isOpened comes out false; the !! fails the test if the mapper leaves
        // it null.
        assertFalse(unread.isOpened!!)
        // "Branch" with a capital letter still maps to BranchDetails, and the lowercase types
        // below also match, so type matching ignores case.
        assertEquals(NavigationRedirectionType.BranchDetails, unread.redirectionInfo?.type)
        assertEquals("12", unread.redirectionInfo?.data)

        // Any non-null read_at marks the notification opened, and an empty custom_data object
        // gives no redirection at all.
        val read = parse("""{"id":6,"read_at":"2026-01-02 10:00:00","custom_data":{}}""").toEntity()
        assertTrue(read.isOpened!!)
        assertNull(read.redirectionInfo)
    }

    @Test
    fun targetPrefersTypeIdThenUrlAndUnknownTypesGoNowhere() {
        val url = NotificationCustomData(type = "URL", url = "https://x.example").toRedirectionInfo()
        assertEquals(NavigationRedirectionType.ExternalUrl, url?.type)
        assertEquals("https://x.example", url?.data)
        // When both typeId and url are set on a non-URL type, the typeId "7" becomes the target
        // data.
        assertEquals("7", NotificationCustomData(type = "provider", typeId = "7", url = "u").toRedirectionInfo()?.data)
        // A target type without a typeId has nothing to open, so no redirection info is produced.
        assertNull(NotificationCustomData(type = "branch").toRedirectionInfo())
        // "package" maps to no target even when it has an id.
        assertNull(NotificationCustomData(type = "package", typeId = "3").toRedirectionInfo())
    }

    @Test
    fun categoryAndFreeTrialCarryExtraInfo() {
        val category = NotificationCustomData(
            type = "category", typeId = "10",
            category = """{"id":"10","ar_name":"ع","en_name":"Gym","image":"img"}"""
        ).toRedirectionInfo()
        // The category string is parsed as JSON, and its string id "10" becomes the Int 10 in the
        // extra info.
        assertEquals(RedirectionExtraInfo(id = 10, nameAr = "ع", nameEn = "Gym", imageUrl = "img"), category?.extraInfo)

        // Broken category JSON still yields a Category target; only extraInfo drops to null, so
        // the parse failure does not escape.
        val badJson = NotificationCustomData(type = "category", typeId = "10", category = "{not json").toRedirectionInfo()
        assertEquals(NavigationRedirectionType.Category, badJson?.type)
        assertNull(badJson?.extraInfo)

        val trial = NotificationCustomData(
            type = "free_trial", typeId = "1", freeTrial = FreeTrialData(duration_in_days = 7, credit_amount = 30.0)
        ).toRedirectionInfo()
        // FreeTrialData's credit amount and day count move into creditsAmount and durationInDays,
        // and the other extra fields keep their defaults.
        assertEquals(RedirectionExtraInfo(creditsAmount = 30.0, durationInDays = 7), trial?.extraInfo)
    }
}
