/*
 * Receives the asynchronous outcome of each home request as a Kotlin Result, either success or
 * failure.
 */
package com.brilatro.otherFeatures.data.home

import com.brilatro.home.data.model.BranchResponse
import com.brilatro.otherFeatures.api.PagingResponse
import com.brilatro.otherFeatures.model.onepass.OnePassPlansResponse

interface HomeRepositoryCallback {
    fun plans1Pass(result: Result<OnePassPlansResponse>)
    fun trendingBranches(result: Result<PagingResponse<BranchResponse>>)
}
