/*
 * Declares the Retrofit endpoints the app calls for branches, cities, products, bookings, cards,
 * profile, referrals and app versions, with paths relative to the Retrofit base URL. Most methods
 * return Call, which sends nothing until the caller runs execute or enqueue. The suspend methods
 * return Response and run inside a coroutine, so the caller must check the HTTP status before
 * reading the body. A nullable query argument that is null is left out of the URL, and a List
 * argument repeats its parameter once per element. Endpoints that return ResponseBody hand back
 * the raw OkHttp body, which the caller must close.
 */
package com.brilatro.otherFeatures.api

import com.brilatro.account.data.model.UserProfile
import com.brilatro.core.data.models.ApiResponse
import com.brilatro.core.notifications.FirebaseRegisterDeviceRequestBody
import com.brilatro.otherFeatures.booking.model.CalcPaymentRequestBody
import com.brilatro.otherFeatures.booking.model.CheckoutRequestBody
import com.brilatro.otherFeatures.booking.model.CreditCard
import com.brilatro.otherFeatures.booking.model.DefaultPaymentGatewayResponse
import com.brilatro.otherFeatures.booking.model.TotalBookingPrice
import com.brilatro.otherFeatures.booking.model.branches.BranchResponse
import com.brilatro.otherFeatures.data.booking.models.PaymentStatus
import com.brilatro.otherFeatures.data.referralprogram.CustomCode
import com.brilatro.otherFeatures.data.search.model.Branch
import com.brilatro.otherFeatures.data.search.model.Product
import com.brilatro.otherFeatures.data.search.model.SearchResponse
import com.brilatro.otherFeatures.data.splashScreen.UpdateVersionsResponse
import com.brilatro.otherFeatures.model.OldUserProfile
import com.brilatro.otherFeatures.model.PersonIcon
import com.brilatro.otherFeatures.model.WalletResponse
import com.brilatro.otherFeatures.model.login.UpdateUserProfileRequestBody
import com.brilatro.otherFeatures.model.onepass.Card
import com.brilatro.otherFeatures.model.onepass.ChatRestoreId
import com.brilatro.otherFeatures.model.onepass.EarnedCredit
import com.brilatro.otherFeatures.model.onepass.ExploreBranches
import com.brilatro.otherFeatures.model.onepass.OnePassPlansResponse
import com.brilatro.otherFeatures.model.onepass.PaymentChannel
import com.brilatro.otherFeatures.model.onepass.PromoCode
import com.brilatro.otherFeatures.model.onepass.PromoResult
import com.brilatro.otherFeatures.model.onepass.SaveCardResponse
import com.brilatro.otherFeatures.model.onepass.Status
import com.brilatro.otherFeatures.model.onepass.WalletStatus
import com.brilatro.otherFeatures.model.payInstallment.PayInstallmentBody
import com.brilatro.otherFeatures.model.payInstallment.PayInstallmentResponse
import com.brilatro.otherFeatures.view.providers.CategoriesResponse
import com.brilatro.preferences.data.model.CityModel
import com.brilatro.preferences.data.model.UserPreferencesModel

