/*
 * Stand-in for the compose barcodes library (com.simonsickle.compose.barcodes), written for this
 * build from the app's callers; the library is not served by any registry reachable here. The app
 * only asks whether a value can be encoded as a given barcode type; ZXing does the encoding.
 */
package com.simonsickle.compose.barcodes

import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter

enum class BarcodeType(private val format: BarcodeFormat) {
    CODE_128(BarcodeFormat.CODE_128);

    /** True when ZXing can encode [value] in this format (an empty value, for one, cannot be). */
    fun isValueValid(value: String): Boolean =
        try {
            MultiFormatWriter().encode(value, format, 1, 1)
            true
        } catch (e: Exception) {
            false
        }
}
