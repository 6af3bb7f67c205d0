/*
 * Holds no state beyond the injected AccountApi. Every method is a single suspend call, so the
 * methods may run in any order.
 */
package com.brilatro.account.data.datasource

import com.brilatro.account.data.api.AccountApi
import com.brilatro.account.data.model.DeleteReasonOptionModel
import com.brilatro.account.data.model.UserProfile
import com.brilatro.core.data.api.NetworkState
import com.brilatro.core.data.datasource.BaseApiResponse
import com.brilatro.core.data.models.ApiResponse
import okhttp3.ResponseBody

/**
 * Implementation of [AccountDataSource] that wraps Retrofit calls with [safeApiCall]
 * to produce [NetworkState] results.
 */
class AccountDataSourceImpl(
    private val accountApi: AccountApi
) : BaseApiResponse(), AccountDataSource {

    override suspend fun getUserProfile(): NetworkState<ApiResponse<UserProfile>> = safeApiCall {
        accountApi.getProfile()
    }

    override suspend fun logout(): NetworkState<ResponseBody> = safeApiCall {
        accountApi.logout()
    }

    override suspend fun getDeleteReasonOptions(): NetworkState<List<DeleteReasonOptionModel>> = safeApiCall {
        accountApi.deleteAccountReasons()
    }

    /**
     * Builds the body from whichever arguments are non-null. For example, reasonId 3 with a null
     * otherReason sends only delete_reason_id = "3", and two nulls send an empty map.
     */
    override suspend fun deleteAccount(reasonId: Int?, otherReason: String?): NetworkState<ResponseBody> = safeApiCall {
        val hashMap = HashMap<String, String>()
        // The id is sent as text because the body map holds only strings.
        reasonId?.let { hashMap.put("delete_reason_id", it.toString()) }
        otherReason?.let { hashMap.put("other_delete_reason", it) }
        accountApi.deleteAccount(hashMap)
    }
}
