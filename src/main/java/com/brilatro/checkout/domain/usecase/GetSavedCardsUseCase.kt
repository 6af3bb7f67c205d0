/*
 * Returns the user's stored payment cards from the repository unchanged, which can supply the
 * savedCardId for CheckoutUseCase.
 */
package com.brilatro.checkout.domain.usecase

import com.brilatro.checkout.domain.entity.SavedCard
import com.brilatro.checkout.domain.repository.CheckoutRepo
import com.brilatro.core.data.api.NetworkState
import javax.inject.Inject

class GetSavedCardsUseCase @Inject constructor(private val repo: CheckoutRepo) {
    suspend operator fun invoke(): NetworkState<List<SavedCard>> {
        return repo.getUserSavedCards()
    }

}
