/*
 * Declares one callback per wallet operation. Each callback receives an untyped result, which the
 * receiver must cast before using it.
 */
package com.brilatro.otherFeatures.data.wallet

interface WalletRepositoryListener {
    fun wallet(result: Any?)
    fun savedCard(result: Any?)
    fun deleteCard(result: Any?)
    fun userCards(result: Any?)
    fun cardRegistrationStatus(result: Any?)
    fun defaultPaymentGateway(result: Any?)
}
