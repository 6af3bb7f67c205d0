/*
 * One search hit: always a branch, optionally paired with a class, a service product, both or
 * neither.
 */
package com.brilatro.search.domain.entity

import com.brilatro.home.domain.entity.BranchData
import com.brilatro.providerdetails.domain.entity.BranchClass
import com.brilatro.providerdetails.domain.entity.BranchServiceProduct

data class SearchResultData(
    val branchData: BranchData,
    val branchClass: BranchClass? = null,
    val product: BranchServiceProduct? = null,
)
