/*
 * Issues the home screen's two network requests, one-pass plans and a trending branch list,
 * through a Retrofit service. Each outcome goes to a HomeRepositoryCallback instead of being
 * returned. A single process-wide instance is created lazily by getInstance and holds the service
 * built once from ApiClient. Each method only enqueues its call and returns at once. Later the
 * callback gets Result.success with the parsed body, or Result.failure with the error-body text or
 * the transport exception.
 */
package com.brilatro.otherFeatures.data.home

import com.brilatro.core.data.api.ApiClient
import com.brilatro.home.data.model.BranchResponse
import com.brilatro.otherFeatures.api.ApiInterface
import com.brilatro.otherFeatures.api.PagingResponse
import com.brilatro.otherFeatures.model.onepass.OnePassPlansResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HomeDataSource private constructor() {
    /**
     * Built once, when the singleton is first created, so every request shares this service.
     */
    val apiService: ApiInterface = ApiClient.client.create(ApiInterface::class.java)

    companion object {
        @Volatile
        private var instance: HomeDataSource? = null
        // Double-checked locking: the unlocked read skips the lock once the instance exists. The
        // second check inside the lock stops two racing threads from each creating one, and
        // @Volatile makes the write visible to other threads.
        fun getInstance(): HomeDataSource {
            return instance ?: synchronized(this) {
                instance ?: HomeDataSource().also { instance = it }
            }
        }
    }

    fun get1PassPlans(
        cityId: Int, gender: String,
        productTypeId: String?, countOnly: String?,
        homeRepositoryCallback: HomeRepositoryCallback
    ) {
        apiService.getPlans(
            cityId, null,
            "1",
            productTypeId, gender, countOnly
        )
            .enqueue(object : Callback<OnePassPlansResponse> {
                override fun onResponse(
                    call: Call<OnePassPlansResponse>,
                    response: Response<OnePassPlansResponse>
                ) {
                    // A 2xx reply with an empty body falls through to the failure branch, so a
                    // success result always carries a non-null body.
                    if (response.isSuccessful && response.body() != null) {
                        homeRepositoryCallback.plans1Pass(
                            Result.success(response.body()!!)
                        )
                    } else {
                        // If the reply has no error body, errorText is null and the Throwable has
                        // no message.
                        val errorText = response.errorBody()?.charStream()?.readText()
                        homeRepositoryCallback.plans1Pass(
                            Result.failure(
                                Throwable(errorText)
                            )
                        )
                    }
                }

                override fun onFailure(call: Call<OnePassPlansResponse>, t: Throwable) {
                    homeRepositoryCallback.plans1Pass(Result.failure(t))
                }
            })
    }

    fun getTrendingBranchesList(
        genderId: Int?, categoryTypeId: Int?, categoryId: List<Int>?,
        topRated: Int?, popular:Int?, new:Int?, openNow: Int?,
        maxNetworkLevel: Int?,
        searchQuery: String?,
        lat: String?, lng: String?,
        cityId: Int,
        homeRepositoryCallback: HomeRepositoryCallback, productTypeId: String?
    ) {
        // The first matching flag wins: with topRated = 1 and popular = 1 the order is
        // "top_rated", and with no flag equal to 1 no ordering is sent.
        val orderBy = when {
            topRated == 1 -> "top_rated"
            popular == 1 -> "most_visited"
            new == 1 -> "newest"
            else -> null
        }
        apiService.getBranchesList(
            searchQuery,//query
            orderBy, openNow, genderId, cityId,
            lat?.toDouble(), lng?.toDouble(), categoryId,
            1, 1, 100
        )
            .enqueue(object : Callback<PagingResponse<BranchResponse>> {
                override fun onResponse(
                    call: Call<PagingResponse<BranchResponse>>,
                    response: Response<PagingResponse<BranchResponse>>
                ) {
                    if (response.isSuccessful && response.body() != null) {
                        homeRepositoryCallback.trendingBranches(
                            Result.success(response.body()!!)
                        )
                    } else {
                        val errorText = response.errorBody()?.charStream()?.readText()
                        homeRepositoryCallback.trendingBranches(Result.failure(Throwable(errorText)))
                    }
                }

                override fun onFailure(
                    call: Call<PagingResponse<BranchResponse>>,
                    t: Throwable
                ) {
                    // Network and response-conversion errors arrive here with the original
                    // exception rather than error text.
                    homeRepositoryCallback.trendingBranches(Result.failure(t))
                }
            })
    }
}
