/*
 * Declares the Retrofit endpoints for the notification center: one fetches the paged list by page
 * number, the other fetches a single notification by id.
 */
package com.brilatro.notificationsCenter.data.api

import com.brilatro.core.data.models.ApiResponse
import com.brilatro.notificationsCenter.data.models.NotificationsModel
import com.brilatro.otherFeatures.api.PagingResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface NotificationsApi {

    //Get Notifications
    @GET("v2/user/notifications")
    suspend fun getNotifications(
        @Query("page") pageNo: Int): Response<PagingResponse<NotificationsModel>>


    /**
     * The id is substituted into the URL path, and the body comes in ApiResponse rather than the
     * paging envelope.
     */
    @GET("v2/user/notifications/{notification}")
    suspend fun getSingleNotifications(
        @Path("notification") notificationId: Int): Response<ApiResponse<NotificationsModel>>
}
