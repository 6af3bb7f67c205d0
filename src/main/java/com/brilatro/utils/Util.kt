/*
 * Collects stateless helpers used across the app: picking an image by screen-size bucket,
 * card-number checks, connectivity and distance, camera preview sizing, image encoding for upload,
 * barcode reticle geometry, and date and time formatting. Most locale-sensitive helpers read the
 * language from Appsharedpref. They treat the value 1 as Arabic and anything else as English, so
 * one stored setting drives all formatted text. The barcode helpers read the default
 * SharedPreferences, taking their keys from string resources and falling back to fixed
 * percentages. Every function lives in the companion object, keeps nothing between calls and can
 * be called in any order.
 *
 * The top-level toFormattedDate converts a date string from one pattern to another, choosing the
 * locale from a flag or the stored language.
 */
package com.brilatro.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.YuvImage
import android.hardware.Camera
import android.location.Location
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.preference.PreferenceManager
import android.provider.MediaStore
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.brilatro.R
import com.brilatro.account.data.mappers.toDecimalString
import com.brilatro.application.BrilaTroApplication
import com.brilatro.core.data.local.Appsharedpref
import com.brilatro.core.data.local.Globals
import com.brilatro.otherFeatures.camera.CameraSizePair
import com.brilatro.otherFeatures.camera.GraphicOverlay
import com.bumptech.glide.Glide
import com.github.twocoffeesoneteam.glidetovectoryou.GlideToVectorYou
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.mlkit.vision.barcode.common.Barcode
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.Period
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlin.math.roundToInt
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.jsoup.Jsoup

fun String.toFormattedDate(
    inputPattern: String,
    outputPattern: String,
    useDefaultLocale: Boolean = true
): String? {
    // With useDefaultLocale false, Locale.US is used. Otherwise, a stored language of 1 selects
    // Arabic and any other value selects English.
    val locale = if (!useDefaultLocale) Locale.US else if (Appsharedpref.getInstance(
            BrilaTroApplication.context
        ).language == Globals.ARABIC_LANGUAGE_ID
    ) Locale("ar") else Locale("en")

    val inputFormat = SimpleDateFormat(inputPattern, locale)
    val outputFormat = SimpleDateFormat(outputPattern, locale)

    // Unparsable input comes back unchanged, while a null parse result gives null.
    return try {
        inputFormat.parse(this)?.let { outputFormat.format(it) }
    } catch (e: Exception) {
        this
    }
}

/**
 * Used through its companion only, as Util.loadImage(...) and so on; no instance is needed for any
 * helper.
 */
class Util {
    private var context: Context? = null

