/*
 * Maps a string value to a code format, falling back to QRCode.
 */
package com.brilatro.providerdetails.domain.entity

enum class GeneratedCodeType(val value: String) {
    QRCode("qr_code"),
    BarCode("barcode");

    companion object {
        /**
         * Matching ignores case, so "Barcode" gives BarCode, while null or an unmatched value like
         * "pdf" gives QRCode.
         */
        fun fromValue(value: String?): GeneratedCodeType {
            return value?.let {
                GeneratedCodeType.entries
                    .firstOrNull { it.value.lowercase() == value.lowercase() } ?: QRCode
            } ?: QRCode
        }

    }
}
