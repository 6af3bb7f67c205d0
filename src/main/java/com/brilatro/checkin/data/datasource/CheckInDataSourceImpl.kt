/*
 * Wraps each CheckInApi call in safeApiCall, inherited from BaseApiResponse, so that every method
 * returns a NetworkState instead of the raw response. Pending check-ins and check-in confirmation
 * also pass a parsing lambda that rebuilds their response types from raw JSON text.
 * Check-in options and code generation use safeApiCall without a parser.
 */
package com.brilatro.checkin.data.datasource

import com.brilatro.checkin.data.api.CheckInApi
import com.brilatro.checkin.data.model.CheckInApiResponse
import com.brilatro.checkin.data.model.CheckInErrorData
import com.brilatro.checkin.data.model.CheckInOptionsResponse
import com.brilatro.checkin.data.model.CheckInRequestBody
import com.brilatro.checkin.data.model.PendingCheckInsApiResponse
import com.brilatro.core.data.Utils
import com.brilatro.core.data.api.NetworkState
import com.brilatro.core.data.datasource.BaseApiResponse
import com.brilatro.core.data.models.ApiResponse
import com.brilatro.otherFeatures.data.booking.models.GenerateCheckInCodeModel
import com.brilatro.otherFeatures.data.booking.models.GenerateCodeRequestBody
import org.json.JSONObject

class CheckInDataSourceImpl(
    private val api: CheckInApi
) : BaseApiResponse(), CheckInDataSource {

    override suspend fun fetchPendingCheckIns(
        branchId: Int?,
        scannedText: String?
    ): NetworkState<PendingCheckInsApiResponse>{

        // The parser reads the "message", "success" and "data" keys, and org.json's getString,
        // getBoolean and get throw JSONException if any key is missing. "data" is turned back into
        // JSON text with toString so that Utils.convertJsonToObject can decode it as
        // CheckInErrorData.
        return safeApiCall(parsing = { value ->
            val responseObject = JSONObject(value);

            val responseMessage = responseObject.getString("message");
            val success = responseObject.getBoolean("success");
            val data = Utils.convertJsonToObject<CheckInErrorData>(responseObject.get("data").toString())

            return@safeApiCall PendingCheckInsApiResponse(success = success, message = responseMessage, errorData = data)
        }) {
            // This trailing lambda is the request block that safeApiCall runs.
            api.getPendingCheckIns(branchId, scannedText)
        }
    }

    override suspend fun fetchCheckInOptions(
        branchId: Int?,
        scannedText: String?
    ): NetworkState<ApiResponse<CheckInOptionsResponse>> {
        return safeApiCall {
            api.getCheckInOptions(branchId, scannedText)
        }
    }

    override suspend fun confirmCheckIn(body: CheckInRequestBody): NetworkState<CheckInApiResponse> {
        // This parser has the same shape as the one in fetchPendingCheckIns, but it builds a
        // CheckInApiResponse instead.
        return safeApiCall(parsing = { value ->
            val responseObject = JSONObject(value);

            val responseMessage = responseObject.getString("message");
            val success = responseObject.getBoolean("success");
            val data = Utils.convertJsonToObject<CheckInErrorData>(responseObject.get("data").toString())

            return@safeApiCall CheckInApiResponse(success = success, message = responseMessage, errorData = data)
        }) {
            api.confirmCheckIn(body)
        }
    }

    /**
     * The third request field is true only when both ids are null. For example, itemId = 5 and
     * classId = null gives the body (5, null, null).
     */
    override suspend fun generateCheckInCode(branchId: Int, itemId: Int?, classId: Int?): NetworkState<ApiResponse<GenerateCheckInCodeModel>> {
        return safeApiCall {
            // With neither an item nor a class given, the code is requested for all items
            val body = GenerateCodeRequestBody(
                itemId,
                classId,
                if(itemId == null && classId == null) true else null
            )
            api.generateCheckInCode(branchId, body)
        }
    }
}
