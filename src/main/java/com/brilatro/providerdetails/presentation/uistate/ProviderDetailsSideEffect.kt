/*
 * Actions the screen is told to perform: navigate to a ProviderRoute or open a
 * ProviderDetailsSheetType sheet.
 */
package com.brilatro.providerdetails.presentation.uistate

sealed class ProviderDetailsSideEffect {
	data class NavigateToScreen(val route: ProviderRoute): ProviderDetailsSideEffect()
	data class ShowBottomSheet(val type: ProviderDetailsSheetType): ProviderDetailsSideEffect()
}
