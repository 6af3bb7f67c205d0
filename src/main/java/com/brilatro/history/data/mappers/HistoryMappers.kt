/*
 * Maps history API models into domain entities for plan purchases, credit statements and payment
 * methods. The plan mapper hands its nested payment method to the payment-method mapper, and both
 * timestamp fields fall back to their raw text when reformatting returns null.
 */
package com.brilatro.history.data.mappers

import com.brilatro.account.data.mappers.toDecimalString
import com.brilatro.history.data.model.CreditTransactionModel
import com.brilatro.history.data.model.PlanHistoryModel
import com.brilatro.history.data.model.PlanPaymentMethodModel
import com.brilatro.history.domain.entity.CreditStatementEntity
import com.brilatro.history.domain.entity.CreditStatementType
import com.brilatro.history.domain.entity.PlanHistory
import com.brilatro.history.domain.entity.PlanPaymentInfo
import com.brilatro.history.domain.entity.PlanStatus
import com.brilatro.history.domain.entity.PlanType
import com.brilatro.utils.toFormattedDate

/**
 * Type is fixed to CreditPlan for every record, status goes through PlanStatus.fromValue, and the
 * nullable discount and wallet amounts pass through unchanged, as does a null payment method.
 */
fun PlanHistoryModel.toEntity(): PlanHistory {
    return PlanHistory(
        id = this.id,
        title = this.name,
        imageUrl = this.image,
        type = PlanType.CreditPlan,
        status = PlanStatus.fromValue(this.status),
        date = this.createdAt.toFormattedDate(
            inputPattern = "yyyy-MM-dd HH:mm:ss",
            outputPattern = "EEE, MMM dd, yyyy"
        ) ?: this.createdAt,
        subTotalPrice = this.paymentSummary.amount,
        discount = this.paymentSummary.discount,
        eWalletAmount = this.paymentSummary.walletAmount,
        finalPrice = this.paymentSummary.finalAmount,
        paymentInfo = this.paymentMethod?.toEntity()
    )
}

/**
 * The action text selects the statement type, and the numeric amount reaches the entity as text
 * via toDecimalString.
 */
fun CreditTransactionModel.toEntity(): CreditStatementEntity {
    return CreditStatementEntity(
        id = this.id,
        title = this.name,
        date = this.date.toFormattedDate(
            inputPattern = "yyyy-MM-dd HH:mm:ss",
            outputPattern = "EEE, MMM dd, yyyy"
        ) ?: this.date,
        type = CreditStatementType.fromValue(this.action),
        credits = this.amount.toDecimalString()
    )
}

/**
 * The fourth constructor argument is always null here.
 */
fun PlanPaymentMethodModel.toEntity(): PlanPaymentInfo {
    return PlanPaymentInfo(
        name = this.name,
        image = this.image,
        finalPrice = this.amount,
        null
    )
}
