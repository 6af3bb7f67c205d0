/*
 * Bridges the checkout data source to the domain repository contract: each method calls one
 * CheckoutDataSource endpoint, passes the resulting NetworkState to the inherited safeDataMapper,
 * and supplies a lambda that turns the response into a domain entity. Request bodies for
 * calculation and checkout are both built from CheckoutData by the toRequestBody mapper. The class
 * holds no state beyond the data source, so its methods can be called in any order.
 */
package com.brilatro.checkout.data.repository

import com.brilatro.checkout.data.datasource.CheckoutDataSource
import com.brilatro.checkout.data.mappers.toCalculation
import com.brilatro.checkout.data.mappers.toEntity
import com.brilatro.checkout.data.mappers.toPaymentInfo
import com.brilatro.checkout.data.mappers.toRequestBody
import com.brilatro.checkout.domain.entity.AddCardInfo
import com.brilatro.checkout.domain.entity.CalculationSummary
import com.brilatro.checkout.domain.entity.CardStatus
import com.brilatro.checkout.domain.entity.CheckoutData
import com.brilatro.checkout.domain.entity.PaymentStatus
import com.brilatro.checkout.domain.entity.SavedCard
import com.brilatro.checkout.domain.entity.SuccessCheckoutStatus
import com.brilatro.checkout.domain.entity.ValidateCodeResult
import com.brilatro.checkout.domain.repository.CheckoutRepo
import com.brilatro.core.data.api.NetworkState
import com.brilatro.core.domain.BaseDataMapper
import com.brilatro.otherFeatures.model.onepass.PaymentChannel

class CheckoutRepoImpl(
    private val dataSource: CheckoutDataSource
) : BaseDataMapper(), CheckoutRepo {
    override suspend fun checkoutCalculations(
        body: CheckoutData,
    ): NetworkState<CalculationSummary> {
        return safeDataMapper(
            dataSource.calculateSubscriptions(body.toRequestBody())
        ) {
            // A response whose data field is null maps to a null summary rather than an empty one.
            it.data?.toCalculation()
        }
    }

    override suspend fun checkout(body: CheckoutData): NetworkState<SuccessCheckoutStatus> {
        return safeDataMapper(
            dataSource.checkoutSubscription(body.toRequestBody())
        ) {
            SuccessCheckoutStatus(
                message = it.message,
                checkoutPaymentInfo = it.data?.toPaymentInfo(),
            )
        }
    }

    override suspend fun getUserSavedCards(): NetworkState<List<SavedCard>> {
        return safeDataMapper(
            dataSource.getUserSavedCards()
        ) { it.map { card -> card.toEntity() } }
    }

    override suspend fun addNewCard(paymentChannel: PaymentChannel): NetworkState<AddCardInfo> {
        return safeDataMapper(
            dataSource.addNewCard(paymentChannel)
        ) { it.toEntity() }
    }

    override suspend fun validatePromoCode(promoCode: String): NetworkState<ValidateCodeResult> {
        // Only the result text is carried over from the promo response, and the amount is always
        // 0.0, unlike addReferralCode, which passes both the owner name and the amount.
        return safeDataMapper(
            dataSource.validatePromoCode(promoCode)
        ) { ValidateCodeResult(it.result, 0.0) }
    }

    override suspend fun addReferralCode(referralCode: String): NetworkState<ValidateCodeResult> {
        return safeDataMapper(
            dataSource.addReferralCode(referralCode)
        ) { ValidateCodeResult(it.codeOwnerName, it.amount) }
    }

    override suspend fun checkPaymentStatus(
        paymentId: Int,
        isAddCard: Boolean
    ): NetworkState<PaymentStatus> {
        // isAddCard picks the endpoint. Card checks read the status from the top-level response
        // and map it with CardStatus.fromValue, which must yield a PaymentStatus subtype for this
        // to type-check. Payment checks read the status from data.paymentTransaction, and a null
        // anywhere along either path yields a null status.
        return if (isAddCard) {
            safeDataMapper(
                dataSource.checkCardStatus(paymentId)
            ) { it?.status?.let { value -> CardStatus.fromValue(value) } }
        } else {
            safeDataMapper(
                dataSource.checkPaymentStatus(paymentId)
            ) { it.data?.paymentTransaction?.status?.let { value -> PaymentStatus.fromValue(value) } }
        }
    }
}
