/*
 * Sits between a ProviderViewModelCallback and ProviderDataSource: each request method stores the
 * caller's callback, then forwards its arguments to the data source with itself as the listener.
 * When the data source answers, the matching listener method relays the Result unchanged to
 * whichever callback was stored last. One shared instance comes from getInstance.
 */
package com.brilatro.otherFeatures.data.provider

import com.brilatro.otherFeatures.view.providers.viewmodel.ProviderViewModelCallback

class ProviderRepository private constructor(private val providerDataSource: ProviderDataSource) :
    ProviderRepositoryListener {

    /**
     * One slot shared by all requests: a later call replaces it, so a response to an earlier
     * request still in flight goes to the newer callback. While it is null, results are dropped by
     * the safe calls below.
     */
    private var providerViewModelCallback: ProviderViewModelCallback? = null

    fun getActivitiesCategories(providerViewModelCallback: ProviderViewModelCallback) {
        // Set before the request starts, because the response path reads this field.
        this.providerViewModelCallback = providerViewModelCallback
        providerDataSource.getActivitiesCategories(this)
    }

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
        providerViewModelCallback: ProviderViewModelCallback,
        productTypeId: String?
    ) {
        this.providerViewModelCallback = providerViewModelCallback
        providerDataSource.getBranchesList(
            genderId,
            categoryTypeId,
            categoryId,
            topRated,
            popular,
            newest,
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
        providerViewModelCallback: ProviderViewModelCallback,
        productTypeId: String?
    ) {
        this.providerViewModelCallback = providerViewModelCallback
        providerDataSource.getMapBranches(
            genderId,
            categoryTypeId,
            categoryId,
            topRated,
            popular,
            newest,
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

    override fun activitiesCategories(result: Result<Any?>) {
        providerViewModelCallback?.activitiesCategories(result)
    }

    override fun branchesList(result: Result<Any?>) {
        providerViewModelCallback?.branchesList(result)
    }

    /**
     * The listener's mapBranches is relayed to the callback's getMapBranches.
     */
    override fun mapBranches(result: Result<Any?>) {
        providerViewModelCallback?.getMapBranches(result)
    }

    /**
     * branches, activeCategories and plans1Pass are only relayed; none of the request methods here
     * start them.
     */
    override fun branches(result: Result<Any?>) {
        providerViewModelCallback?.branches(result)
    }

    override fun activeCategories(result: Result<Any?>) {
        providerViewModelCallback?.activeCategories(result)
    }

    override fun plans1Pass(result: Result<Any?>) {
        providerViewModelCallback?.plans1Pass(result)
    }

    companion object {
        @Volatile
        private var instance: ProviderRepository? = null
        /**
         * The providerDataSource argument is used only on first creation; later calls return the
         * existing instance and ignore it.
         */
        fun getInstance(providerDataSource: ProviderDataSource): ProviderRepository {
            return instance ?: synchronized(this) {
                instance ?: ProviderRepository(providerDataSource).also { instance = it }
            }
        }
    }
}
