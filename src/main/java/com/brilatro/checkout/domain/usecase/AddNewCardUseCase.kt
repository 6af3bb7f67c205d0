/*
 * Starts adding a new payment card through the repository, so callers pass nothing and get back
 * AddCardInfo.
 */
package com.brilatro.checkout.domain.usecase

import com.brilatro.checkout.domain.entity.AddCardInfo
import com.brilatro.checkout.domain.repository.CheckoutRepo
import com.brilatro.core.data.api.NetworkState
import com.brilatro.otherFeatures.model.onepass.PaymentChannel
import javax.inject.Inject

class AddNewCardUseCase @Inject constructor(private val repo: CheckoutRepo) {
    suspend operator fun invoke(
    ): NetworkState<AddCardInfo> {
        // Every call sends the same channel, built from null and "default".
        return repo.addNewCard(paymentChannel = PaymentChannel(null, "default"))
    }

}
