/*
 * Gym list state: either the singleton Loading, or Success holding a list of branches.
 */
package com.brilatro.home.presentation.uiStates

import com.brilatro.home.data.model.BranchResponse

sealed class GymsUiSate {
    data object Loading : GymsUiSate()

    class Success(val gyms: List<BranchResponse>) : GymsUiSate()
}
