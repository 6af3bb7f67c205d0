/*
 * Connects ProviderRepository to the UI. The request methods pass this view model to the
 * repository as the ProviderViewModelCallback, and the repository answers through the override
 * methods. Each override posts a Result, or its payload, into a matching MutableLiveData for
 * observers. The callbacks receive Result<Any?>, so each one does an unchecked cast, and the
 * repository must send the type each LiveData declares. The category callbacks forward only
 * successes, branches splits success and failure into two LiveData, and the rest forward the whole
 * Result.
 */
package com.brilatro.otherFeatures.view.providers.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brilatro.home.data.model.BranchResponse
import com.brilatro.otherFeatures.data.home.model.Category
import com.brilatro.otherFeatures.data.provider.ProviderRepository
import com.brilatro.otherFeatures.data.search.model.Branch
import com.brilatro.otherFeatures.model.onepass.ExploreBranches
import com.brilatro.otherFeatures.model.onepass.OnePassPlansResponse
import com.brilatro.otherFeatures.view.providers.CategoriesResponse

class ProviderViewModel(
    private val providerRepository: ProviderRepository
) : ViewModel(), ProviderViewModelCallback {

    /**
     * These are declared var, so assigning a new LiveData here leaves existing observers attached
     * to the old object.
     */
    var categories = MutableLiveData<List<Category>>()
    var activities = MutableLiveData<List<CategoriesResponse>>()
    var branches = MutableLiveData<ArrayList<Branch>>()
    /**
     * Observers here receive failures as well, unlike branches, which only ever gets successful
     * payloads.
     */
    val branchesList = MutableLiveData<Result<List<BranchResponse>>>()
    /**
     * Gets the failure message from the branches callback, and that message can be null.
     */
    var noBranches = MutableLiveData<String>()

    val plans1Pass = MutableLiveData<Result<OnePassPlansResponse>>()
    val mapBranches = MutableLiveData<Result<ExploreBranches>>()


    /**
     * A failed Result is ignored, so categories keeps whatever value it held before.
     */
    override fun activeCategories(result: Result<Any?>) {
        result.onSuccess {
            // The repository delivers its own LiveData; forward its current value
            categories.postValue((it as MutableLiveData<List<Category>>).value)
        }
    }

    override fun activitiesCategories(result: Result<Any?>) {
        result.onSuccess {
            activities.postValue((it as MutableLiveData<List<CategoriesResponse>>).value)
        }
    }

    override fun branches(result: Result<Any?>) {
        result.onSuccess {
            branches.postValue(it as ArrayList<Branch>)
            // Because onSuccess is inline, this return leaves the whole method right after the
            // success value is posted.
            return
        }
        result.onFailure {
            noBranches.postValue(it.message)
        }
    }

    /**
     * The cast only changes the generic type, so a payload of the wrong type fails later, when an
     * observer reads it.
     */
    override fun branchesList(result: Result<Any?>) {
        branchesList.postValue(result as Result<List<BranchResponse>>)
    }

    override fun plans1Pass(result: Result<Any?>) {
        plans1Pass.postValue(result as Result<OnePassPlansResponse>)
    }

    override fun getMapBranches(result: Result<Any?>) {
        mapBranches.postValue(result as Result<ExploreBranches>)
    }

    /**
     * This view model is passed as the callback, and the reply arrives through
     * activitiesCategories.
     */
    fun getActivitiesCategories() =
        providerRepository.getActivitiesCategories(this)

    /**
     * All filters are forwarded unchanged, with this callback placed just before productTypeId,
     * and the answer comes back through branchesList.
     */
    fun getBranchesList(
        genderId: Int?,
        categoryTypeId: Int?,
        categoryId: List<Int>?,
        topRated: Int?,
        popular: Int?,
        minRating: Int?,
        openNow: Int?,
        maxNetworkLevel: Int?,
        branchNetworkId: Int?,
        searchQuery: String?,
        lat: String?,
        lng: String?,
        cityId: Int,
        productTypeId: String?
    ) =
        providerRepository.getBranchesList(
            genderId,
            categoryTypeId,
            categoryId,
            topRated,
            popular,
            minRating,
            openNow,
            maxNetworkLevel,
            branchNetworkId,
            searchQuery,
            lat,
            lng,
            cityId,
            this,
            productTypeId
        )

    /**
     * This overload shares its name with the callback override, and the repository's reply lands
     * in mapBranches through that override.
     */
    fun getMapBranches(
        genderId: Int?,
        categoryTypeId: Int?,
        categoryId: List<Int>?,
        topRated: Int?,
        popular: Int?,
        minRating: Int?,
        openNow: Int?,
        maxNetworkLevel: Int?,
        branchNetworkId: Int?,
        searchQuery: String?,
        lat: String?,
        lng: String?,
        cityId: Int,
        productTypeId: String?
    ) =
        providerRepository.getMapBranches(
            genderId,
            categoryTypeId,
            categoryId,
            topRated,
            popular,
            minRating,
            openNow,
            maxNetworkLevel,
            branchNetworkId,
            searchQuery,
            lat,
            lng,
            cityId,
            this,
            productTypeId
        )
}
