/*
 * Checks that toCreditPlan turns a PlanModel into the credit-plan entity. Given fields are copied,
 * and absent optional values take defaults. A subscription record becomes the current-plan info,
 * whose active flag depends on the exact status text. Payment gateways become payment methods.
 * Every test builds its input through the plan helper, varying only status, gateways and name
 * colour.
 */
package com.brilatro.plans.data.mappers

import com.brilatro.plans.data.models.PaymentGatewayModel
import com.brilatro.plans.data.models.PlanModel
import com.brilatro.plans.data.models.SubscribedPlanModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class PlanMapperTest {

    /**
     * Every other field is fixed here. A non-null status both sets isCurrentSubscription and
     * attaches a subscription with that status, so leaving status null means no current
     * subscription.
     */
    private fun plan(
        status: String? = null,
        gateways: List<PaymentGatewayModel>? = null,
        nameColor: String? = null,
    ) = PlanModel(
        id = 7, name = "40 credits", imageUrl = null, creditsAmount = 40.0,
        rolloverPercentage = 50.0, bonusCredits = null, durationInDays = 30, price = 300.0,
        oldPrice = null, isSuggested = null, isCurrentSubscription = status != null,
        currentSubscription = status?.let { SubscribedPlanModel(3, it, "2025-02-20", "2025-02-23", true) },
        availablePaymentMethods = gateways, expectedVisitsCount = 12, topProviders = null,
        nameColor = nameColor, bgColor = null, visitsNumTxtColor = null, visitsNumBgColor = null
    )

    @Test
    fun planFieldsLandOnTheEntityWithDefaultsForMissingValues() {
        // Only nameColor is given. bgColor null yields the default container colour asserted
        // below, bonusCredits null becomes 0.0, and isSuggested null becomes false.
        val entity = plan(nameColor = "#111111").toCreditPlan()
        assertEquals("40 credits", entity.title)
        assertEquals(40.0, entity.credits, 0.0)
        assertEquals(0.0, entity.bonusCredits, 0.0)
        assertFalse(entity.isSuggested)
        // visitsNumPerMonth is filled from expectedVisitsCount, which the helper sets to 12.
        assertEquals(12, entity.visitsNumPerMonth)
        assertEquals("#111111", entity.colors.titleTxtHex)
        assertEquals("#f8f9fb", entity.colors.containerBgHex)
        assertNull(entity.availablePaymentMethods)
        assertNull(entity.currentSubscribedPlanInfo)
    }

    @Test
    fun currentSubscriptionIsActiveOnlyForLowercaseActiveStatus() {
        val active = plan(status = "active").toCreditPlan()
        assertTrue(active.isCurrentSubscribedPlan)
        assertTrue(active.currentSubscribedPlanInfo!!.isActive)
        // The info's name is the plan's own name rather than anything in the subscription record,
        // and validUntilDate is the first of the two dates passed to SubscribedPlanModel.
        assertEquals("40 credits", active.currentSubscribedPlanInfo!!.name)
        assertEquals("2025-02-20", active.currentSubscribedPlanInfo!!.validUntilDate)

        assertFalse(plan(status = "expired").toCreditPlan().currentSubscribedPlanInfo!!.isActive)
        // "Active" with a capital letter is not active, so the status comparison is
        // case-sensitive.
        assertFalse(plan(status = "Active").toCreditPlan().currentSubscribedPlanInfo!!.isActive)
    }

    @Test
    fun gatewaysMapToPaymentMethodsAndOnlyTabbyCarriesInstructions() {
        val methods = plan(
            gateways = listOf(
                PaymentGatewayModel(3, "Card", null, false, null, null),
                PaymentGatewayModel(4, "Tabby", "tabby.png", true, 4, 75.0),
            )
        ).toCreditPlan().availablePaymentMethods!!
        assertFalse(methods[0].hasInstruction)
        // A null gateway image becomes an empty string, and a gateway with no installment count
        // reports one phase.
        assertEquals("", methods[0].imageUrl)
        assertEquals(1, methods[0].installmentPhasesCount)
        // The second gateway, with its flag set and 4 phases of 75.0, maps to an installment
        // payment that carries instructions and keeps those numbers.
        assertTrue(methods[1].hasInstruction)
        assertTrue(methods[1].isInstallmentPayment)
        assertEquals(4, methods[1].installmentPhasesCount)
        assertEquals(75.0, methods[1].installmentPhasePrice, 0.0)
    }
}
