/*
 * Declares the Retrofit endpoints for a user's bookings: the active-pass services, a paged list of
 * booked classes, one class's details, and cancelling a class. Three of the calls return a
 * Retrofit Response so the caller can check the status, while getBookedClasses returns the body
 * directly.
 */
package com.brilatro.mybooking.data.api

import com.brilatro.core.data.models.ApiResponse
import com.brilatro.mybooking.data.model.BookedClassDetailsResponse
import com.brilatro.mybooking.data.model.BookedClassesResponse
import com.brilatro.mybooking.data.model.BookedServicesResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface BookingsApi {

    @GET("bookings/active-pass")
    suspend fun getBookedServices(): Response<BookedServicesResponse>

    /**
     * history is sent as an integer flag, and per_page defaults to 10 when the caller omits it.
     */
    @GET("v2/user/booked-classes")
    suspend fun getBookedClasses(
        @Query("history") history: Int,
        @Query("page") page: Int,
        @Query("per_page") limit: Int = 10,
    ): BookedClassesResponse

    @GET("v2/user/booked-classes/{id}")
    suspend fun getBookedClassDetails(
        @Path("id") classId: Int,
    ): Response<ApiResponse<BookedClassDetailsResponse>>

    @POST("v2/user/booked-classes/{id}/cancel")
    suspend fun cancelBookedClass(
        @Path("id") classId: Int,
    ): Response<ApiResponse<Any>>
}
