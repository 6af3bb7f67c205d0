/*
 * Static helpers that read and write session values through the Appsharedpref singleton and decode
 * the stored user JSON into OldUserProfile for subscription checks. They also pull a readable
 * message out of API error bodies, draw Code 128 barcodes into bitmaps, resolve file paths from
 * URIs, and adjust locale and colour opacity. Each call fetches the preference singleton afresh,
 * so nothing is held here and no call order is required.
 */
package com.brilatro.utils

import android.content.ContentResolver
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import com.brilatro.core.data.local.Appsharedpref
import com.brilatro.otherFeatures.model.OldUserProfile
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.zxing.BarcodeFormat
import com.google.zxing.common.BitMatrix
import com.google.zxing.oned.Code128Writer
import java.util.Locale

object AppUtility {

    val CRISP_ID = "YOUR_CRISP_WEBSITE_ID"
    fun getHelpWhatsappNumber(): String {
        return "15555550123"
    }

    fun setHasListProviderPermission(context: Context, has: Boolean) {
        Appsharedpref.getInstance(context).hasProviderPermission = has
    }

    fun setCurrentServiceProviderId(context: Context, service_provider_id: String) {
        Appsharedpref.getInstance(context).providerId = service_provider_id
    }

    fun getServiceProviderId(context: Context): String {
        // String concatenation turns the stored value into text, so this never returns null.
        return "" + Appsharedpref.getInstance(context).providerId
    }

    fun getUserLanguage(context: Context?): String {
        return java.lang.String.valueOf(Appsharedpref.getInstance(context).language)
    }

    fun getUserToken(context: Context?): String? {
        return if (context != null) {
            "Bearer " + Appsharedpref.getInstance(context).token
        } else {
            null
        }
    }

    fun isAuth(context: Context?): Boolean {
        // Being logged in means only that a token is stored; the token itself is not checked here.
        return context != null && Appsharedpref.getInstance(context).token != null
    }

    fun getCityAr(context: Context?): String {
        return "" + Appsharedpref.getInstance(context).cityAr
    }

    fun getCityEn(context: Context?): String {
        return "" + Appsharedpref.getInstance(context).cityEn
    }

    fun getCity(context: Context?): String {
        return "" + Appsharedpref.getInstance(context).city
    }

    fun getCurrentLang(context: Context?): String {
        // Without a context the language falls back to "0" instead of reading preferences.
        return if (context != null) java.lang.String.valueOf(
            Appsharedpref.getInstance(
                context
            ).language
        ) else "0"
    }

    /**
     * Returns the first entry of an "errors" array if there is one, else the "message" field, else
     * the raw body. Any failure, such as a body that is not JSON, an empty array or a non-string
     * entry, ends in the catch and also yields the raw body. For example, {"message":"Invalid
     * code"} gives "Invalid code".
     */
    fun errorResponseMessage(errorBody: String): String {
        var message: String
        try {
            val jsonObject: JsonObject = Gson().fromJson(errorBody, JsonObject::class.java)
            message = if (jsonObject.get("errors") != null) {
                val jsonArray: JsonArray = jsonObject.getAsJsonArray("errors")
                if (jsonArray.get(0) != null) {
                    jsonArray[0].asString
                } else {
                    errorBody
                }
            } else if (jsonObject.get("message") != null) {
                jsonObject.get("message").asString
            } else {
                errorBody
            }
        } catch (e: Exception) {
            message = errorBody
        }
        return message
    }

    fun isSubscriber(context: Context): Boolean {
        val appPref = Appsharedpref.getInstance(context)
        // A subscriber is a stored user whose profile lists at least one campaign; the user JSON
        // is decoded again on every call.
        return appPref.user != null && !Gson().fromJson(
            appPref.user, OldUserProfile::class.java
        ).campaigns.isNullOrEmpty()
    }

    fun getUser(context: Context): OldUserProfile? {
        val appPref = Appsharedpref.getInstance(context)
        if (appPref.user == null) return null
        return Gson().fromJson(
            appPref.user, OldUserProfile::class.java
        )
    }

