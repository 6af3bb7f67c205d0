/*
 * Keeps session, profile, location and list-filter settings in one private SharedPreferences file,
 * each mapped to a fixed key through a property or a get/set pair. Every write goes through a
 * single Editor created with the object and is committed right after the put, so the value is
 * stored once the setter returns. Getters read directly from the preferences with per-key
 * defaults, so an unset value shows up as null, empty, 0, -1 or true depending on the key.
 * getInstance hands out one shared instance built from the first context it receives.
 */
package com.brilatro.core.data.local

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.brilatro.otherFeatures.model.OldUserProfile
import com.google.gson.Gson

/**
 * All properties share one SharedPreferences handle and one Editor. Every setter follows the same
 * put-then-commit pattern and ignores the boolean that commit returns.
 */
@Suppress("DEPRECATION")
class Appsharedpref(var context: Context) {
    private val appSharedPrefs: SharedPreferences = context.getSharedPreferences(APP_SHARED_PREFS, Context.MODE_PRIVATE)
    /**
     * The editor is reused for the object's whole life. Each commit writes whatever has been put
     * since the previous commit.
     */
    private val prefsEditor: SharedPreferences.Editor = appSharedPrefs.edit()

    var token: String?
        get() {
            // Returns null when no token has been stored. Storing null through the setter removes
            // the key, so reads return null again.
            val token = appSharedPrefs.getString("token", null)
            Log.i("Appsharedpref", "alex getToken() getToken")
            return token
        }
        set(token) {
            Log.i("Appsharedpref", "alex getToken() setToken")
            prefsEditor.putString("token", token)
            prefsEditor.commit()
        }

    var isFirstTime: Boolean
        get() = appSharedPrefs.getBoolean("isFirstTime",true)
        set(value) {prefsEditor.putBoolean("isFirstTime",value)
            prefsEditor.commit()}

    var providerId: String
        get() = appSharedPrefs.getString("providerId", "")!!
        set(id) {
            prefsEditor.putString("providerId", id)
            prefsEditor.commit()

        }
    var hasProviderPermission: Boolean
        get() = appSharedPrefs.getBoolean("hasProviderPermission", false)
        set(value) {
            prefsEditor.putBoolean("hasProviderPermission", value)
            prefsEditor.commit()
        }
    var namedNeeded: Boolean
        get() = appSharedPrefs.getBoolean("nameNeeded", false)
        set(value) {
            prefsEditor.putBoolean("nameNeeded", value)
            prefsEditor.commit()
        }

    var language: Int
        get() = appSharedPrefs.getInt("languageId",0)
        set(value){
            prefsEditor.putInt("languageId",value)
            prefsEditor.commit()
        }

    var languageByUser: Boolean
        get() = appSharedPrefs.getBoolean("languageByUser", false)
        set(value) {
            prefsEditor.putBoolean("languageByUser", value)
            prefsEditor.commit()
        }

    var gender: Int
        get() = appSharedPrefs.getInt("Gender", 0)
        set(value) {
            prefsEditor.putInt("Gender", value)
            prefsEditor.commit()
        }

    var cityId: Int
        get() {
            // A cached User JSON takes priority. Its cityId wins over the value written by this
            // setter, and the "CityId" int is used only when the JSON has no cityId or there is no
            // cached User at all.
            return if (appSharedPrefs.getString("User", null) != null) {
                val user = Gson()
                    .fromJson(appSharedPrefs.getString("User", null), OldUserProfile::class.java)
                user.cityId ?: appSharedPrefs.getInt("CityId", -1)
            } else {
                // -1 is returned when no city has been stored in either place.
                appSharedPrefs.getInt("CityId", -1)
            }
        }
        set(value) {
            // Writes only the plain "CityId" key and leaves the cached User JSON untouched, so a
            // stored user cityId still overrides this value when read.
            prefsEditor.putInt("CityId", value)
            prefsEditor.commit()
        }
    var city: String?
        get() = appSharedPrefs.getString("CityName", null)
        set(value) {
            prefsEditor.putString("CityName", value)
            prefsEditor.commit()
        }

    var cityEn: String?
        get() = appSharedPrefs.getString("CityNameEn", null)
        set(value) {
            prefsEditor.putString("CityNameEn", value)
            prefsEditor.commit()
        }

    var cityAr: String?
        get() = appSharedPrefs.getString("CityNameAr", null)
        set(value) {
            prefsEditor.putString("CityNameAr", value)
            prefsEditor.commit()
        }

