/*
 * Wraps the search reply's branches array as a list of SearchBranchModel.
 */
package com.brilatro.search.data.models

import com.google.gson.annotations.SerializedName

data class SearchResultResponse (
    @SerializedName("branches")
    val branches: List<SearchBranchModel>

)
