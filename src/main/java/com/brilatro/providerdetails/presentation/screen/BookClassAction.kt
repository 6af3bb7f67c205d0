/*
 * Sends a chosen class to the booking callback, paired with the Boolean that showCredits returns
 * for the subscription type of the branchDetails captured at construction.
 */
package com.brilatro.providerdetails.presentation.screen

import com.brilatro.account.domain.entity.showCredits
import com.brilatro.providerdetails.domain.entity.BranchClass
import com.brilatro.providerdetails.domain.entity.ProviderBranchDetails

internal class BookClassAction(
    private val onBookClassClicked: (BranchClass, Boolean) -> Unit,
    private val branchDetails: ProviderBranchDetails,
) : (BranchClass) -> Unit {
    override fun invoke(bookClass: BranchClass) {
        onBookClassClicked(bookClass, branchDetails.userSubscriptionType.showCredits())
    }
}
