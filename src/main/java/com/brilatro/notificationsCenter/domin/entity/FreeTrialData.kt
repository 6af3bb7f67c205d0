/*
 * Free-trial terms, a day count and a credit amount, both null when absent.
 */
package com.brilatro.notificationsCenter.domin.entity

data class FreeTrialData(
    val duration_in_days: Int? = null,
    val credit_amount: Double? = null
)
