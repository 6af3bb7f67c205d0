/*
 * Immutable value bundling a user with language, platform and shop keys; equality compares all
 * four.
 */
package com.brilatro.account.domain.entity

data class BenefitsInfo(
    val languageCode: String,
    val user: User,
    val platformKey: String,
    val shopKey: String
)
