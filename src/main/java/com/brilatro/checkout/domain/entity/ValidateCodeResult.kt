/*
 * Holds the code owner's name and the amount for a checked code.
 */
package com.brilatro.checkout.domain.entity

data class ValidateCodeResult(val codeOwnerName: String, val amount: Double)
