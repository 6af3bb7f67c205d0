/*
 * Turns a Retrofit call into a NetworkState by running the call and then choosing a state from the
 * HTTP status and the body. The branch order matters. A successful response with a body is checked
 * first, then 400 with a parser, then 449, 409, 404 and 422, and anything else comes last. A 400
 * without a parser therefore lands in the final branch. Any exception other than cancellation thrown
 * by the call or by parsing becomes an error state instead of propagating.
 */
package com.brilatro.core.data.datasource

import com.brilatro.authentication.data.model.LoginErrors
import com.brilatro.core.data.Utils
import com.brilatro.core.data.api.NetworkState
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import org.json.JSONException
import retrofit2.Response
import kotlin.coroutines.cancellation.CancellationException

abstract class BaseApiResponse {
    /**
     * parsing turns a raw 400 error body into T. When it is null, 400 responses go through
     * parseErrorResponse like other unmatched codes.
     */
    suspend fun <T> safeApiCall(parsing:((String)->T)? = null, apiCall: suspend () -> Response<T>): NetworkState<T> {
        try {
            val response = apiCall()
            return if (response.isSuccessful && response.body() != null) {
                try {
                    NetworkState.Success(response.body()!!)
                } catch (ex: IllegalStateException) {
                    NetworkState.Error(ex.message)
                }
            }
            else if(response.code()  == 400 && response.errorBody() != null && parsing != null) {
                // The error body stream is read once into text. The same string then feeds both
                // the caller's parser and Utils.getErrorMsg, so the parsed object and the message
                // come from identical input.
                val errBody = response.errorBody()?.charStream()?.readText() ?: ""
                val parsed = parsing.invoke(errBody)
                val errMsg = Utils.getErrorMsg(errBody)
                NetworkState.ErrorWithBody(parsed, errMsg)
            }
            else if (response.code() == 449 && response.errorBody() != null){
                // A 449 response keeps the raw error body text, unparsed, inside RetryWith.
                NetworkState.HttpErrors.RetryWith(response.errorBody()!!.string())
            }
           else if(response.code() == 409 && response.errorBody() != null) {
                val responseType = object : TypeToken<LoginErrors>() {}.type
                // A 409 body is decoded as LoginErrors, and only its message is carried into the
                // error state.
                val response = Gson().fromJson<LoginErrors>(response.errorBody()?.charStream()?.readText(), responseType)
                error(response.message)
            }
            else if (response.code() == 404) {
                val error = response.errorBody()?.charStream()?.readText()
                NetworkState.HttpErrors.ResourceNotFound(error)
            }
            else if (response.code() == 422){
                val error = response.errorBody()?.charStream()?.readText()
                parseErrorResponse(error)
            }
            else {
                val error = response.errorBody()?.charStream()?.readText()
                parseErrorResponse(error)
            }
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Exception) {
            // This also catches failures from the parser, Gson and the delegated Utils calls. When
            // an exception has no message, its toString is used instead.
            return error(ex.message ?: ex.toString())
        }
    }

    @Throws(JSONException::class)
    private fun <T> parseErrorResponse(errorResponse: String?): NetworkState<T> {
        return Utils.parseErrorResponse(errorResponse)
    }

    private fun <T> error(errorMessage: String?): NetworkState<T> {
        return Utils.error(errorMessage)
    }


}
