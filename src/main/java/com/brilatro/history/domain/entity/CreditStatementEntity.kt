/*
 * One credit-history entry; date and credit amount are held as strings.
 */
package com.brilatro.history.domain.entity

data class CreditStatementEntity(
    val id: Int,
    val type: CreditStatementType,
    val title: String,
    val date: String,
    val credits: String
)