    companion object {
        private const val TAG: String = "TAG"

        fun loadImage(
            context: Context,
            imageURLx1: String,
            imageURLx2: String,
            imageURLx3: String,
            imagView: ImageView
        ) {

            // screenSize is called up to twice here. Bucket 1 takes the x1 URL, bucket 2 takes the
            // x2 URL and bucket 3 takes the x3 URL, so a large screen gets imageURLx3.
            lateinit var imageURL: String
            if (screenSize(context) == 1)
                imageURL = imageURLx1
            else if (screenSize(context) == 2)
                imageURL = imageURLx2
            else
                imageURL = imageURLx3
            // A URL ending in "svg" goes to GlideToVectorYou because plain Glide does not decode
            // SVG. Both loaders show white_background while loading and on failure.
            if (imageURL.endsWith("svg")) {
                GlideToVectorYou.init()
                    .with(context)
                    .setPlaceHolder(
                        R.drawable.white_background,
                        R.drawable.white_background
                    )
                    .load(Uri.parse(imageURL), imagView)
            } else
                Glide.with(context)
                    .load(imageURL)
                    .placeholder(R.drawable.white_background)
                    .error(R.drawable.white_background)
                    .into(imagView)


        }
        /**
         * Maps the configuration's size bits to the buckets loadImage understands. SMALL gives 1
         * and LARGE gives 3. Everything else, including NORMAL, XLARGE and undefined, gives 2.
         */
        fun screenSize(context: Context): Int {
            val screenLayout = context.resources.configuration.screenLayout
            val screenSizeMask = Configuration.SCREENLAYOUT_SIZE_MASK
            val isLargeScreen = (screenLayout and screenSizeMask) == Configuration.SCREENLAYOUT_SIZE_LARGE
            val isSmallScreen = (screenLayout and screenSizeMask) == Configuration.SCREENLAYOUT_SIZE_SMALL

            return if (isLargeScreen) {
                // Large screen
                3
            } else if (isSmallScreen) {
                // Small screen
                1
            }else 2
        }

        /**
         * Recurses through the whole subtree, so a ViewGroup and every descendant end with the
         * same isEnabled value. Leaf views just get the flag.
         */
        fun enableSearchView(view: View, enabled: Boolean) {
            view.isEnabled = enabled
            if (view is ViewGroup) {
                val group = view
                for (idx in 0 until group.childCount) {
                    enableSearchView(group.getChildAt(idx), enabled)
                }
            }
        }

        fun match(
            wantedStr: String,
            source: String
        ): Boolean {
            // Pattern.quote makes wantedStr literal, so "a.b" matches only the text "a.b" and not
            // "axb". Combined with find(), this is a case-insensitive substring test. An empty
            // wantedStr therefore matches any source.
            val pattern = Pattern.compile(
                Pattern.quote(wantedStr),
                Pattern.CASE_INSENSITIVE
            )
            val matcher = pattern.matcher(source)
            return matcher.find()
        }

        fun cardValidationVisa(card: String): Boolean {

            // Only spaces are stripped, so "4111 1111 1111 1111" is checked as 16 digits. Dashes
            // or other separators stay in the string and make matches() fail.
            val trimmedCard: String = card.replace(" ", "")

            // Regex to check valid Visa credit card.
            val regex = "^(?:(?<visa>4[0-9]{12}(?:[0-9]{3})?))$"


            // Accepts a leading 4 followed by 12 more digits (13 in total) or 15 more (16 in
            // total); matches() requires the whole string to fit.
            val p: Pattern = Pattern.compile(regex)
            val m: Matcher = p.matcher(trimmedCard)

            return m.matches()
        }

        fun cardValidationMaster(card: String): Boolean {

            val trimmedCard: String = card.replace(" ", "")

            // Regex to check valid MasterCard credit card.
            val regex = "^(?:(?<mastercard>5[1-5][0-9]{14}))$"

            // Accepts 16 digits whose first two are 51 through 55, so a number starting with 50 or
            // 56 is rejected.
            val p: Pattern = Pattern.compile(regex)
            val m: Matcher = p.matcher(trimmedCard)

            return m.matches()
        }

        fun cardValidationMada(card: String): Boolean {

            val trimmedCard: String = card.replace(" ", "")

            // Regex to check valid Mada card.
            val regex =
                "^(4(0(0861|1757|7(197|395)|9201)|1(0685|7633|9593)|2(281([789])|8(331|67([123])))|3(1361|2328|4107|9954)|4(0(533|647|795)|5564|6(393|404|672))|5(5(036|708)|7865|8456)|6(2220|854([0123]))|8(301([012])|4783|609([456])|931([789]))|93428)|5(0(4300|8160)|13213|2(1076|4(130|514)|9(415|741))|3(0906|1095|2013|5(825|989)|6023|7767|9931)|4(3(085|357)|9760)|5(4180|7606|8848)|8(5265|8(8(4([56789])|5([01]))|98([23]))|9(005|206)))|6(0(4906|5141)|36120)|9682(0([123456789])|1([01])))\\d{10}$"

            // The pattern is a fixed set of leading digit groups followed by exactly ten more
            // digits; any other length or prefix fails matches().
            val p: Pattern = Pattern.compile(regex)
            val m: Matcher = p.matcher(trimmedCard)

            return m.matches()
        }

        fun isOnline(context: Context): Boolean {
            try {
                // Returns true only when an active network exists and reports connected. A missing
                // active network gives false, and a NullPointerException during the lookup is
                // printed and also yields false.
                val connectivityManager =
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val netInfo = connectivityManager.activeNetworkInfo
                return netInfo != null && netInfo.isConnected
            } catch (e: NullPointerException) {
                e.printStackTrace()
                return false
            }
        }

        fun getDistanceBetweenTwoPoints(
            lat1: Double,
            lng1: Double,
            lat2: Double,
            lng2: Double
        ): Float {
            // Location.distanceBetween writes the distance in meters to result[0]. With an array
            // of length 2 it also writes the initial bearing to result[1], which is not returned.
            val result = FloatArray(2)
            Location.distanceBetween(lat1, lng1, lat2, lng2, result)
            return result[0]
        }

        fun isPortraitMode(context: Context): Boolean {
            // Only ORIENTATION_PORTRAIT yields true; landscape and undefined orientations both
            // give false.
            return context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        }

        /**
         * Generates a list of acceptable preview sizes. Preview sizes are not acceptable if there is
         * not a corresponding picture size of the same aspect ratio. If there is a corresponding picture
         * size of the same aspect ratio, the picture size is paired with the acceptable preview size.
         */
        fun generateValidPreviewSizeList(camera: Camera): List<CameraSizePair> {
            // The camera must be open, since the supported sizes come from its current parameters.
            val parameters = camera.parameters
            val supportedPreviewSizes =
                parameters.supportedPreviewSizes
            val supportedPictureSizes =
                parameters.supportedPictureSizes
            val validPreviewSizes: MutableList<CameraSizePair> =
                ArrayList()
            for (previewSize in supportedPreviewSizes) {
                // Ratios are compared as floats within ASPECT_RATIO_TOLERANCE. For example,
                // 1920x1080 (about 1.778) pairs with a 4000x2250 picture size but not with
                // 4000x3000 (about 1.333).
                val previewAspectRatio =
                    previewSize.width.toFloat() / previewSize.height.toFloat()

                // The first picture size with the same aspect ratio is paired with the preview size.
                for (pictureSize in supportedPictureSizes) {
                    val pictureAspectRatio =
                        pictureSize.width.toFloat() / pictureSize.height.toFloat()
                    if (Math.abs(previewAspectRatio - pictureAspectRatio) < ASPECT_RATIO_TOLERANCE) {
                        // The break keeps one pair per preview size, taking the first matching
                        // picture size in the order the camera lists them.
                        validPreviewSizes.add(CameraSizePair(previewSize, pictureSize))
                        break
                    }
                }
            }

            // If there are no picture sizes with the same aspect ratio as any preview sizes, allow all
            // of the preview sizes.
            if (validPreviewSizes.isEmpty()) {
                Log.w(
                    TAG,
                    "No preview sizes have a corresponding same-aspect-ratio picture size."
                )
                // The fallback keeps every preview size so callers never receive an empty list
                // while the camera reports at least one preview size.
                for (previewSize in supportedPreviewSizes) {
                    // The null picture size means that no picture size should be set.
                    validPreviewSizes.add(
                        CameraSizePair(previewSize, null)
                    )
                }
            }
            return validPreviewSizes
        }

        @Throws(IOException::class)
        fun convertImageUriToBase64(context: Context, imageUri: String): String {
            // If the resolver or the stream is null, nothing is read and an empty byte array is
            // encoded. An unopenable URI throws from openInputStream instead.
            val inputStream = context.contentResolver?.openInputStream(Uri.parse(imageUri))
            val byteBuffer = ByteArrayOutputStream()
            val bufferSize = 1024
            val buffer = ByteArray(bufferSize)

            var len = 0
            // Reads in 1024-byte chunks until read returns -1. Only len bytes of each chunk are
            // written, so a short final read does not copy stale buffer contents. use closes the
            // stream afterwards.
            inputStream?.use { input ->
                while (input.read(buffer).also { len = it } != -1) {
                    byteBuffer.write(buffer, 0, len)
                }
            }
            val imageBytes = byteBuffer.toByteArray()
            // Base64.DEFAULT wraps output lines and adds line breaks; callers that need a
            // single-line string must strip them.
            return Base64.encodeToString(imageBytes, Base64.DEFAULT)
        }

        /**
         * The upload part is named "profilePicture" and labelled image/jpeg. Its file name comes
         * from compressImage, so every part built here carries the same file name.
         */
        fun prepareImagePart(context: Context, uri: Uri): MultipartBody.Part {
            // Compress the image and return the file
            val compressedFile = compressImage(uri, context)
            val requestFile = compressedFile.asRequestBody("image/jpeg".toMediaTypeOrNull())
            return MultipartBody.Part.createFormData("profilePicture", compressedFile.name, requestFile)
        }

        /**
         * Always writes to the same cache file, so each call overwrites the JPEG written by the
         * previous one.
         */
        private fun compressImage(uri: Uri, context: Context): File {
            // Retrieve the original image from the Uri
            val bitmap = MediaStore.Images.Media.getBitmap(context.contentResolver, uri)
            val outputFile = File(context.cacheDir, "compressed_image.jpg")

            // Compress the bitmap to a JPEG with a quality factor
            val out = FileOutputStream(outputFile)
            // Re-encodes the full-size decoded bitmap as JPEG at quality 80; the image's pixel
            // dimensions are not changed, only its encoding.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out) // 80 is the quality
            out.close()
            return outputFile
        }

        fun convertToBitmap(data: ByteBuffer, width: Int, height: Int, rotationDegrees: Int): Bitmap? {
            // rewind resets the position to 0 so the copy takes bytes 0 to limit, even if the
            // buffer was already read.
            data.rewind()
            val imageInBuffer = ByteArray(data.limit())
            data[imageInBuffer, 0, imageInBuffer.size]
            try {
                // The bytes are treated as NV21 and must hold a full frame for width x height, or
                // YuvImage and the JPEG step throw.
                val image =
                    YuvImage(
                        imageInBuffer,
                        ImageFormat.NV21,
                        width,
                        height,
                        null
                    )
                val stream = ByteArrayOutputStream()
                // Goes through an in-memory JPEG at quality 80 because BitmapFactory cannot decode
                // NV21 directly.
                image.compressToJpeg(Rect(0, 0, width, height), 80, stream)
                val bmp = BitmapFactory.decodeByteArray(stream.toByteArray(), 0, stream.size())
                stream.close()
                val matrix = Matrix()
                matrix.postRotate(rotationDegrees.toFloat())
                // Rotation happens after decoding, so a 90 or 270 degree turn swaps the output
                // width and height. Any exception on the way is logged and the method returns
                // null.
                return Bitmap.createBitmap(bmp, 0, 0, bmp.width, bmp.height, matrix, true)
            } catch (e: java.lang.Exception) {
                Log.e(TAG, "Error: " + e.message)
            }
            return null
        }

        fun getBarcodeReticleBox(overlay: GraphicOverlay): RectF {
            val context = overlay.context
            val overlayWidth = overlay.width.toFloat()
            val overlayHeight = overlay.height.toFloat()
            // Box size is a percentage of the overlay, defaulting to 62% wide and 37% high. For a
            // 1000x2000 overlay the box is 620x740, centered at (500, 1000), which gives the
            // rectangle (190, 630, 810, 1370).
            val boxWidth =
                (overlayWidth
                        * getIntPref(context, R.string.pref_key_barcode_reticle_width, 62)
                        / 100)
            val boxHeight =
                (overlayHeight
                        * getIntPref(context, R.string.pref_key_barcode_reticle_height, 37)
                        / 100)
            val cx = overlayWidth / 2
            val cy = overlayHeight / 2
            return RectF(
                cx - boxWidth / 2,
                cy - boxHeight / 2,
                cx + boxWidth / 2,
                cy + boxHeight / 2
            )
        }

        private fun getIntPref(
            context: Context,
            prefKeyId: Int,
            defaultValue: Int
        ): Int {
            // Uses the default SharedPreferences with the key text taken from the string resource.
            // The caller's default applies only when the key is absent.
            val sharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(context)
            val prefKey = context.getString(prefKeyId)
            return sharedPreferences.getInt(prefKey, defaultValue)
        }
        fun getProgressToMeetBarcodeSizeRequirement(
            overlay: GraphicOverlay, barcode: Barcode?
        ): Float {
            // Returns a value from 0 to 1 for progress display. When the size check preference is
            // off (its default), the result is always 1, meaning no size requirement.
            val context = overlay.context
            val enableBarcodeSizeCheck = getBooleanPref(
                context, R.string.pref_key_enable_barcode_size_check, false
            )
            if (enableBarcodeSizeCheck) {
                val reticleBoxWidth = getBarcodeReticleBox(overlay).width()
                // A null barcode or bounding box counts as width 0, giving progress 0 while the
                // check is enabled.
                val barcodeWidth = barcode?.boundingBox?.width()?.toFloat() ?: 0f
                // The minimum width is a percentage of the reticle width, defaulting to 50%. With
                // a 620-wide reticle the minimum is 310, so a translated barcode width of 155
                // gives 0.5, and 400 is capped at 1.
                val minRequiredWidth = (reticleBoxWidth
                        * getIntPref(context, R.string.pref_key_minimum_barcode_width, 50)
                        / 100)
                return (overlay.translateX(barcodeWidth) / minRequiredWidth)
                    .coerceAtMost(1f)
            }
            return 1f
        }

        /**
         * Same lookup as getIntPref, but for boolean preferences.
         */
        private fun getBooleanPref(
            context: Context,
            prefKeyId: Int,
            defaultValue: Boolean
        ): Boolean {
            val sharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(context)
            val prefKey = context.getString(prefKeyId)
            return sharedPreferences.getBoolean(prefKey, defaultValue)
        }

        fun shouldDelayLoadingBarcodeResult(context: Context): Boolean {
            // Defaults to true when the preference has never been stored.
            return getBooleanPref(context, R.string.pref_key_delay_loading_barcode_result, true)
        }

        fun getAge(year: Int, month: Int, dayOfMonth: Int): Int {
            // The month is 1-based here, unlike Calendar. An impossible date such as month 13 or
            // February 30 makes LocalDate.of throw.
            val dob: LocalDate = LocalDate.of(year, month, dayOfMonth)
            val curDate: LocalDate = LocalDate.now()
            // Counts only completed years, so someone whose birthday falls tomorrow gets one year
            // less than the plain difference of the two years.
            return Period.between(dob, curDate).years
        }
        fun currentDate(context: Context): String {
            // The locale decides the language of the abbreviated day and month names in the "EE,
            // dd MMM yyyy" output.
            val locale = if (Appsharedpref.getInstance(context).language == Globals.ARABIC_LANGUAGE_ID) Locale("ar") else Locale("en")
            val currentDate = SimpleDateFormat("EE, dd MMM yyyy", locale)
            return currentDate.format(Date())
        }

        fun futureDate(context: Context, days: Int): String {
            val locale = if (Appsharedpref.getInstance(context).language == Globals.ARABIC_LANGUAGE_ID) Locale("ar") else Locale("en")
            val dateFormat = SimpleDateFormat("EE, dd MMM yyyy", locale)
            val calendar = Calendar.getInstance()
            // Calendar.add rolls over month and year boundaries; a negative days value gives a
            // past date.
            calendar.add(Calendar.DAY_OF_YEAR, days)
            return dateFormat.format(calendar.time)
        }

        fun getCurrentDay(context: Context): String {
            // Language 1 selects the Arabic day names.
            return getCurrentDay(Appsharedpref.getInstance(context).language == Globals.ARABIC_LANGUAGE_ID)
        }

        fun getCurrentDay(isArLng: Boolean): String {
            val locale = if (isArLng) Locale("ar") else Locale("en")
            // "EEEE" gives the full weekday name for the chosen locale.
            var currentDay = LocalDate.now().format(DateTimeFormatter.ofPattern("EEEE", locale))
            // For Arabic, the formatter's day name is swapped for the spelling listed in the when.
            // A name not listed is returned unchanged.
            if (locale.language == "ar") {
                when (currentDay) {
                    "\u0627\u0644\u0627\u062d\u062f" -> currentDay = "\u0627\u0644\u0623\u062d\u062f"
                    "\u0627\u0644\u0627\u062b\u0646\u064a\u0646" -> currentDay = "\u0627\u0644\u0625\u062b\u0646\u064a\u0646"
                    "\u0627\u0644\u062b\u0644\u0627\u062b\u0627\u0621" -> currentDay = "\u0627\u0644\u062b\u0644\u0627\u062b\u0627\u0621"
                    "\u0627\u0644\u0623\u0631\u0628\u0639\u0627\u0621" -> currentDay = "\u0627\u0644\u0623\u0631\u0628\u0639\u0627\u0621"
                    "\u0627\u0644\u062e\u0645\u064a\u0633" -> currentDay = "\u0627\u0644\u062e\u0645\u064a\u0633"
                    "\u0627\u0644\u062c\u0645\u0639\u0629" -> currentDay = "\u0627\u0644\u062c\u0645\u0639\u0629"
                    "\u0627\u0644\u0633\u0628\u062a" -> currentDay = "\u0627\u0644\u0633\u0628\u062a"
                }
            }
            return currentDay
        }

        fun getFutureDay(context: Context, days: Int): String {
            val locale = if (Appsharedpref.getInstance(context).language == Globals.ARABIC_LANGUAGE_ID) Locale("ar") else Locale("en")
            // A negative days value gives a weekday in the past.
            return LocalDate.now().plusDays(days.toLong()).format(DateTimeFormatter.ofPattern("EEEE", locale))
        }

        fun getWeekdaysList(context: Context): List<String> {
            return getWeekdaysList(Appsharedpref.getInstance(context).language == Globals.ARABIC_LANGUAGE_ID)
        }

        fun getWeekdaysList(isArLng: Boolean): List<String> {
            // Arabic is selected when isArLng is true, English otherwise.
            val locale = if (isArLng) Locale("ar") else Locale("en")
            val weekdaysList = mutableListOf<String>()
            // DayOfWeek.values() runs from Monday to Sunday, so the list always starts with Monday
            // whatever the locale's usual first day of the week.
            for (day in DayOfWeek.values()) {
                weekdaysList.add(day.getDisplayName(TextStyle.FULL, locale))
            }
            return weekdaysList
        }

        fun currentTime(context: Context): String {
            val locale = if (Appsharedpref.getInstance(context).language == Globals.ARABIC_LANGUAGE_ID) Locale("ar") else Locale("en")
            // Uses a 12-hour clock with an AM/PM marker, localized by the chosen locale.
            val currentDate = SimpleDateFormat("hh:mm aa", locale)
            return currentDate.format(Date())
        }

        fun getDeviceName(): String {
            // Both values come from the device build properties, joined with a single space.
            val manufacturer = Build.MANUFACTURER
            val model = Build.MODEL
            return "$manufacturer $model"
        }

        @Throws(ParseException::class)
        fun formattedDate(canCheckInUntil: String, context: Context): String? {
            // Input must follow "yyyy-MM-dd" or parse throws ParseException. The parser is
            // lenient, so an out-of-range month rolls into the following year instead of failing.
            val locale = if (Appsharedpref.getInstance(context).language == Globals.ARABIC_LANGUAGE_ID) Locale("ar") else Locale("en")
            val inputDateFormat = SimpleDateFormat("yyyy-MM-dd", locale)
            val outputDateFormat = SimpleDateFormat("dd MMM, yyyy", locale)
            val date = inputDateFormat.parse(canCheckInUntil)
            return date?.let { outputDateFormat.format(it) }
        }

        fun formattedDateForRequest(year: Int, month: Int, dayOfMonth: Int): String {
            // Pads month and day to two digits while the year is left as given; month 3 and day 7
            // become "-03-07" after the year.
            return "$year-${if (month < 10) "0$month" else month}-${if (dayOfMonth < 10) "0$dayOfMonth" else dayOfMonth}"
        }

        fun formattedDate2(canCheckInUntil: String, context: Context): String? {
            val locale = if (Appsharedpref.getInstance(context).language == Globals.ARABIC_LANGUAGE_ID) {
                Locale("ar")
            } else {
                Locale("en")
            }
            // Arabic output puts the day first ("dd MMM") and English output puts the month first
            // ("MMM dd"). Kotlin does not force callers to handle ParseException, which parse
            // still throws on bad input.
            val dateFormat = if (Appsharedpref.getInstance(context).language == Globals.ARABIC_LANGUAGE_ID) "dd MMM" else "MMM dd"
            @SuppressLint("SimpleDateFormat") val inputDateFormat = SimpleDateFormat("yyyy-MM-dd", locale)
            val outputDateFormat = SimpleDateFormat(dateFormat, locale)
            val date = inputDateFormat.parse(canCheckInUntil)
            return date?.let { outputDateFormat.format(it) }
        }

        /**
         * Converts a "yyyy-MM-dd HH:mm:ss" string into a "dd MMM, yyyy hh:mm a" display string.
         * Unparseable input throws ParseException to the caller.
         */
        fun formattedDateTime(time: String, context: Context): String? {
            val locale = if (Appsharedpref.getInstance(context).language == Globals.ARABIC_LANGUAGE_ID) Locale("ar") else Locale("en")
            val inputDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale)
            val outputDateFormat = SimpleDateFormat("dd MMM, yyyy hh:mm a", locale)
            val date = inputDateFormat.parse(time)
            return date?.let { outputDateFormat.format(it) }
        }

