/*
 * Implements the account repository by calling the data source and returning its NetworkState,
 * turning raw bodies into domain entities through safeDataMapper where mapping is needed. Fetching
 * the profile also stores the returned user in saved preferences.
 */
package com.brilatro.account.data.repository

import com.brilatro.account.data.datasource.AccountDataSource
import com.brilatro.account.data.mappers.toEntity
import com.brilatro.account.data.mappers.toUser
import com.brilatro.account.domain.entity.DeleteReason
import com.brilatro.account.domain.entity.User
import com.brilatro.account.domain.repository.AccountRepo
import com.brilatro.account.domain.repository.SavedPreferencesRepo
import com.brilatro.core.data.api.NetworkState
import com.brilatro.core.domain.BaseDataMapper
import okhttp3.ResponseBody

internal class AccountRepoImpl(
    private val dataSource: AccountDataSource,
    private val preferences: SavedPreferencesRepo
) :
    BaseDataMapper(), AccountRepo {
    override suspend fun getUserProfile(): NetworkState<User> {
        val response = dataSource.getUserProfile()
        return safeDataMapper(response) {
            // Runs before the mapping, so preferences hold the newly fetched raw user; when data
            // is null nothing is stored and the result is null.
            it.data?.run { preferences.updateLoggedInUser(this) }
            it.data?.toUser()
        }
    }

    /**
     * Logout and account deletion pass the data source result through without mapping.
     */
    override suspend fun logout(): NetworkState<ResponseBody> = dataSource.logout()

    override suspend fun getDeleteReasonOptions(): NetworkState<List<DeleteReason>> {
        val response = dataSource.getDeleteReasonOptions()
        return safeDataMapper(response) {
            // The inner it is each raw option, mapped one by one with toEntity.
            it.map { it.toEntity() }
        }
    }

    override suspend fun deleteAccount(
        reasonId: Int?,
        otherReasonMsg: String?
    ): NetworkState<ResponseBody> =
        dataSource.deleteAccount(reasonId, otherReasonMsg)

}
