/*
 * Calls the apply callback with null, passing no filter info, each time it is invoked.
 */
package com.brilatro.search.presentation.screens

import com.brilatro.search.domain.entity.SearchFilterInfo

class FilterScreenApplyNullAction(
    private val onApplyFilterClicked: (SearchFilterInfo?) -> Unit
) : () -> Unit {
    override fun invoke() {
        onApplyFilterClicked.invoke(null)
    }
}
