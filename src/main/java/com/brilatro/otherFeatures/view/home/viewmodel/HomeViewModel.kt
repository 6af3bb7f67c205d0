/*
 * Holds LiveData for one-pass plans and trending branches, and serves as its own repository
 * callback. Each request method passes this to HomeRepository. The answer comes back through the
 * HomeViewModelCallback methods, which post it into the matching LiveData for observers. Results
 * are wrapped in Kotlin Result, so success and failure travel through one stream.
 */
package com.brilatro.otherFeatures.view.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brilatro.home.data.model.BranchResponse
import com.brilatro.otherFeatures.api.PagingResponse
import com.brilatro.otherFeatures.data.home.HomeRepository
import com.brilatro.otherFeatures.model.onepass.OnePassPlansResponse

class HomeViewModel(private val homeRepository: HomeRepository) : ViewModel(), HomeViewModelCallback {

    val plans1Pass: MutableLiveData<Result<OnePassPlansResponse>> =
        MutableLiveData<Result<OnePassPlansResponse>>()

    val trendingBranches: MutableLiveData<Result<PagingResponse<BranchResponse>>> =
        MutableLiveData<Result<PagingResponse<BranchResponse>>>()

    override fun plans1Pass(result: Result<OnePassPlansResponse>) {
        // postValue can be called from any thread, and if several posts happen before the main
        // thread runs, observers get only the last one.
        plans1Pass.postValue(result)
    }

    override fun trendingBranches(result: Result<PagingResponse<BranchResponse>>) {
        trendingBranches.postValue(result)
    }

    fun get1PassPlans(cityId: Int, gender: String, productTypeId: String?,countOnly: String? = null) {
        // Returns at once, and the outcome arrives later through plans1Pass.
        homeRepository.get1PassPlans(cityId,gender,productTypeId,countOnly,this)
    }

    fun getTrendingBranchesList(
        genderId: Int?, categoryTypeId: Int?, categoryId: List<Int>?, topRated: Int?,
        popular: Int?, extra: Int?, openNow: Int?, maxNetworkLevel: Int?, searchQuery: String?,
        lat: String?, sort: String?, cityId: Int, productTypeId: String?
    ) {
        // Here the callback argument comes before productTypeId, unlike this method's own
        // parameter order.
        homeRepository.getBranchesList(
            genderId,
            categoryTypeId,
            categoryId,
            topRated,
            popular,
            extra,
            openNow,
            maxNetworkLevel,
            searchQuery,
            lat,
            sort,
            cityId,
            this,
            productTypeId
        )
    }


}