        /**
         * Both patterns come from the caller. Setting localizable to false forces English names
         * whatever the stored language is.
         */
        fun formattedDateTime2(inputPattern: String, outputPattern: String, time: String, context: Context, localizable: Boolean = true): String? {
            val locale = if (localizable && Appsharedpref.getInstance(context).language == Globals.ARABIC_LANGUAGE_ID) Locale("ar") else Locale("en")
            val inputDateFormat = SimpleDateFormat(inputPattern, locale)
            val outputDateFormat = SimpleDateFormat(outputPattern, locale)
            val date = inputDateFormat.parse(time)
            return date?.let { outputDateFormat.format(it) }
        }

        /**
         * Uses the same rule as the other helpers, where stored language 1 means Arabic and any
         * other value means English.
         */
        fun getLocale(context: Context): Locale {
            return if (Appsharedpref.getInstance(context).language == Globals.ARABIC_LANGUAGE_ID) {
                Locale("ar")
            } else {
                Locale("en")
            }
        }

        fun networkColor(name: String, context: Context): Int {
            // The name is compared with localized string resources, so it must equal one of them
            // exactly. Both elite spellings map to the same color, and any other name falls back
            // to silver2.
            return when (name) {
                context.getString(R.string.silver_nerwork) -> R.color.silver2
                context.getString(R.string.gold_network) -> R.color.gold2
                context.getString(R.string.diamond_network) -> R.color.black
                context.getString(R.string.elite_network) -> R.color.elite
                context.getString(R.string.ar_elite_network) -> R.color.elite
                else -> R.color.silver2
            }
        }

