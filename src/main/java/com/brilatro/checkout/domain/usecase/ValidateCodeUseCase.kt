/*
 * Sends a promo or referral code to the repository method that its ValidateCodeType selects, and
 * returns the ValidateCodeResult as given.
 */
package com.brilatro.checkout.domain.usecase

import com.brilatro.checkout.domain.entity.ValidateCodeResult
import com.brilatro.checkout.domain.repository.CheckoutRepo
import com.brilatro.checkout.presentation.uiState.ValidateCodeType
import com.brilatro.core.data.api.NetworkState
import javax.inject.Inject

class ValidateCodeUseCase @Inject constructor(private val repo: CheckoutRepo) {
    suspend operator fun invoke(
        code: String,
        validateCodeType: ValidateCodeType
    ): NetworkState<ValidateCodeResult> {

        // This when has no else branch, so it must cover every ValidateCodeType, and a new type
        // needs its own branch here before the code compiles.
        return when (validateCodeType) {
            ValidateCodeType.PromoCode -> repo.validatePromoCode(code)
            ValidateCodeType.ReferralCode -> repo.addReferralCode(code)
        }

    }
}
