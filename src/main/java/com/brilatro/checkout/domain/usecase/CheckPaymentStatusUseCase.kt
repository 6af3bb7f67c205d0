/*
 * Looks up a payment's status by its id, for either an order or a card being added, as isAddCard
 * says.
 */
package com.brilatro.checkout.domain.usecase

import com.brilatro.checkout.domain.entity.PaymentStatus
import com.brilatro.checkout.domain.repository.CheckoutRepo
import com.brilatro.core.data.api.NetworkState
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CheckPaymentStatusUseCase @Inject constructor(
    private val repository: CheckoutRepo
) {
    suspend operator fun invoke(
        paymentId: Int,
        isAddCard: Boolean
    ): NetworkState<PaymentStatus> = withContext(Dispatchers.IO) {
        // Runs inside withContext(Dispatchers.IO), so the repository call happens off the caller's
        // thread.
        repository.checkPaymentStatus(paymentId, isAddCard)
    }
}
