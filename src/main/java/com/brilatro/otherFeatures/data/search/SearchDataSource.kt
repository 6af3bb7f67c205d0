/*
 * Runs branch searches against the remote API and reports each outcome asynchronously to a
 * SearchRepositoryCallback. One shared instance holds the Retrofit service. search enqueues the
 * call, and Retrofit later calls either onResponse or onFailure, which each pass a Kotlin Result
 * to branches once.
 */
package com.brilatro.otherFeatures.data.search

import androidx.lifecycle.MutableLiveData
import com.brilatro.core.data.api.ApiClient
import com.brilatro.otherFeatures.api.ApiInterface
import com.brilatro.otherFeatures.data.search.model.Branch
import com.brilatro.otherFeatures.data.search.model.SearchResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SearchDataSource private constructor() {
    /**
     * Built once per instance, so every search through the shared instance reuses this service.
     */
    private val apiService: ApiInterface = ApiClient.client.create(ApiInterface::class.java)

    fun getApiService(): ApiInterface {
        return apiService
    }

    companion object {
        @Volatile
        private var instance: SearchDataSource? = null

        fun getInstance(): SearchDataSource {
            // Double-checked locking. The second check inside synchronized stops two threads that
            // both read null from building two instances, and @Volatile makes the write visible to
            // the unlocked read.
            return instance ?: synchronized(this) { instance ?: SearchDataSource().also { instance = it } }
        }
    }

    fun search(
        searchWord: String,
        searchCityId: Int?,
        page: String,
        searchRepositoryCallback: SearchRepositoryCallback
    ) {
        val call: Call<SearchResponse<Branch>> =
            apiService.searchBranch(searchWord, searchCityId, page, 1)
        // enqueue returns at once, so search yields nothing itself. The outcome arrives only
        // through the callback.
        call.enqueue(object : Callback<SearchResponse<Branch>> {
            override fun onResponse(
                call: Call<SearchResponse<Branch>>,
                response: Response<SearchResponse<Branch>>
            ) {
                // Success needs status 200 and a parsed body. Any other code, including other 2xx
                // codes, goes to the failure branch.
                if (response.code() == 200 && response.body() != null) {
                    val content: MutableLiveData<SearchResponse<Branch>> =
                        MutableLiveData<SearchResponse<Branch>>()
                    content.value = response.body()
                    searchRepositoryCallback.branches(Result.success(content))
                } else {
                    // The Throwable's message is the error body text, or null when there is none.
                    searchRepositoryCallback.branches(Result.failure<MutableLiveData<SearchResponse<Branch>>>(Throwable(response.errorBody()?.string())))
                }
            }

            override fun onFailure(call: Call<SearchResponse<Branch>>, t: Throwable) {
                searchRepositoryCallback.branches(Result.failure<MutableLiveData<SearchResponse<Branch>>>(t))
            }
        })
    }
}
