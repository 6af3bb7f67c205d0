/*
 * Defines string identifiers for the picture elements on four onboarding screens, grouped by
 * screen under the numbered comments. Each value is spelled the same as its constant name, so an
 * id seen at runtime points straight back to its declaration.
 */
package com.brilatro.onboarding

/**
 * Being const values in an object, these are inlined at compile time wherever they are used.
 * Because every value matches its unique name, no two ids can collide.
 */
object OnboardingConstants {

    //1
    const val onboarding1WheelId = "onboarding1WheelId"
    const val onboarding1PriceId = "onboarding1PriceId"
    const val onboarding1DumbbellId = "onboarding1DumbbellId"
    const val onboarding1GymsId = "onboarding1GymsId"
    const val onboarding1GirlId = "onboarding1GirlId"
    const val onboarding1GuyId = "onboarding1GuyId"


    //2
    const val onboarding2UpgradeId = "onboarding2UpgradeId"
    const val onboarding2UpgradeTextId = "onboarding2UpgradeTextId"
    const val onboarding2PauseId = "onboarding2PauseId"
    const val onboarding2PauseTextId = "onboarding2PauseTextId"
    const val onboarding2TextId = "onboarding2TextId"
    const val onboarding2GirlId = "onboarding2GirlId"
    const val onboarding2ProteinId = "onboarding2ProteinId"

    //3
    const val onboarding3GuyId = "onboarding3GuyId"
    const val onboarding3SilverId = "onboarding3SilverId"
    const val onboarding3PriceId = "onboarding3PriceId"
    const val onboarding3GoldId = "onboarding3GoldId"
    const val onboarding3WeightId = "onboarding3WeightId"

    //4
    const val onboarding4ConfettiId = "onboarding4ConfettiId"
    /**
     * Numbered series such as Bene1 to Bene2 and Coin1 to Coin4 keep the same pattern, so a new
     * item takes the next number in both the name and the string.
     */
    const val onboarding4Bene1Id = "onboarding4Bene1Id"
    const val onboarding4Bene2Id = "onboarding4Bene2Id"
    const val onboarding4Coin1Id = "onboarding4Coin1Id"
    const val onboarding4Coin2Id = "onboarding4Coin2Id"
    const val onboarding4Coin3Id = "onboarding4Coin3Id"
    const val onboarding4Coin4Id = "onboarding4Coin4Id"
    const val onboarding4LockerId = "onboarding4LockerId"
}