        fun networkName(name: String, context: Context): String {
            // Conditions are checked in order and the first substring hit wins, so a name
            // containing both "silver" and "gold" maps to silver. Latin checks ignore case, while
            // Arabic checks need an exact substring. A name with no match gives an empty string.
            return when {
                name.lowercase().contains("silver") || name.contains("\u0641\u0636\u064a") -> {
                    context.getString(R.string.silver)
                }
                name.lowercase().contains("gold") || name.contains("\u0630\u0647\u0628") -> {
                    context.getString(R.string.gold)
                }
                name.lowercase().contains("diamond") || name.contains("\u0645\u0627\u0633") -> {
                    context.getString(R.string.diamond)
                }
                name.lowercase().contains("elite") || name.contains("\u0627\u0644\u0646\u062e\u0628\u0629") || name.contains("\u0625\u0644\u064a\u062a")-> {
                    context.getString(R.string.elite)
                }
                else -> ""
            }
        }

        fun from24To12WorkingHours(time: String, context: Context): String {
            // Stored language 1 selects Arabic output.
            return from24To12WorkingHours(time, Appsharedpref.getInstance(context).language == Globals.ARABIC_LANGUAGE_ID)
        }

        /**
         * A null isArLng uses the device default locale, and true or false forces Arabic or
         * English. Any parse failure returns an empty string instead of throwing; for example,
         * "13:30" becomes "01:30 PM" with English.
         */
        fun from24To12WorkingHours(time: String, isArLng: Boolean? = null): String {
            val locale = if (isArLng != null) {
                if (isArLng) Locale("ar") else Locale("en")
            } else Locale.getDefault()
            return try {
                val inputFormat = SimpleDateFormat("HH:mm", locale)
                val outputFormat = SimpleDateFormat("hh:mm a", locale)
                val date = inputFormat.parse(time)
                date?.let { outputFormat.format(it) } ?: ""
            } catch (e: Exception) {
                ""
            }
        }

