/*
 * Callback through which the search repository hands its branch search result, success or failure,
 * back to the view model.
 */
package com.brilatro.otherFeatures.view.search.viewModel

import androidx.lifecycle.MutableLiveData

import com.brilatro.otherFeatures.data.search.model.Branch
import com.brilatro.otherFeatures.data.search.model.SearchResponse

interface SearchViewModelCallback {
    fun branches(result: Result<MutableLiveData<SearchResponse<Branch>>>)
}
