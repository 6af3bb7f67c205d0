/*
 * Maps raw type codes to added or used credit.
 */
package com.brilatro.history.domain.entity

// Represents the type of credit statement entry
enum class CreditStatementType(val value: String) {
    ADDED("add"),
    USED("subtract");

    companion object {
        fun fromValue(value: String): CreditStatementType {
            // Unknown codes fall back to ADDED rather than throwing.
            return entries.find { it.value == value } ?: ADDED
        }
    }
}
