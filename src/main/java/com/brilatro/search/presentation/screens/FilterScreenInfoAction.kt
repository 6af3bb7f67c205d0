/*
 * Accepts an optional SearchFilterInfo and discards it without any effect.
 */
package com.brilatro.search.presentation.screens

import com.brilatro.search.domain.entity.SearchFilterInfo

object FilterScreenInfoAction : (SearchFilterInfo?) -> Unit {
    override fun invoke(info: SearchFilterInfo?) {
    }
}
