/*
 * Maps the switch-calculation response model to the domain summary, formatting credit amounts as
 * decimal strings and filling absent optional fields with defaults.
 */
package com.brilatro.planSwithing.data.mappers

import com.brilatro.account.data.mappers.toDecimalString
import com.brilatro.planSwithing.data.models.SwitchToCreditsModel
import com.brilatro.planSwithing.domain.entity.SwitchToCreditsSummary
import com.brilatro.plans.data.mappers.toCreditPlan

/**
 * validUntilInDays is always 30 here, and a missing planModel stays null instead of being mapped.
 */
fun SwitchToCreditsModel.toSwitchNowSummary(): SwitchToCreditsSummary = SwitchToCreditsSummary(
    remainingDays,
    convertedCredits.toDecimalString() ,
    bonusCredits.toDecimalString(),
    bonusCreditsPercentage ?: 0,
    totalCreditsAfterSwitch.toDecimalString() ,
    validUntilInDays = 30,
    validUntilDate = validUntilDate ?: "",
    plan = planModel?.toCreditPlan()

)