        fun isAfterOneMinute(lastInvitationTime: String): Long {
            // The fixed US locale keeps parsing independent of the app language.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
            return try {
                val date = dateFormat.parse(lastInvitationTime)
                date?.let {
                    // The difference is positive when the parsed time is still in the future.
                    val diff = it.time - System.currentTimeMillis()
                    // Only a target between 1 ms and just under a minute ahead returns seconds,
                    // truncated, so 45500 ms gives 45. A past time, a time more than a minute
                    // ahead or an unparseable string gives 0. The return inside let exits the
                    // whole function.
                    if (diff in 1..59999) {  // less than one minute remaining
                        return diff / 1000L  // Return the difference in seconds
                    }
                }
                0L
            } catch (e: ParseException) {
                0L
            }
        }

        /**
         * Declared inside the companion, so callers outside Util need the companion in scope.
         * Indices are clamped to the list's bounds, but fromIndex must still not exceed the
         * clamped end, or subList throws. The result is a view over this list.
         */
        fun <T> List<T>.safeSubList(fromIndex: Int, toIndex: Int): List<T> {
            val start = fromIndex.coerceAtLeast(0)
            val end = toIndex.coerceAtMost(this.size)
            return this.subList(start, end)
        }

        fun divide(dividend: Double, divisor: Double): Double {
            // A zero divisor, including -0.0, which equals 0.0 here, throws instead of returning
            // an infinite or NaN result.
            if (divisor == 0.0) {
                throw IllegalArgumentException("The divisor must not be zero")
            }
            return dividend / divisor
        }


