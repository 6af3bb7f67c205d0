/*
 * Lists every bottom sheet the provider details screen can open as one closed set of cases. Sheets
 * that need no input are data objects. Sheets that show specific content are data classes that
 * carry that content, so each sheet arrives with the data it renders.
 */
package com.brilatro.providerdetails.presentation.uistate

import com.brilatro.checkin.domain.entity.CheckInCreditsSummary
import com.brilatro.checkin.domain.entity.CheckInError
import com.brilatro.providerdetails.data.model.PendingBookingModel
import com.brilatro.providerdetails.domain.entity.BranchClass
import com.brilatro.providerdetails.domain.entity.BranchServiceProduct
import com.brilatro.providerdetails.domain.entity.GeneratedCodeType

/**
 * Because the class is sealed, a `when` over it can be exhaustive, so adding a case makes every
 * such `when` handle it.
 */
sealed class ProviderDetailsSheetType {
    data object WorkingHours : ProviderDetailsSheetType()
    data object GenderInfo : ProviderDetailsSheetType()
    data object CheckInInfo : ProviderDetailsSheetType()
    data object Reviews : ProviderDetailsSheetType()
    data object AboutInfo : ProviderDetailsSheetType()
    data object CustomNotes : ProviderDetailsSheetType()
    data object GalleryPreview : ProviderDetailsSheetType()
    data class ClassInfo(val classInfo: BranchClass, val showCredits: Boolean) : ProviderDetailsSheetType()
    data class ValidationSheet(val info: CheckInError) : ProviderDetailsSheetType()
    data class ServicesInfo(val product: BranchServiceProduct) : ProviderDetailsSheetType()
    data object MapNavigation : ProviderDetailsSheetType()
    /**
     * bookingItem defaults to null, so a code sheet can be requested with only a code type.
     */
    data class DisplayCheckInCode(val codeType: GeneratedCodeType, val bookingItem: PendingBookingModel? = null) : ProviderDetailsSheetType()
    data class DisplayPendingCheckIns(val list: List<PendingBookingModel>) : ProviderDetailsSheetType()
    data class ConfirmSmartEntry(val info: CheckInCreditsSummary) : ProviderDetailsSheetType()
    data object RequiredLogIn : ProviderDetailsSheetType()
    data object IncorrectInfo : ProviderDetailsSheetType()
}
