/*
 * Keeps the signed-in user, the access token and app settings in Appsharedpref, storing the user
 * profile as Gson JSON. Reads go through getCachedUserProfile, which falls back to converting the
 * legacy OldUserProfile layout, and most update methods read that profile, change it and write it
 * back through updateLoggedInUser. That method also copies city details into the separate
 * preference keys, so later reads of city and gender see the same values. The file also keeps
 * location, language, onboarding and recent-search state.
 */
package com.brilatro.account.domain.repository

import android.content.Context
import android.util.Log
import com.brilatro.account.data.mappers.toUser
import com.brilatro.account.data.model.CreditSubscriptionModel
import com.brilatro.account.data.model.UserProfile
import com.brilatro.account.domain.entity.GenderType
import com.brilatro.account.domain.entity.User
import com.brilatro.core.data.local.Appsharedpref
import com.brilatro.core.data.local.Globals
import com.brilatro.otherFeatures.model.OldUserProfile
import com.brilatro.preferences.data.model.CityModel
import com.brilatro.settings.presentation.uiState.LanguageCode
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class SavedPreferencesRepo(val context: Context) {
    private val sharedPreferences = Appsharedpref(context)

    companion object {
        const val arLangValue = 1
    }

    /**
     * Counts as signed in only when a non-empty token is stored and getVerifiedSavedUser also
     * holds.
     */
    fun isLoggedInUser(): Boolean  = !sharedPreferences.token.isNullOrEmpty() && getVerifiedSavedUser()

    private fun getVerifiedSavedUser(): Boolean {
        val userString = sharedPreferences.user

        // Needs stored user JSON, a non-empty first name once parsed, and the name-needed flag
        // cleared.
        return userString != null && !getLoggedInUser()?.firstName.isNullOrEmpty() && !sharedPreferences.namedNeeded
    }

    fun getCachedUserProfile(): UserProfile? {
        try {
            return sharedPreferences.user?.let {
                Gson().fromJson(
                    it,
                    UserProfile::class.java
                )
            }
        } catch (e: Exception) {
            // The stored user may still be in the legacy profile format
            val oldUserProfile = sharedPreferences.user?.let {
                Gson().fromJson(
                    it,
                    OldUserProfile::class.java
                )
            }
            // The legacy walletAmount becomes creditAmount as a Double, and only the first of
            // campaigns is kept.
            return oldUserProfile?.let { oldProfile ->
                UserProfile(
                    id = oldProfile.id,
                    firstName = oldProfile.firstName,
                    lastName = oldProfile.lastName,
                    name = oldProfile.name,
                    phoneNumber = oldProfile.phoneNumber,
                    dateOfBirth = oldProfile.date_of_birth,
                    gender = oldProfile.gender,
                    cityId = oldProfile.cityId,
                    validated = oldProfile.validated,
                    locale = oldProfile.locale,
                    activityTypeId = oldProfile.activityTypeId,
                    creditAmount = oldProfile.walletAmount?.toDouble(),
                    walletCurrency = oldProfile.wallet_currency,
                    employedCompany = oldProfile.employedCompany,
                    employeeId = oldProfile.employeeId,
                    companyEmail = oldProfile.companyEmail,
                    campaign = oldProfile.campaigns?.firstOrNull(),
                    mindBodyClients = oldProfile.mindBodyClients,
                    nationalId = oldProfile.nationalId,
                    referral = oldProfile.referral,
                    email = oldProfile.email
                )
            }
        }
    }

    fun getLoggedInUser(): User? = getCachedUserProfile()?.toUser()

    fun saveLoggedInUser(userProfile: UserProfile) {
        // The token is written before the profile, and updateLoggedInUser then also refreshes the
        // city preferences.
        sharedPreferences.token = userProfile.accessToken
        updateLoggedInUser(userProfile)
    }

    fun updateLoggedInUser(userProfile: UserProfile) {
        sharedPreferences.user = Gson().toJson(userProfile)
        // Forwards the profile's cityId, cityName and activityTypeId to updatePreferences, which
        // skips the city keys when cityId is null.
        updatePreferences(userProfile.cityId, userProfile.cityName, userProfile.activityTypeId)
    }

    /**
     * Returns null and writes nothing when no profile is cached.
     */
    fun updateUserImage(imageUrl: String): User? {
        return getCachedUserProfile()?.let { currentProfile ->
            val updatedProfile = currentProfile.copy(iconUrl = imageUrl)
            updateLoggedInUser(updatedProfile)
            updatedProfile.toUser()
        }
    }

    /**
     * Writes the legacy JSON as it is and leaves the city and gender preferences alone.
     */
    fun updateLoggedInUser(userProfile: OldUserProfile) {
        sharedPreferences.user = Gson().toJson(userProfile)
    }

    fun updatePreferences(city: CityModel, genderTypeId: Int? = null) {
        // The name follows the current language, so with Arabic selected nameAr is saved as the
        // city name.
        val cityName = if (isArLang()) city.nameAr else city.nameEn
        // Writes the same city into the cached profile, using an empty name when the chosen one is
        // null. It runs first, because saving the profile also stores its activity type id as the
        // gender, which the chosen gender below then replaces.
        updateUserCity(city.id, cityName ?: "")
        updatePreferences(city.id, cityName, genderTypeId)
        // Both language variants are stored so getSelectedCityName can fall back to them.
        sharedPreferences.cityAr = city.nameAr
        sharedPreferences.cityEn = city.nameEn
    }

    private fun updateUserCity(cityId: Int, cityName: String) {
        val currentProfile = getCachedUserProfile()

        // Only changes a cached profile, and the edited copy is saved again through
        // updateLoggedInUser.
        currentProfile?.apply {
            this.cityId = cityId
            this.cityName = cityName
            updateLoggedInUser(this)
        }
    }

    fun updatePreferences(
        cityId: Int?,
        cityName: String?,
        genderTypeId: Int?
    ) {
        cityId?. let {
            sharedPreferences.cityId = it
            sharedPreferences.city = cityName
        }
        genderTypeId?.let { sharedPreferences.gender = it }
    }

    /**
     * The return inside let returns from the function, and a profile without a campaign is saved
     * unchanged.
     */
    fun updateUserSubscription(oldPackageNewStatus: Boolean): User? =
        getCachedUserProfile()?.let { currentProfile ->
            currentProfile.campaign?.is_paused = oldPackageNewStatus
            updateLoggedInUser(currentProfile)
            return currentProfile.toUser()
        }


    fun updateUserSubscription(creditSubscriptionModel: CreditSubscriptionModel): User? =
        getCachedUserProfile()?.let { currentProfile ->
            currentProfile.creditAmount = creditSubscriptionModel.creditsAmount ?: 0.0
            currentProfile.campaign = null
            currentProfile.creditSubscriptionModel = creditSubscriptionModel
            updateLoggedInUser(currentProfile)
            return currentProfile.toUser()
        }


    /**
     * Removes only the token and user, so city, language, location and recent searches stay.
     */
    fun logOutUser() {
        sharedPreferences.token = null
        sharedPreferences.user = null
    }

    /**
     * A stored gender of 0 means no preference has been set.
     */
    val hasNoPrefGenderType: Boolean get() = sharedPreferences.gender == 0

    /**
     * Any stored value other than Female's, including 0, maps to Male.
     */
    fun getUserPrefGenderType(): GenderType = if (sharedPreferences.gender == GenderType.Female.value) GenderType.Female else GenderType.Male

    fun setUserLatLng(value: Pair<Double, Double>) {
        sharedPreferences.setLat(value.first)
        sharedPreferences.setLng(value.second)
    }

    /**
     * A missing or unparsable coordinate comes back as 0.0.
     */
    fun getUserLatLng(): Pair<Double, Double> = Pair(
        sharedPreferences.getmLat()?.toDoubleOrNull() ?: 0.0,
        sharedPreferences.getmLng()?.toDoubleOrNull() ?: 0.0
    )

    fun getSelectedCityId() = sharedPreferences.cityId

    /**
     * An explicitly saved city name wins, otherwise the Arabic or English name is picked by
     * language.
     */
    fun getSelectedCityName(): String? =
        sharedPreferences.city ?: if (sharedPreferences.language == arLangValue) sharedPreferences.cityAr else sharedPreferences.cityEn

    fun changeLanguage(languageCode: LanguageCode) {
        sharedPreferences.languageByUser = true
        // Arabic is stored as arLangValue (1) and every other code as ENGLISH_LANGUAGE_ID (2), and the
        // language is marked as chosen by the user.
        sharedPreferences.language = if (languageCode == LanguageCode.AR) arLangValue else Globals.ENGLISH_LANGUAGE_ID
    }

    fun isArLang() = sharedPreferences.language == arLangValue

    val currentLangCode get() = (if (isArLang()) LanguageCode.AR else LanguageCode.EN).value

    /**
     * Onboarding shows on first launch, or again while the saved city id is -1.
     */
    val showOnBoarding get() = sharedPreferences.isFirstTime || sharedPreferences.cityId == -1

    fun onBoardingShowing() {
        sharedPreferences.isFirstTime = false
    }

    fun getRecentlySearches(): List<String> {
        try {
            val searchString: String? = sharedPreferences.searchRecent
            val arrayList: ArrayList<String>?
            if (searchString != null) {
                val gson = Gson()
                val type = object : TypeToken<ArrayList<String?>?>() {
                }.type
                arrayList = gson.fromJson<ArrayList<String>>(searchString, type)

                // At most the four newest entries are returned, and any parse error yields an
                // empty list.
                return arrayList.take(4)
            }
        } catch (e: Exception) {
            Log.e("getRecentlySearches","Exception: $e")
        }
        return emptyList()
    }

    /**
     * Clears the stored list and returns an empty list for the caller to show.
     */
    fun clearRecentlySearches(): List<String> = emptyList<String>().apply {
        sharedPreferences.searchRecent = null
    }

    fun updateRecentlySearch(newSearchTxt: String, remove: Boolean = false): List<String>  {
        val currentList = getRecentlySearches().toMutableList()
        // A new term goes to the front; for example, four stored terms plus "gym" save five, and
        // the next read returns only the first four.
        if (!currentList.contains(newSearchTxt)) {
            currentList.add(0, newSearchTxt)
            val type = object : TypeToken<ArrayList<String?>?>() {

            }.type
            sharedPreferences.searchRecent = Gson().toJson(currentList,type)
        } else if (remove) {
            currentList.remove(newSearchTxt)
            if (currentList.isEmpty()) {
                // An emptied list is stored as null rather than as an empty JSON array.
                sharedPreferences.searchRecent = null
            } else {
                val type = object : TypeToken<ArrayList<String?>?>() {

                }.type
                sharedPreferences.searchRecent = Gson().toJson(currentList,type)
            }
        }
        return currentList.take(4)
    }
}
