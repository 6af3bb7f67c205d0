/*
 * Tests CheckInDataSourceImpl against a hand-written CheckInApi fake. Two tests feed it an HTTP
 * 400 whose JSON body explains why check-in is refused, and expect a NetworkState.ErrorWithBody
 * that carries the parsed body and the message. The third test records the request bodies the data
 * source builds when it generates a check-in code. FakeApi answers with whatever Response it was
 * constructed with, so each test chooses which endpoint responds.
 */
package com.brilatro.checkin.data.datasource

import android.app.Application
import com.brilatro.checkin.data.api.CheckInApi
import com.brilatro.checkin.data.model.CheckInApiResponse
import com.brilatro.checkin.data.model.CheckInOptionsResponse
import com.brilatro.checkin.data.model.CheckInRequestBody
import com.brilatro.checkin.data.model.PendingCheckInsApiResponse
import com.brilatro.core.data.api.NetworkState
import com.brilatro.core.data.models.ApiResponse
import com.brilatro.otherFeatures.data.booking.models.GenerateCheckInCodeModel
import com.brilatro.otherFeatures.data.booking.models.GenerateCodeRequestBody
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CheckInDataSourceImplTest {

    /**
     * A refusal: success is false and the reason sits in data as can_check_in, error key, title,
     * message and image. The tests expect that data object to come back as errorData, with
     * body.data left null.
     */
    private val refusal = """{"success":false,"message":"Not allowed","data":{"can_check_in":false,
        "check_in_error_key":"no_active_plan","check_in_title":"No plan","check_in_message":"Subscribe first",
        "image":"https://img/x.png"}}"""

    /**
     * Generic, so the same 400 can be returned for either endpoint's Response type. Response.error
     * carries only the error body, so the data source must read that body to recover the reason.
     */
    private fun <T> badRequest(): Response<T> =
        Response.error(400, refusal.toResponseBody("application/json".toMediaType()))

    private class FakeApi(
        val pending: Response<PendingCheckInsApiResponse>? = null,
        val confirm: Response<CheckInApiResponse>? = null,
    ) : CheckInApi {
        // Every body passed to generateCheckInCode, in call order.
        val codeBodies = mutableListOf<GenerateCodeRequestBody>()

        override suspend fun generateCheckInCode(branchId: Int, body: GenerateCodeRequestBody): Response<ApiResponse<GenerateCheckInCodeModel>> {
            codeBodies += body
            // The answer is a 404 with an empty object. The code test inspects only codeBodies,
            // not this result.
            return Response.error(404, "{}".toResponseBody("application/json".toMediaType()))
        }

        override suspend fun getCheckInOptions(branchId: Int?, scannedText: String?): Response<ApiResponse<CheckInOptionsResponse>> =
            throw UnsupportedOperationException()

        // Uses a non-null assertion, so a test that reaches this endpoint without supplying
        // pending gets a NullPointerException.
        override suspend fun getPendingCheckIns(branchId: Int?, scannedText: String?) = pending!!

        override suspend fun confirmCheckIn(body: CheckInRequestBody) = confirm!!
    }

    @Test
    fun refusedCheckInKeepsTheServersReason() = runBlocking {
        val state = CheckInDataSourceImpl(FakeApi(confirm = badRequest()))
            .confirmCheckIn(CheckInRequestBody(qrText = "QR-1", bookingItemId = null, bookedClassId = null))

        assertTrue(state is NetworkState.ErrorWithBody)
        val body = (state as NetworkState.ErrorWithBody).data
        assertFalse(body.success)
        // The state's message comes from the top-level message field of the error body, not from
        // check_in_message.
        assertEquals("Not allowed", state.message)
        assertEquals("no_active_plan", body.errorData?.checkInErrorKey)
        assertEquals("Subscribe first", body.errorData?.checkInMessage)
        assertNull(body.data)
    }

    @Test
    fun refusedPendingLookupKeepsTheServersReason() = runBlocking {
        val state = CheckInDataSourceImpl(FakeApi(pending = badRequest()))
            .fetchPendingCheckIns(branchId = null, scannedText = "QR-1")

        assertTrue(state is NetworkState.ErrorWithBody)
        val body = (state as NetworkState.ErrorWithBody).data
        assertEquals("no_active_plan", body.errorData?.checkInErrorKey)
        assertNull(body.data)
    }

    /**
     * Asserts the exact bodies built: with itemId 5 only the first constructor argument is set,
     * and with neither an item nor a class only the third argument is set, to true.
     */
    @Test
    fun codeCoversAllItemsOnlyWithoutAnItemOrClass() = runBlocking {
        val api = FakeApi()
        val dataSource = CheckInDataSourceImpl(api)
        dataSource.generateCheckInCode(branchId = 3, itemId = 5, classId = null)
        dataSource.generateCheckInCode(branchId = 3, itemId = null, classId = null)

        assertEquals(GenerateCodeRequestBody(5, null, null), api.codeBodies[0])
        assertEquals(GenerateCodeRequestBody(null, null, true), api.codeBodies[1])
    }
}