        fun bitmapDescriptorFromVector(context: Context, vectorResId: Int): BitmapDescriptor? {
            // Returns null when the resource has no drawable. Otherwise the drawable is rendered
            // at its intrinsic size into an ARGB_8888 bitmap for a map marker.
            val drawable = ContextCompat.getDrawable(context, vectorResId)
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                val bitmap = Bitmap.createBitmap(
                    drawable.intrinsicWidth,
                    drawable.intrinsicHeight,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(bitmap)
                drawable.draw(canvas)
                // A scale of 1f keeps the rendered size; bitmapSizeByScale always returns a
                // bitmap, so the let always produces a descriptor.
                val resizedBitmap = bitmapSizeByScale(bitmap, 1f) // Scaling the bitmap
                return resizedBitmap?.let { BitmapDescriptorFactory.fromBitmap(it) }
            }
            return null
        }

        fun bitmapSizeByScale(bitmapIn: Bitmap, scall_zero_to_one_f: Float): Bitmap {
            // Both sides scale by the same factor and round to whole pixels, so 100x50 at 0.5
            // becomes 50x25. Scaling uses no filtering.
            val widthByScall = (bitmapIn.width * scall_zero_to_one_f).roundToInt()
            val heightByScall = (bitmapIn.height * scall_zero_to_one_f).roundToInt()
            return Bitmap.createScaledBitmap(bitmapIn, widthByScall, heightByScall, false)
        }

