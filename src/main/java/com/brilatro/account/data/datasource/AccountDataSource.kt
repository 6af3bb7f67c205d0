/*
 * Each account operation reaches callers as a NetworkState wrapping the same payload type that the
 * matching AccountApi call returns.
 */
package com.brilatro.account.data.datasource

import com.brilatro.account.data.model.DeleteReasonOptionModel
import com.brilatro.account.data.model.UserProfile
import com.brilatro.core.data.api.NetworkState
import com.brilatro.core.data.models.ApiResponse
import okhttp3.ResponseBody

/**
 * Abstraction over the network operations used by the Account stack.
 */
interface AccountDataSource {
    suspend fun getUserProfile(): NetworkState<ApiResponse<UserProfile>>
    suspend fun logout(): NetworkState<ResponseBody>
    suspend fun getDeleteReasonOptions(): NetworkState<List<DeleteReasonOptionModel>>
    /**
     * Either argument may be null, and the implementation then leaves that field out of the
     * request.
     */
    suspend fun deleteAccount(reasonId: Int?, otherReason: String?): NetworkState<ResponseBody>
}