import java.util.ArrayList

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiInterface {

    /**
     * Filters go out as bracketed query keys, so categoriesId [3, 7] becomes two
     * filters[categories][] entries. Kotlin fills in the default arguments before Retrofit sees
     * the call, so tags, smart_entry_check and can_access_check are 1 and limit is 5 unless the
     * caller passes other values. Passing null for one of the Int? defaults drops that key from
     * the URL. Results come wrapped in a PagingResponse of the home BranchResponse type, not the
     * booking one used by getBranches.
     */
    @GET("v2/branches")
    fun getBranchesList(
        @Query("q") searchQuery: String? = null,
        @Query("sort_by") sortBy: String? = null,
        @Query("filters[open_now]") openNow: Int? = null,
        @Query("filters[tags][]") genderId: Int? = 1,
        @Query("filters[city_id]") cityId: Int?,
        @Query("location[lat]") lat: Double?,
        @Query("location[lng]") lng: Double?,
        @Query("filters[categories][]") categoriesId: List<Int>? = null,
        @Query("smart_entry_check") smartEntryCheck: Int? = 1,
        @Query("can_access_check") canAccessCheck: Int? = 1,
        @Query("limit") limit: Int = 5,

        ): Call<PagingResponse<com.brilatro.home.data.model.BranchResponse>>

    /**
     * Takes the same query set and defaults as getBranchesList but calls the explore endpoint, and
     * it decodes a single ExploreBranches object instead of a paged list.
     */
    @GET("v2/branches/explore")
    fun fetchExploreBranches(
        @Query("q") searchQuery: String? = null,
        @Query("sort_by") sortBy: String? = null,
        @Query("filters[open_now]") openNow: Int? = null,
        @Query("filters[tags][]") genderId: Int? = 1,
        @Query("filters[city_id]") cityId: Int?,
        @Query("location[lat]") lat: Double?,
        @Query("location[lng]") lng: Double?,
        @Query("filters[categories][]") categoriesId: List<Int>? = null,
        @Query("smart_entry_check") smartEntryCheck: Int? = 1,
        @Query("can_access_check") canAccessCheck: Int? = 1,
        @Query("limit") limit: Int = 5,
    ): Call<ExploreBranches>

    @GET("cards")
    fun getCards(): Call<ArrayList<Card>>

    @POST("bookings")
    fun postCreditBookNow(@Body requestBody: CheckoutRequestBody): Call<CreditCard>

    @GET("wallet/history")
    fun getWalletTransactions(): Call<WalletResponse>

    /**
     * The caller supplies the x-no-lang-prefixes header value on every call, and both Int flags
     * are always sent because they are non-null.
     */
    @GET("cities/all")
    suspend fun getAllCitiesS(
        @Header("x-no-lang-prefixes") noPrefx:String,
        @Query("load-city-boundaries") load_boundaries: Int,
        @Query("only_live") liveCities: Int
    ): Response<ArrayList<CityModel>>

    /**
     * Uses the same endpoint as getCityByLocationS. This form returns a Call for callback or
     * blocking use, while the suspend form suits coroutines.
     */
    @GET("cities/by-location")
    fun getCityByLocation(
        @Query("location[lat]") lat: Double?,
        @Query("location[lng]") lng: Double?,
    ): Call<CityModel>



    @GET("cities/by-location")
    suspend fun getCityByLocationS(
        @Query("location[lat]") lat: Double?,
        @Query("location[lng]") lng: Double?,
    ): Response<CityModel>



    /**
     * Defaults to a page size of 50 and returns the categories inside a PagingResponse, so paging
     * fields such as lastPage come from the same wrapper as the branch list.
     */
    @GET("v2/categories")
    fun getCategories(@Query("limit") limit: Int = 50): Call<PagingResponse<CategoriesResponse>>

    @GET("default-payment-gateway")
    fun defaultPaymentGateway(): Call<DefaultPaymentGatewayResponse>

    @POST("bookings/calculate-price")
    fun postCalculatePaymentForBooking(@Body requestBody: CalcPaymentRequestBody): Call<TotalBookingPrice>

    /**
     * phaseId is substituted into the path, and the body is serialized as the request payload.
     */
    @POST("payment-phases/{phase_id}/pay")
    fun payInstallment(@Path("phase_id") phaseId: Int,@Body requestBody: PayInstallmentBody): Call<PayInstallmentResponse>

    /**
     * Despite its name, this requests the product's slots endpoint for one service provider branch
     * and decodes a list of the booking BranchResponse type.
     */
    @GET("products/{productId}/slots")
    fun getBranches(
        @Path("productId") product_id: String,
        @Query("service_provider_branch_id") branch_id: String,
    ): Call<ArrayList<BranchResponse>>

    /**
     * Every argument is a non-null String, so all seven query keys are always sent, including the
     * coordinates passed as text.
     */
    @GET("products/{productId}")
    fun getProductById(
        @Path("productId") product_id: String,
        @Query("load-package-provider-details") load_package_provider_details: String,
        @Query("load-payment-methods") load_payment_method: String,
        @Query("location[lat]") lat: String,
        @Query("location[lng]") lng: String,
        @Query("city_id") city_id: String,
        @Query("load-durations") duration: String

        ): Call<Product>

    /**
     * A null page leaves the page key out of the URL, while load-pictures is always sent.
     */
    @GET("branches/search")
    fun searchBranch(
        @Query("q") searchQuery: String?,
        @Query("filters[tags][]") gender_id: Int?,
        @Query("page") page: String?,
        @Query("load-pictures") loadPics: Int
    ): Call<SearchResponse<Branch>>

    /**
     * Returns OldUserProfile from the older profile path, while auth returns the newer UserProfile
     * inside ApiResponse.
     */
    @GET("user-profile/me")
    fun profile(

    ): Call<OldUserProfile>

    @GET("v2/user/auth/me")
    fun auth(): Call<ApiResponse<UserProfile>>

    /**
     * countOnly is left out unless it is set, while the other filters are always included.
     */
    @GET("products/list")
    fun getPlans(
        @Query("filters[city_id]") city_id: Int,
        @Query("filters[app_key]") appKey: String?,
        @Query("load-durations") loadDurations: String,
        @Query("filters[product_type_id]") product_type_id: String?,
        @Query("filters[tags][]") tag: String,
        @Query("countonly") countOnly: String? = null

        ): Call<OnePassPlansResponse>

    @PUT("user-profile/preferences")
    fun updateUserProfile(@Body requestBody: UpdateUserProfileRequestBody): Call<OldUserProfile>

    /**
     * Answers with a UserProfile wrapped in ApiResponse, which is read from the Response after its
     * status is checked.
     */
    @POST("v2/user/profile/preferences")
    suspend fun updateUserPreferences(@Body body: UserPreferencesModel): Response<ApiResponse<UserProfile>>


    /**
     * Declared as Call<Any>, so the reply body is decoded without a fixed model.
     */
    @PUT("user-profile/update-icon")
    fun ProfileImage(@Body personIcon: PersonIcon): Call<Any>
    /**
     * Fetches the status of one card by its String id and decodes it as a Card.
     */
    @GET("cards/{card_id}/status")

    fun cardRegistrationStatus(@Path("card_id") card_id: String ): Call<Card>
    @POST("cards")
    fun saveCard(@Body paymentChannel: PaymentChannel): Call<SaveCardResponse>

    @DELETE("cards/{id}")
    fun deleteCard(@Path("id") id:Int): Call<ResponseBody>

    @GET("bookings/{booking_id}/status")
    fun getPaymentStatus(@Path("booking_id") bookingId:Int): Call<PaymentStatus>

    @GET("app-versions/all")
    fun getUpdateVersion( ): Call<ArrayList<UpdateVersionsResponse>>

    @POST("device-tokens/store-v2")
    fun getFirebaseService(@Body  body: FirebaseRegisterDeviceRequestBody): Call<ResponseBody>

    @PUT("user-profile/set-chat-restore-id")
    fun updateChatStoreId(@Body chatRestoreId: ChatRestoreId): Call<ResponseBody>

    /**
     * The page argument is required, so every request names a page.
     */
    @GET("referrals/earnings")
    fun earnedCredit(@Query("page") page:Int): Call<EarnedCredit>

    @POST("promo-codes/check")
    fun applyPromoCode(@Body promoCode: PromoCode): Call<PromoResult>

    @PUT("referrals")
    fun customReferralCode(@Body customCode: CustomCode): Call<Status>

    @POST("referrals/apply")
    fun enterReferralCode(@Body customCode: CustomCode): Call<WalletStatus>

    @POST("user-profile/resend-validation-email")
    fun sendVerificationMail(): Call<ResponseBody>

    @DELETE("bookings/{id}")
    fun deleteCancelBooking(@Path("id") id: Int): Call<ResponseBody>
}