        fun getTextFromHTML(description: String?): String {
            val htmlString = description
            // Only text inside div elements is kept, joined by Jsoup with spaces. Text outside any
            // div is dropped, and a document with no div gives an empty result.
            val document = Jsoup.parse(htmlString.orEmpty())
            return document.select("div").text()
        }

        // Formats a distance in meters as kilometers
        fun formatDistance(distanceInMeters: Double?): String? {
            return if (distanceInMeters != null) {
                // Converts meters to kilometers before formatting, so 1500.0 is passed on as 1.5;
                // a null input returns null without formatting.
                val distanceInKilometers = distanceInMeters / 1000
                val decimalFormat = NumberFormat.getInstance(Locale.ENGLISH)
                decimalFormat.minimumFractionDigits = 2
                decimalFormat.maximumFractionDigits = 2
                distanceInKilometers.toDecimalString() // Show in Kilometers
            } else {
                null // Distance is not available
            }
        }

        fun incrementDateByDays(date: String, days: Int, outputPattern: String? = null): String {
            // Input is parsed as "yyyy-MM-dd" with a fixed UK locale, but output uses the device
            // default locale, defaulting to "MMM dd, yyyy". Adding days rolls over month and year
            // ends. Unparseable input throws ParseException, and the original string is returned
            // only if parse yields null.
            val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.UK)
            val outputFormat = SimpleDateFormat(outputPattern ?: "MMM dd, yyyy", Locale.getDefault())
            return inputFormat.parse(date)?.let { parsedDate ->
                Calendar.getInstance().apply {
                    time = parsedDate
                    add(Calendar.DATE, days)
                }.let { calendar ->
                    outputFormat.format(calendar.time)
                }
            } ?: date
        }

        fun formatDateForDisplay(date: String?, outputPattern: String? = null): String? {
            // A null or empty date returns null before any parsing. Otherwise it uses the same
            // input and output rules as incrementDateByDays without shifting the date.
            if (date.isNullOrEmpty()) return null
            val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.UK)
            val outputFormat = SimpleDateFormat(outputPattern ?: "MMM dd, yyyy", Locale.getDefault())
            return inputFormat.parse(date)?.let { parsedDate ->
                outputFormat.format(parsedDate)
            }
        }


        /**
         * The maximum difference between two width/height ratios for a preview size and a picture
         * size to count as the same aspect ratio in generateValidPreviewSizeList.
         */
        const val ASPECT_RATIO_TOLERANCE = 0.01f
    }
}
