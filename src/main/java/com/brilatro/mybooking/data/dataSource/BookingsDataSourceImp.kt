/*
 * Implements the booking data source by forwarding each call to BookingsApi. The services, details
 * and cancel requests pass through the inherited safeApiCall, so they come back as NetworkState
 * values.
 */
package com.brilatro.mybooking.data.dataSource

import com.brilatro.core.data.api.NetworkState
import com.brilatro.core.data.datasource.BaseApiResponse
import com.brilatro.core.data.models.ApiResponse
import com.brilatro.mybooking.data.api.BookingsApi
import com.brilatro.mybooking.data.model.BookedClassDetailsResponse
import com.brilatro.mybooking.data.model.BookedClassesResponse
import com.brilatro.mybooking.data.model.BookedServicesResponse

class BookingsDataSourceImp(
    private val bookingsApi:BookingsApi
):BaseApiResponse(),BookingsDataSource {

    override suspend fun getBookedServices(): NetworkState<BookedServicesResponse> {
        return safeApiCall { bookingsApi.getBookedServices() }
    }

    override suspend fun getBookedClasses(page: Int, history: Boolean): BookedClassesResponse {
        // This call is not wrapped in safeApiCall, so a failure is thrown to the caller. true
        // becomes 1 and false becomes 0, and per_page keeps the API default of 10.
        return bookingsApi.getBookedClasses(if (history) 1 else 0, page)
    }

    override suspend fun getBookedClassDetails(classId: Int): NetworkState<ApiResponse<BookedClassDetailsResponse>> {
        return safeApiCall { bookingsApi.getBookedClassDetails(classId) }
    }

    override suspend fun cancelBookedClass(classId: Int): NetworkState<Any> {
        return safeApiCall { bookingsApi.cancelBookedClass(classId) }
    }
}
