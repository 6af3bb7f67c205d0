/*
 * Declares the account operations, profile fetch, logout, delete-reason options and account
 * deletion, as suspend calls that each wrap their result in NetworkState.
 */
package com.brilatro.account.domain.repository

import com.brilatro.account.domain.entity.DeleteReason
import com.brilatro.account.domain.entity.User
import com.brilatro.core.data.api.NetworkState
import okhttp3.ResponseBody

interface AccountRepo{
    suspend fun getUserProfile(): NetworkState<User>
    suspend fun logout(): NetworkState<ResponseBody>
    suspend fun getDeleteReasonOptions(): NetworkState<List<DeleteReason>>
    suspend fun deleteAccount(reasonId: Int?, otherReasonMsg: String?): NetworkState<ResponseBody>
}
