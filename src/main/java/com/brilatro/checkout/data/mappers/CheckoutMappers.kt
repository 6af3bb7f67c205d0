/*
 * Converts checkout network models into domain entities, and domain checkout choices into the
 * subscription request body. Calculation results become a CalculationSummary: missing VAT and
 * wallet values are filled in, and payment gateways are mapped through toPaymentMethod.
 * Subscription responses become payment redirect info, and card responses become SavedCard and
 * AddCardInfo entities. Each mapper is a standalone extension function with no shared state, so
 * they can be called in any order.
 */
package com.brilatro.checkout.data.mappers

import com.brilatro.checkout.data.model.SubscriptionCalculation
import com.brilatro.checkout.data.model.SubscriptionRequestBody
import com.brilatro.checkout.data.model.SubscriptionResponse
import com.brilatro.checkout.domain.entity.AddCardInfo
import com.brilatro.checkout.domain.entity.CalculationSummary
import com.brilatro.checkout.domain.entity.CardType
import com.brilatro.checkout.domain.entity.CheckoutData
import com.brilatro.checkout.domain.entity.CheckoutPaymentInfo
import com.brilatro.checkout.domain.entity.InstallmentSummary
import com.brilatro.checkout.domain.entity.SavedCard
import com.brilatro.checkout.domain.entity.SubscriptionData
import com.brilatro.checkout.domain.entity.TopUpsData
import com.brilatro.otherFeatures.model.onepass.Card
import com.brilatro.otherFeatures.model.onepass.SaveCardResponse
import com.brilatro.plans.data.mappers.toPaymentMethod
import com.brilatro.plans.data.models.PaymentGatewayModel
import com.brilatro.plans.domain.entity.PaymentMethod

// --- Subscription Mappers ---

fun SubscriptionCalculation.toCalculation(): CalculationSummary {
    // When vatAmount is absent, it is derived from the net amount: amountWithoutVat 200 with
    // vatPercentage 15 gives 200 × 0.15 = 30. Missing wallet figures become 0.0, while other
    // optional fields pass through as null.
    return CalculationSummary(
        price                = this.amount,
        discount             = this.discount,
        totalPriceWithoutVat = this.amountWithoutVat,
        totalPrice           = this.finalAmount,
        vatPercentage        = this.vatPercentage,
        vatAmount            = this.vatAmount ?: (this.amountWithoutVat * (this.vatPercentage / 100)),
        walletAmount         = this.userWalletCreditsInfo?.walletAmount ?: 0.0,
        usedWalletAmount     = this.usedWalletAmount ?: 0.0,
        planName = this.packageName,
        validUntilDate = this.validUntil,
        validDurationInDays = this.validUntilDurationInDays,
        planId               = this.packageId,
        promoCode            = this.promoCode,
        promoCodeId = this.promoCodeId,
        bonusCredits         = this.creditBonus?.toDouble(),
        paymentMethods      = this.paymentGateways?.toEntity(),
        installmentPaymentPrices = this.installmentsPrices?.let { InstallmentSummary(
            it.finalAmount, it.vatAmount ) }
    )
}

/**
 * Maps each gateway with toPaymentMethod, keeping the original order, and an empty list gives an
 * empty list.
 */
fun List<PaymentGatewayModel>.toEntity(): List<PaymentMethod> {
    return this.map{
        it.toPaymentMethod()
    }
}

/**
 * Copies the redirect URL, QR code URL and gateway name unchanged.
 */
fun SubscriptionResponse.toPaymentInfo(): CheckoutPaymentInfo {
    return CheckoutPaymentInfo(
        paymentUrl        = paymentRedirectUrl,
        paymentQR         = qrCodeUrl,
        paymentMethodName = paymentGatewayName
    )
}

/**
 * Arguments are positional, so their order must match the SubscriptionRequestBody constructor.
 */
fun CheckoutData.toRequestBody(): SubscriptionRequestBody {
    // There is no else branch, so this when compiles only while TopUpsData and SubscriptionData
    // cover every CheckoutData. A new subtype needs its own branch here.
    return when (this) {
        is TopUpsData -> SubscriptionRequestBody(
            "topup",
            credits,
            null,
            promoCode,
            useWallet,
            paymentMethodId,
            savedCardId
        )
        is SubscriptionData -> SubscriptionRequestBody(
            null,
            null,
            planId,
            promoCode,
            useWallet,
            paymentMethodId,
            savedCardId
        )
    }
}

// --- Card Mappers ---

// Converts the Data Card Model -> UI Entity
fun Card.toEntity(): SavedCard {
    // The id is kept, and month and year are joined as given, with no padding added.
    return SavedCard(
        id = this.id,

        // Masked number: 12 dots followed by the last 4 digits
        cardNumber = "•".repeat(12) + this.last4Digits,

        // Expiry as month/year
        cardExpireDate = "${this.expiryMonth}/${this.expiryYear}",

        cardExpireStatus = false,

        // Card brand mapped to CardType
        cardType =  CardType.fromValue(this.brand)
    )
}

// Maps a saved-card response to the card id and redirect
fun SaveCardResponse.toEntity(): AddCardInfo {
    // Copies card_id and takes redirect as the iframe URL.
    return AddCardInfo(cardId = this.card_id, iframeUrl = this.redirect)
}
