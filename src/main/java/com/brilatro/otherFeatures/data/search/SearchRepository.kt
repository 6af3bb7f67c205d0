/*
 * Passes searches to SearchDataSource and registers itself as the data source's callback, so
 * results come back through branches. The single shared instance keeps the data source given when
 * it was first created.
 */
package com.brilatro.otherFeatures.data.search

import androidx.lifecycle.MutableLiveData
import com.brilatro.otherFeatures.data.search.model.Branch
import com.brilatro.otherFeatures.data.search.model.SearchResponse
import com.brilatro.otherFeatures.view.search.viewModel.SearchViewModelCallback

class SearchRepository private constructor(private val searchDataSource: SearchDataSource) : SearchRepositoryCallback {
    private var searchViewModelCallback: SearchViewModelCallback? = null
    private var pendingSearches = 0

    companion object {
        @Volatile private var instance: SearchRepository? = null

        fun getInstance(searchDataSource: SearchDataSource) =
            instance ?: synchronized(this) {
                instance ?: SearchRepository(searchDataSource).also { instance = it }
            }
    }
    fun search(searchWord: String, searchCityId: Int?, page: String, searchViewModelCallback: SearchViewModelCallback) {
        // Replaced on every search, so results from earlier calls still in flight also go to the
        // latest callback.
        this.searchViewModelCallback = searchViewModelCallback
        pendingSearches++
        this.searchDataSource.search(searchWord,searchCityId,page,this)
    }

    override fun branches(result: Any?) {
        // Nothing happens if no callback is set. The callback is dropped once no search is pending.
        @Suppress("UNCHECKED_CAST")
        this.searchViewModelCallback?.branches(result as Result<MutableLiveData<SearchResponse<Branch>>>)
        if (--pendingSearches <= 0) {
            pendingSearches = 0
            this.searchViewModelCallback = null
        }
    }
}
