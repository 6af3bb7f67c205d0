/*
 * Holds the fields needed to start a check-in for a booked class, built from a BookedClass entity
 * through fromBookedClass.
 */
package com.brilatro.mybooking.presentation.uiState

import com.brilatro.mybooking.domain.entity.BookedClass
import com.brilatro.mybooking.domain.entity.BookedClassType
import com.brilatro.providerdetails.domain.entity.GeneratedCodeType

data class BookClassCheckInInfo(
    val id: Int,
    val type: BookedClassType,
    val branchId: Int,
    val branchName: String,
    val providerName: String,
    val providerLogo: String,
    val isSmartEntry : Boolean,
    val generatedCodeType: GeneratedCodeType? = null
){
    companion object{
        /**
         * Copies the fields one to one and renames isSmart to isSmartEntry. A null branchName
         * becomes an empty string, while generatedCodeType stays nullable and may remain null.
         */
        fun fromBookedClass(bookedClass: BookedClass): BookClassCheckInInfo {
            return BookClassCheckInInfo(
                id = bookedClass.id,
                type = bookedClass.type,
                branchId = bookedClass.branchId,
                branchName = bookedClass.branchName ?: "",
                providerName = bookedClass.providerName,
                providerLogo = bookedClass.providerLogo,
                isSmartEntry = bookedClass.isSmart,
                generatedCodeType = bookedClass.generatedCodeType
            )
        }
    }
}
