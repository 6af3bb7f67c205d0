/*
 * Implements the authentication repository by forwarding each call to the data source. Except for
 * OTP sending, each result passes through the inherited safeDataMapper with a lambda that reshapes
 * the payload. Successful registration and OTP verification also write the returned user into
 * saved preferences, as a side effect inside the mapper.
 */
package com.brilatro.authentication.data.repository

import com.brilatro.account.data.mappers.toUser
import com.brilatro.account.domain.entity.User
import com.brilatro.account.domain.repository.SavedPreferencesRepo
import com.brilatro.authentication.data.dataSource.AuthDataSource
import com.brilatro.authentication.data.model.RegistrationModel
import com.brilatro.authentication.data.model.SendOtpRequestBody
import com.brilatro.authentication.data.model.SendOtpResponse
import com.brilatro.authentication.data.model.VerifyOtpRequestBody
import com.brilatro.authentication.domain.AuthRepo
import com.brilatro.core.data.api.NetworkState
import com.brilatro.core.data.models.ApiResponse
import com.brilatro.core.domain.BaseDataMapper
import com.brilatro.otherFeatures.model.OldUserProfile

class AuthRepoImp(private val authDataSource: AuthDataSource,private val preferences:SavedPreferencesRepo) : BaseDataMapper(), AuthRepo {
    /**
     * The mapper returns the profile unchanged; also only adds the updateLoggedInUser call.
     */
    override suspend fun registerUser(registrationModel: RegistrationModel): NetworkState<OldUserProfile> {
       return  safeDataMapper(authDataSource.registerUser(registrationModel), { data -> data.also(preferences::updateLoggedInUser)  }
        )
    }

    /**
     * Returned as received, with no mapping or preference writes.
     */
    override suspend fun sendOtp(requestBody: SendOtpRequestBody): NetworkState<ApiResponse<SendOtpResponse>> {
        return authDataSource.sendOtp(requestBody)
    }

    /**
     * If the response carries no data, the mapper yields null and nothing is saved.
     */
    override suspend fun verifyOtp(requestBody: VerifyOtpRequestBody): NetworkState<User> {
        return  safeDataMapper(authDataSource.verifyOtp(requestBody), mapper = {
            it.data?.also(preferences::saveLoggedInUser)?.toUser()
        })
    }

    override suspend fun validateEmail(email:String): NetworkState<Boolean> {
        return  safeDataMapper(authDataSource.validateEmail(email), mapper = {
            it.isValid
        })
    }
}
