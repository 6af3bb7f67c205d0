/*
 * Lists the user actions the provider details screen can report, each a MainIntentEvent; actions
 * that need data carry it, the rest are singletons.
 */
package com.brilatro.providerdetails.presentation.uistate

import com.brilatro.core.presentation.uiStates.MainIntentEvent
import com.brilatro.providerdetails.domain.entity.Picture

sealed class ProviderIntentEvent : MainIntentEvent {
    data object ShareProvider : ProviderIntentEvent()
    data object OnAboutSeeMore : ProviderIntentEvent()
    data object GoBack : ProviderIntentEvent()
    data object OnGalleryClick : ProviderIntentEvent()
    /**
     * Carries the logo, the full picture list and the tapped position, the same data GalleryPlayer
     * takes.
     */
    data class OnPictureClick(
        val providerLogo: String,
        val pictures: List<Picture>,
        val index: Int
    ) : ProviderIntentEvent()

    data class OnBranchClick(val branchId: Int) : ProviderIntentEvent()
}
