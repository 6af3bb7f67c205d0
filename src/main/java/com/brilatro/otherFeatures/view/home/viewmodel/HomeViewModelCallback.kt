package com.brilatro.otherFeatures.view.home.viewmodel

import com.brilatro.home.data.model.BranchResponse
import com.brilatro.otherFeatures.api.PagingResponse
import com.brilatro.otherFeatures.model.onepass.OnePassPlansResponse

/**
 * Receives repository results with one method per request kind, each carrying success or failure
 * inside a Result.
 */
interface HomeViewModelCallback {
    fun plans1Pass(result: Result<OnePassPlansResponse>)

    fun trendingBranches(result: Result<PagingResponse<BranchResponse>>)
}