    var cityBoundaries: String?
        get() = appSharedPrefs.getString("cityBoundaries", null)
        set(value) {
            prefsEditor.putString("cityBoundaries", value)
            prefsEditor.commit()
        }

    var category: String?
        get() = appSharedPrefs.getString("Category", null)
        set(value) {
            prefsEditor.putString("Category", value)
            prefsEditor.commit()
        }
    var searchRecent: String?
        get() = appSharedPrefs.getString("recent", null)
        set(value) {
            prefsEditor.putString("recent", value)
            prefsEditor.commit()
        }
    var user: String?
        get() = appSharedPrefs.getString("User", null)
        set(value) {
            prefsEditor.putString("User", value)
            prefsEditor.commit()
        }

    var firstName: String?
        get() = appSharedPrefs.getString("FirstName", null)
        set(name) {
            prefsEditor.putString("FirstName", name)
            prefsEditor.commit()
        }
    var lastName: String?
        get() = appSharedPrefs.getString("LastName", null)
        set(name) {
            prefsEditor.putString("LastName", name)
            prefsEditor.commit()
        }
    var email: String?
        get() = appSharedPrefs.getString("email", null)
        set(value) {
            prefsEditor.putString("email", value)
            prefsEditor.commit()
        }
    var howToCheckIn: Boolean
        get() = appSharedPrefs.getBoolean("howToCheckIn", true)
        set(value) {
            prefsEditor.putBoolean("howToCheckIn", value)
            prefsEditor.commit()
        }


    fun getmLat(): String {
        // Coordinates are kept as Double.toString text. An unset value comes back as "", so
        // callers that convert this string must handle that case.
        val getlat = appSharedPrefs.getString("lat", "")
        Log.i("Appsharedpref", "Brilatro getlat() $getlat")
        return getlat!!
    }
    fun setLat(lat: Double) {
        Log.i("Appsharedpref", "Brilatro setlat() $lat")
        // For example, 24.7136 is stored as "24.7136", and -0.5 is stored as "-0.5".
        prefsEditor.putString("lat", lat.toString())
        prefsEditor.commit()
    }

    fun setLng(lng: Double) {
        Log.i("Appsharedpref", "Brilatro setlng() $lng")
        prefsEditor.putString("lng", lng.toString())
        prefsEditor.commit()
    }
    fun getmLng(): String {
        val getlng = appSharedPrefs.getString("lng", "")
        Log.i("Appsharedpref", "Brilatro getlng() $getlng")
        return getlng!!
    }

    /** Property forms of the pairs above, as the location screens use them. */
    var lat: Double
        get() = getmLat().toDoubleOrNull() ?: 0.0
        @JvmName("putLat") set(value) = setLat(value)
    var lng: Double
        get() = getmLng().toDoubleOrNull() ?: 0.0
        @JvmName("putLng") set(value) = setLng(value)
    val mLat: String get() = getmLat()
    val mLng: String get() = getmLng()

    /**
     * Writes "app_start". No reader for that key is declared in this object.
     */
    fun setAppStart(state: Boolean) {
        prefsEditor.putBoolean("app_start", state)
        prefsEditor.commit()
    }
    
    var duration: Int
        get() = appSharedPrefs.getInt("duration",-1)
        set(value) {
            prefsEditor.putInt("duration", value)
            prefsEditor.commit()
        }
    var durationPrice: Int
        get() = appSharedPrefs.getInt("durationPrice",-1)
        set(duration) {
            prefsEditor.putInt("durationPrice", duration)
            prefsEditor.commit()
        }

    var limitAccessFitPassOpened : Boolean
        set(isFirstSubscription) {
            prefsEditor.putBoolean("limitAccessFitPassOpened", isFirstSubscription)
            prefsEditor.commit()
        }
        get() = appSharedPrefs.getBoolean("limitAccessFitPassOpened",false)

    var limitAccessActiveLifePassOpened : Boolean
        set(isFirstSubscription) {
            prefsEditor.putBoolean("limitAccessActiveLifePassOpened", isFirstSubscription)
            prefsEditor.commit()
        }
        get() = appSharedPrefs.getBoolean("limitAccessActiveLifePassOpened",false)


    var filterPopular: Int
        set(filterPopular) {
            prefsEditor.putInt("filterPopular", filterPopular)
            prefsEditor.commit()
        }
        get() = appSharedPrefs.getInt("filterPopular",0)


