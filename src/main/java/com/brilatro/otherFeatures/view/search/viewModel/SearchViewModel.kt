/*
 * Forwards a search to the repository and passes itself as the callback. The repository later
 * calls branches(), which publishes the result to observers of the branches LiveData.
 */
package com.brilatro.otherFeatures.view.search.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.brilatro.otherFeatures.data.search.SearchRepository
import com.brilatro.otherFeatures.data.search.model.Branch
import com.brilatro.otherFeatures.data.search.model.SearchResponse

import kotlin.Result

class SearchViewModel(
    private val searchRepository: SearchRepository
) : ViewModel(), SearchViewModelCallback {

    var branches: MutableLiveData<Result<MutableLiveData<SearchResponse<Branch>>>> = MutableLiveData()

    fun search(searchWord: String, searchGenderId: Int?, page: String) {
        searchRepository.search(searchWord, searchGenderId, page, this)
    }

    override fun branches(result: Result<MutableLiveData<SearchResponse<Branch>>>) {
        // postValue lets the callback arrive on any thread. Values posted faster than the main
        // thread handles them collapse to the latest one.
        branches.postValue(result)
    }
}
