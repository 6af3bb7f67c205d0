/*
 * Sits between the view model and HomeDataSource. It stores the caller's HomeViewModelCallback and
 * starts the request with itself as the data source's callback. When each Result arrives, it
 * forwards it unchanged. Only one view-model callback is held at a time.
 */
package com.brilatro.otherFeatures.data.home

import com.brilatro.home.data.model.BranchResponse
import com.brilatro.otherFeatures.api.PagingResponse
import com.brilatro.otherFeatures.model.onepass.OnePassPlansResponse
import com.brilatro.otherFeatures.view.home.viewmodel.HomeViewModelCallback

class HomeRepository private constructor(private val homeDataSource: HomeDataSource) :
    HomeRepositoryCallback {
    companion object {
        @Volatile
        private var instance: HomeRepository? = null
        /**
         * After the first call, the stored instance is returned and the data source passed in is
         * ignored.
         */
        fun getInstance(homeDataSource: HomeDataSource) =
            instance ?: synchronized(this) {
                instance ?: HomeRepository(homeDataSource).also { instance = it }
            }
    }

    /**
     * Overwritten by every request, so a result from an earlier request goes to whichever callback
     * registered last; while it is null, results are dropped.
     */
    private var homeViewModelCallback: HomeViewModelCallback? = null

    override fun plans1Pass(result: Result<OnePassPlansResponse>) {
        homeViewModelCallback?.plans1Pass(result)
    }

    override fun trendingBranches(result: Result<PagingResponse<BranchResponse>>) {
        homeViewModelCallback?.trendingBranches(result)
    }

    fun get1PassPlans(
        cityId: Int,
        gender: String, productTypeId: String?, countOnly: String?,
        homeViewModelCallback: HomeViewModelCallback
    ) {
        // Set before the request starts so that the reply, which may arrive at any later time,
        // finds a receiver.
        this.homeViewModelCallback = homeViewModelCallback
        homeDataSource.get1PassPlans(
            cityId, gender, productTypeId,
            countOnly, this
        )
    }

    fun getBranchesList(
        genderId: Int?, categoryTypeId: Int?,
        categoryId: List<Int>?, topRated: Int?, popular: Int?,
        new: Int?, openNow: Int?, maxNetworkLevel: Int?,
        searchQuery: String?, lat: String?, lng: String?,
        cityId: Int,
        homeViewModelCallback: HomeViewModelCallback, productTypeId: String?
    ) {
        this.homeViewModelCallback = homeViewModelCallback
        homeDataSource.getTrendingBranchesList(
            genderId, categoryTypeId, categoryId,
            topRated, popular, new,
            openNow, maxNetworkLevel, searchQuery,
            lat, lng, cityId,
            this, productTypeId
        )
    }

}
