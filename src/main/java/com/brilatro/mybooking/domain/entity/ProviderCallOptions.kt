/*
 * Optional phone and WhatsApp contacts; either or both may be null.
 */
package com.brilatro.mybooking.domain.entity

data class ProviderCallOptions(
    val phone: String? = null,
    val whatsapp: String? = null,
)
