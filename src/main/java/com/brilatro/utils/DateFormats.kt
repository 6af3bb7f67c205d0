/*
 * Date and time patterns shared by the date helpers, in DateTimeFormatter and SimpleDateFormat
 * syntax.
 */
package com.brilatro.utils

object DateFormats {

    const val FORMAT_1 = "dd MMMM yyyy"

    const val FORMAT_2 = "yyyy-MM-dd HH:mm:ss"

    const val FORMAT_3 = "MMM dd, yyyy"

    /**
     * Month and day run together with no space, unlike FORMAT_4_2.
     */
    const val FORMAT_4 = "MMMdd"

    const val FORMAT_4_2 = "MMM dd"

    const val FORMAT_5 = "yyyy-MM-dd"

    const val FORMAT_6 = "EEE, MMM dd, yyyy hh:mm a"

    const val FORMAT_7 = "EEE, MMM dd, yyyy"

    const val FORMAT_8 = "hh:mm a"

    const val FORMAT_9 = "EEE, MMM dd"

    const val FORMAT_10 = "HH:mm:ss" // 24-hour format

}
