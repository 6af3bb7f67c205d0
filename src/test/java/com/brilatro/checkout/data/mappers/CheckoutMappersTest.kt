/*
 * Tests the checkout mappers in both directions. toCalculation turns a server
 * SubscriptionCalculation into a summary, and toRequestBody turns TopUpsData or SubscriptionData
 * into a request body. The summary part also covers getTotalAmount and getVatAmount, which are
 * expected to switch to the installment prices when isInstallmentPayment is true.
 */
package com.brilatro.checkout.data.mappers

import com.brilatro.checkout.data.model.InstallmentsPrices
import com.brilatro.checkout.data.model.SubscriptionCalculation
import com.brilatro.checkout.data.model.UserWalletCreditsInfo
import com.brilatro.checkout.domain.entity.SubscriptionData
import com.brilatro.checkout.domain.entity.TopUpsData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class CheckoutMappersTest {

    /**
     * Only vatAmount varies between calls. The rest is fixed: a 230.0 total over a 200.0 net
     * amount at 15% VAT.
     */
    private fun calculation(vatAmount: Double?) = SubscriptionCalculation(
        amount = 230.0, discount = null, amountWithoutVat = 200.0, vatPercentage = 15.0,
        vatAmount = vatAmount, finalAmount = 230.0, usedWalletAmount = null, promoCodeId = null,
        promoCode = null, packageId = 7, packageName = "40 credits", validUntil = null,
        creditBonus = "5", validUntilDurationInDays = 30,
        userWalletCreditsInfo = UserWalletCreditsInfo(walletAmount = 12.0, creditsAmount = null),
        paymentGateways = null, installmentsPrices = InstallmentsPrices(240.0, 31.3)
    )

    @Test
    fun missingVatIsDerivedFromTheNetAmountAndTotalsFollowTheInstallmentChoice() {
        val summary = calculation(vatAmount = null).toCalculation()
        // 30.0 equals both 15% of the 200.0 net amount and 230.0 minus 200.0, so this case alone
        // does not show which of the two the mapper computes. The tolerance allows for
        // floating-point error.
        assertEquals(30.0, summary.vatAmount!!, 1e-9)
        assertEquals(12.0, summary.walletAmount, 0.0)
        // A null usedWalletAmount is expected to become 0.0, while walletAmount comes from
        // userWalletCreditsInfo.
        assertEquals(0.0, summary.usedWalletAmount!!, 0.0)
        // creditBonus arrives as the string "5" and is expected as the number 5.0.
        assertEquals(5.0, summary.bonusCredits!!, 0.0)
        assertEquals(7, summary.planId)
        assertEquals(230.0, summary.getTotalAmount(isInstallmentPayment = false), 0.0)
        // With installments, the total and the VAT come from InstallmentsPrices(240.0, 31.3)
        // instead.
        assertEquals(240.0, summary.getTotalAmount(isInstallmentPayment = true), 0.0)
        assertEquals(31.3, summary.getVatAmount(isInstallmentPayment = true)!!, 0.0)
        // A VAT of 18.0 sent by the server is kept even though it differs from the 30.0 that would
        // be derived.
        assertEquals(18.0, calculation(vatAmount = 18.0).toCalculation().vatAmount!!, 0.0)
    }

    @Test
    fun topUpsAreSentAsTopupCreditsAndPlansByPackageId() {
        val topUp = TopUpsData(credits = 25.0, useWallet = true, paymentMethodId = 3).toRequestBody()
        // A top-up is sent with product type "topup", its credits and no package. A plan is sent
        // with its package id and no product type or credits.
        assertEquals("topup", topUp.productType)
        assertEquals(25.0, topUp.credits!!, 0.0)
        assertNull(topUp.packageId)
        // The top-up's paymentMethodId is sent as paymentGatewayId.
        assertEquals(3, topUp.paymentGatewayId)

        val plan = SubscriptionData(planId = 7, promoCode = "X", savedCardId = 9).toRequestBody()
        assertNull(plan.productType)
        assertNull(plan.credits)
        assertEquals(7, plan.packageId)
        assertEquals("X", plan.promoCode)
        assertEquals(9, plan.savedCardId)
    }
}