    fun isEligible(level: Int, context: Context): Boolean {
        val appPref = Appsharedpref.getInstance(context)
        if (appPref.user == null) return false
        val profile: OldUserProfile = Gson().fromJson(appPref.user, OldUserProfile::class.java)
        if (profile.campaigns.isNullOrEmpty()) return false
        // Only the first campaign's productGroupLevel counts, and a null level is taken as 0; for
        // example, a required level of 3 with productGroupLevel 2 gives false.
        return (profile.campaigns?.firstOrNull()?.productGroupLevel ?: 0) >= level
    }

    /**
     * Encodes the value as Code 128 and paints each cell of the resulting BitMatrix as one ARGB
     * pixel, in either barcodeColor or backgroundColor.
     */
    fun createBarcodeBitmap(
        barcodeValue: String,
        barcodeColor: Int, // e.g., Color.BLACK
        backgroundColor: Int, // e.g., Color.WHITE
        widthPixels: Int,
        heightPixels: Int,
    ): Bitmap {
        val writer = Code128Writer()
        val bitMatrix: BitMatrix = writer.encode(
            barcodeValue,
            BarcodeFormat.CODE_128,
            widthPixels,
            heightPixels,
        )

        // The array and the bitmap take their size from the matrix, not from the requested pixels,
        // so the output always matches what the encoder produced.
        val pixels = IntArray(bitMatrix.width * bitMatrix.height)
        for (y in 0 until bitMatrix.height) {
            // Pixels are stored row by row; with a width of 300, row 2 starts at index 600.
            val offset = y * bitMatrix.width
            for (x in 0 until bitMatrix.width) {
                pixels[offset + x] = if (bitMatrix.get(
                        x,
                        y
                    )
                ) barcodeColor else backgroundColor
            }
        }

        val bitmap =
            bitMatrix.width.let { Bitmap.createBitmap(it, bitMatrix.height, Bitmap.Config.ARGB_8888) }
        // The stride equals the matrix width, so each row of the array fills exactly one bitmap
        // row.
        bitmap.setPixels(
            pixels,
            0,
            bitMatrix.width,
            0,
            0,
            bitMatrix.width,
            bitMatrix.height,
        )
        return bitmap
    }

    /**
     * Returns uri.path for URIs with no scheme or the file scheme. For content URIs it queries the
     * MediaStore DATA column and returns the value in the first row. Any other scheme, an empty
     * cursor or a missing column yields null.
     */
    fun getFilePath(context: Context, uri: Uri?): String? {
        if (null == uri) return null
        val scheme = uri.scheme
        var data: String? = null
        if (scheme == null) data = uri.path
        else if (ContentResolver.SCHEME_FILE == scheme) {
            data = uri.path
        } else if (ContentResolver.SCHEME_CONTENT == scheme) {
            val cursor = context.contentResolver.query(
                uri, arrayOf(MediaStore.Images.ImageColumns.DATA), null, null,
                null
            )
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    val index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
                    if (index > -1) {
                        data = cursor.getString(index)
                    }
                }
                cursor.close()
            }
        }
        return data
    }

    /**
     * Changes the JVM default locale and updates the given context's resource configuration in
     * place, so later resource lookups through that context use the new language.
     */
    object LocaleHelper {

        fun setLocale(context: Context, language: String) {
            val locale = Locale(language)
            Locale.setDefault(locale)

            val config = Configuration(context.resources.configuration)
            config.setLocale(locale)

            context.resources.updateConfiguration(config, context.resources.displayMetrics)
        }
    }

    fun getColorWithOpacity(hexColor: String, opacity: Float): Int {
        val color = Color.parseColor(hexColor) // e.g., "#61D136"
        // Opacity is scaled to 0–255 and truncated, so 0.5 becomes alpha 127; the red, green and
        // blue parts of the parsed colour stay unchanged.
        val alpha = (opacity * 255).toInt() // Convert opacity (0.0-1.0) to alpha (0-255)
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color)) // Create new ARGB color
    }
}
