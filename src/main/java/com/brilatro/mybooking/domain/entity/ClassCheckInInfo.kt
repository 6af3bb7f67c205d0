/*
 * Whether check-in and smart entry are allowed, plus an optional generated code type.
 */
package com.brilatro.mybooking.domain.entity

import com.brilatro.providerdetails.domain.entity.GeneratedCodeType

data class ClassCheckInInfo(
    val canCheckIn: Boolean,
    val isSmartEntry: Boolean,
    val generatedCodeType: GeneratedCodeType?,
)
