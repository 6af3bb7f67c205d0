/*
 * Domain model of a selectable payment method and its installment terms.
 */
package com.brilatro.plans.domain.entity

/**
 * By default there is one phase priced 0.0, and the method is enabled but marked coming soon.
 */
data class PaymentMethod(
    val id: Int,
    val name: String,
    val imageUrl: String,
    val isInstallmentPayment: Boolean = false,
    val installmentPhasesCount: Int = 1,
    val installmentPhasePrice: Double = 0.0,
    val hasInstruction: Boolean = false,
    val isEnabled: Boolean = true,
    val isComingSoon: Boolean = true,
)