    var filterNew: Int
        set(filterNew) {
            prefsEditor.putInt("filterNew", filterNew)
            prefsEditor.commit()
        }
        get() = appSharedPrefs.getInt("filterNew", 0)



    var filterTopRated: Int
        set(filterTopRated) {
            prefsEditor.putInt("filterTopRated", filterTopRated)
            prefsEditor.commit()
        }
        get() = appSharedPrefs.getInt("filterTopRated",0)


    var filterOpenNow: Int
        set(filterOpenNow) {
            prefsEditor.putInt("filterOpenNow", filterOpenNow)
            prefsEditor.commit()
        }
        get() = appSharedPrefs.getInt("filterOpenNow",0)



    var filterNetworkId: Int
        set(filterNetworkId) {
            prefsEditor.putInt("filterNetworkId", filterNetworkId)
            prefsEditor.commit()
        }
        get() = appSharedPrefs.getInt("filterNetworkId",0)



    var filterNetworkName: String?
        set(filterNetworkName) {
            prefsEditor.putString("filterNetworkName", filterNetworkName)
            prefsEditor.commit()
        }
        get() = appSharedPrefs.getString("filterNetworkName","")



    var filterMaxNetworkLevel: Int
        set(filterMaxNetworkLevel) {
            prefsEditor.putInt("filterMaxNetworkLevel", filterMaxNetworkLevel)
            prefsEditor.commit()
        }
        get() = appSharedPrefs.getInt("filterMaxNetworkLevel",0)



    var filterPopularExplore: Int
        set(filterPopular) {
            prefsEditor.putInt("filterPopularExplore", filterPopular)
            prefsEditor.commit()
        }
        get() = appSharedPrefs.getInt("filterPopularExplore",0)


    var filterNewExplore: Int
        set(filterNew) {
            prefsEditor.putInt("filterNewExplore", filterNew)
            prefsEditor.commit()
        }
        get() = appSharedPrefs.getInt("filterNewExplore", 0)



    var filterTopRatedExplore: Int
        set(filterTopRated) {
            prefsEditor.putInt("filterTopRatedExplore", filterTopRated)
            prefsEditor.commit()
        }
        get() = appSharedPrefs.getInt("filterTopRatedExplore",0)


    var filterOpenNowExplore: Int
        set(filterOpenNow) {
            prefsEditor.putInt("filterOpenNowExplore", filterOpenNow)
            prefsEditor.commit()
        }
        get() = appSharedPrefs.getInt("filterOpenNowExplore",0)



    var filterNetworkIdExplore: Int
        set(filterNetworkId) {
            prefsEditor.putInt("filterNetworkIdExplore", filterNetworkId)
            prefsEditor.commit()
        }
        get() = appSharedPrefs.getInt("filterNetworkIdExplore",0)



    var filterNetworkNameExplore: String?
        set(filterNetworkName) {
            prefsEditor.putString("filterNetworkNameExplore", filterNetworkName)
            prefsEditor.commit()
        }
        get() = appSharedPrefs.getString("filterNetworkNameExplore","")



    var filterMaxNetworkLevelExplore: Int
        set(filterMaxNetworkLevel) {
            prefsEditor.putInt("filterMaxNetworkLevelExplore", filterMaxNetworkLevel)
            prefsEditor.commit()
        }
        get() = appSharedPrefs.getInt("filterMaxNetworkLevelExplore",0)

    var filterActivities: List<Int>
        get() {
            val filterActivitiesString = appSharedPrefs.getString("filterActivities", "")
            // Unparseable pieces are dropped. An unset value gives "", which splits into [""] and
            // maps to an empty list. Likewise "3,x,7" reads as [3, 7].
            return filterActivitiesString?.split(",")?.mapNotNull { it.toIntOrNull() } ?: emptyList()
        }
        set(value) {
            // For example, [3, 7] is stored as "3,7", and an empty list is stored as "".
            val filterActivitiesString = value.joinToString(",")
            prefsEditor.putString("filterActivities", filterActivitiesString)
            prefsEditor.commit()
        }



    companion object {
        private const val APP_SHARED_PREFS = "SETTINGS" //  Name of the file -.xml

        /**
         * Created by the first getInstance call and then returned to every later caller.
         */
        private var mInstance: Appsharedpref? = null

        @JvmStatic
        fun getInstance(context: Context?): Appsharedpref {
            if (mInstance == null) {
                // Only the first call's context is used, and later context arguments are ignored.
                // A null context on that first call makes the !! throw.
                mInstance = Appsharedpref(context!!)
            }
            return mInstance!!
        }
    }
}
