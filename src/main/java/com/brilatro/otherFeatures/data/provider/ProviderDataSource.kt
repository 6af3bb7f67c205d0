/*
 * Builds provider branch and category requests on the shared Retrofit service and reports each
 * outcome to a ProviderRepositoryListener instead of returning it. Each public method maps its
 * arguments to request values, enqueues the call asynchronously, and later invokes exactly one
 * listener method with Result.success or Result.failure. The two branch methods share the same
 * sort and open-now mapping but differ in endpoint and in what they hand back. A single instance
 * from getInstance holds the one service object that all calls use.
 */
package com.brilatro.otherFeatures.data.provider

import androidx.lifecycle.MutableLiveData
import com.brilatro.core.data.api.ApiClient
import com.brilatro.home.data.model.BranchResponse
import com.brilatro.otherFeatures.api.ApiInterface
import com.brilatro.otherFeatures.api.PagingResponse
import com.brilatro.otherFeatures.model.onepass.ExploreBranches
import com.brilatro.otherFeatures.view.providers.CategoriesResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProviderDataSource private constructor() {

    /**
     * Created once per instance from ApiClient's Retrofit client; since the class is a singleton,
     * every caller of getInstance shares this one proxy.
     */
    val apiService: ApiInterface = ApiClient.client.create(ApiInterface::class.java)

    /**
     * Results arrive on providerRepositoryListener.branchesList, and on success they carry only
     * the page's data field, so other fields of the paging body are not passed on. Of the filter
     * parameters, only those forwarded below reach the request.
     */
    fun getBranchesList(
        genderId: Int?,
        categoryTypeId: Int?,
        categoryId: List<Int?>?,
        topRated: Int?,
        popular: Int?,
        newest: Int?,
        openNow: Int?,
        maxNetworkLevel: Int?,
        branchNetworkId: Int?,
        searchQuery: String?,
        lat: String?,
        lng: String?,
        cityId: Int,
        providerRepositoryListener: ProviderRepositoryListener,
        productTypeId: String?
    ) {
        var response: Call<PagingResponse<BranchResponse>>? = null
        var sort: String? = null
        // Only one sort order is sent; top rated wins over most visited, which wins over newest
        if (topRated != null && topRated == 1) {
            // Example: topRated = 1 with popular = 1 gives top_rated; topRated = 0 with popular =
            // 1 gives most_visited; all three null leaves sort null.
            sort = "top_rated"
        } else if (popular != null && popular == 1) {
            sort = "most_visited"
        } else if (newest != null && newest == 1) {
            sort = "newest"
        }

        if (apiService != null) {
            // Only the value 1 is forwarded; 0 or any other number becomes null, so false and
            // absent look the same to the request.
            val isOpenNowInt = if (openNow != null && openNow == 1) openNow else null
            val isLatDouble = lat?.toDouble()
            val isLngDouble = lng?.toDouble()

            response = apiService?.getBranchesList(
                searchQuery = searchQuery,
                sortBy = sort,
                openNow = isOpenNowInt,
                smartEntryCheck = 1,
                canAccessCheck = 1,
                limit = 100,
                genderId = genderId,
                cityId = cityId,
                lat = isLatDouble,
                lng = isLngDouble,
                categoriesId = categoryId?.filterNotNull()
            )


        }

        response?.enqueue(object : Callback<PagingResponse<BranchResponse>> {
            override fun onResponse(
                call: Call<PagingResponse<BranchResponse>>,
                response: Response<PagingResponse<BranchResponse>>
            ) {
                // Success needs both a 2xx status and a non-null body; a 2xx with no body falls to
                // the else branch, where errorBody is null and the Throwable gets a null message.
                if (response.isSuccessful && response.body() != null) {
                    providerRepositoryListener.branchesList(Result.success(response.body()!!.data))
                } else {
                    val error = response.errorBody()
                    val errorMsg = error?.charStream()?.readText()
                    val throwable = Throwable(errorMsg)
                    providerRepositoryListener.branchesList(Result.failure(throwable))
                }
            }

            // Network errors and response conversion failures arrive here and are passed on
            // unchanged.
            override fun onFailure(call: Call<PagingResponse<BranchResponse>>, throwable: Throwable) {
                providerRepositoryListener.branchesList(Result.failure(throwable))
            }
        })
    }


    /**
     * Uses the same sort and open-now mapping as getBranchesList, but calls fetchExploreBranches
     * and reports to mapBranches.
     */
    fun getMapBranches(
        genderId: Int?,
        categoryTypeId: Int?,
        categoryId: List<Int?>?,
        topRated: Int?,
        popular: Int?,
        newest: Int?,
        openNow: Int?,
        maxNetworkLevel: Int?,
        branchNetworkId: Int?,
        searchQuery: String?,
        lat: String?,
        lng: String?,
        cityId: Int,
        providerRepositoryListener: ProviderRepositoryListener,
        productTypeId: String?
    ) {
        var response: Call<ExploreBranches>? = null

        var sort: String? = null

        // Only one sort order is sent; top rated wins over most visited, which wins over newest
        if (topRated != null && topRated == 1) {
            sort = "top_rated"
        } else if (popular != null && popular == 1) {
            sort = "most_visited"
        } else if (newest != null && newest == 1) {
            sort = "newest"
        }

        if (apiService != null) {
            val isOpenNowInt = if (openNow != null && openNow == 1) openNow else null
            val isLatDouble = lat?.toDouble()
            val  isLngDouble = lng?.toDouble()
            response = apiService?.fetchExploreBranches(
                searchQuery = searchQuery,
                sortBy = sort,
                openNow = isOpenNowInt,
                smartEntryCheck = 1,
                canAccessCheck = 1,
                limit = 100,
                genderId = genderId,
                cityId = cityId,
                lat = isLatDouble,
                lng = isLngDouble,
                categoriesId = categoryId?.filterNotNull()
            )
        }

        response?.enqueue(object : Callback<ExploreBranches> {
            override fun onResponse(call: Call<ExploreBranches>, response: Response<ExploreBranches>) {
                if (response.isSuccessful && response.body() != null) {
                    // The whole body is sent, so the listener receives an ExploreBranches object
                    // rather than an extracted list.
                    providerRepositoryListener.mapBranches(Result.success(response.body()!!))
                } else {
                    val error = response.errorBody()
                    val errorMsg = error?.charStream()?.readText()
                    val throwable = Throwable(errorMsg)
                    providerRepositoryListener.mapBranches(Result.failure(throwable))
                }
            }

            override fun onFailure(call: Call<ExploreBranches>, throwable: Throwable) {
                providerRepositoryListener.mapBranches(Result.failure(throwable))
            }
        })
    }

    /**
     * Takes no filters and always requests with the fixed argument 50, reporting to
     * activitiesCategories.
     */
    fun getActivitiesCategories(providerRepositoryListener: ProviderRepositoryListener) {
        val response = apiService.getCategories(50)
        response.enqueue(object : Callback<PagingResponse<CategoriesResponse>> {
            override fun onResponse(
                call: Call<PagingResponse<CategoriesResponse>>,
                response: Response<PagingResponse<CategoriesResponse>>
            ) {
                // Only status 200 counts as success here, so other 2xx codes such as 204 take the
                // failure branch.
                if (response.code() == 200 && response.body() != null) {
                    // The data list is wrapped in a new MutableLiveData, so the listener receives
                    // the LiveData and not the list; setting value needs the main thread, where
                    // Retrofit on Android delivers enqueue callbacks by default.
                    val result: MutableLiveData<Any> = MutableLiveData()
                    result.value = response.body()!!.data
                    providerRepositoryListener.activitiesCategories(
                        Result.success(
                            result
                        )
                    )
                } else {
                    val exception =
                        Throwable(response.errorBody()?.string())
                    providerRepositoryListener.activitiesCategories(
                        Result.failure(
                            exception
                        )
                    )
                }
            }

            override fun onFailure(
                call: Call<PagingResponse<CategoriesResponse>>,
                throwable: Throwable
            ) {
                providerRepositoryListener.activitiesCategories(Result.failure(throwable))
            }
        })
    }

    companion object {
        @Volatile
        private var instance: ProviderDataSource? = null
        fun getInstance(): ProviderDataSource {
            // Double-checked locking: the volatile read skips the lock once the instance exists,
            // and the second check inside synchronized keeps two threads from each creating one.
            return instance ?: synchronized(this) {
                instance ?: ProviderDataSource().also { instance = it }
            }
        }
    }
}
