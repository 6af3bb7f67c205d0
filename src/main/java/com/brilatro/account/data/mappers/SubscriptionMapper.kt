/*
 * Converts account network models into subscription domain entities and formats numbers for
 * display. The campaign mapper and the credit-subscription mapper both hand their next-payment
 * block to toNextPaymentInfo. The campaign mapper also reads the saved language from shared
 * preferences to choose a product name. The other helpers format Double and Long values with at
 * most a set number of decimals, write digits in the default locale, and turn Arabic-Indic digits
 * back into ASCII digits.
 */
package com.brilatro.account.data.mappers

import com.brilatro.account.data.model.Campaigns
import com.brilatro.account.data.model.CreditSubscriptionModel
import com.brilatro.account.data.model.NextPaymentModel
import com.brilatro.account.domain.entity.PlanType
import com.brilatro.account.domain.entity.SubscriptionCreditPlan
import com.brilatro.account.domain.entity.SubscriptionOldPackage
import com.brilatro.application.BrilaTroApplication
import com.brilatro.core.data.local.Appsharedpref
import com.brilatro.core.data.local.Globals
import com.brilatro.plans.domain.entity.NextPaymentInfo
import java.text.NumberFormat
import java.util.Locale

fun Campaigns.toSubscriptionPlan(): SubscriptionOldPackage {
    val lang = Appsharedpref.getInstance(BrilaTroApplication.context).language
    // A stored language of 1 selects the Arabic product name, and any other value selects the
    // English one.
    val isAr = lang == Globals.ARABIC_LANGUAGE_ID
    val bookingItemId = this.bookingItemId
    // A null Arabic name falls back to the English name, and a missing English name gives an empty
    // string instead of null.
    val productName = (if (isAr) productArName else productEnName) ?: productEnName.orEmpty()
    val nextPaymentInfo = this.next_payment?.toNextPaymentInfo()
    return SubscriptionOldPackage(productId,bookingItemId,productName,image_url.orEmpty(),valid_until,10,is_paused ?: false,auto_renew == true,auto_renewal_package_id,nextPaymentInfo)
}

fun CreditSubscriptionModel.toSubscriptionPlan(userCreditsAmount : Double): SubscriptionCreditPlan {
    // Credits fall back to the user's own balance when the plan carries none. Any type other than
    // "package" maps to SwitchToCredits, and only the status "active" counts as active.
    return SubscriptionCreditPlan(id,name,creditsAmount ?: userCreditsAmount,autoRenewPlanId,if(type == "package") PlanType.SubscribedPlan else PlanType.SwitchToCredits , status == "active", isAutoRenew == true ,validUntil, nextPayment?.toNextPaymentInfo(),gracePeriodEndDate,rolloverAmount,rolloverPercentage)
}

fun NextPaymentModel.toNextPaymentInfo(): NextPaymentInfo {
    return NextPaymentInfo(planName,creditAmount,date,price)
}

fun Double.toDecimalString(decimalsCount : Int = 2): String {
    return try {
        if (decimalsCount == 0) {
            // With zero decimals the value is truncated toward zero before grouping, so 1234.9
            // becomes "1,234" in an English locale.
            this.toInt().toLocalizedString()
        } else {
            // Two decimals give the pattern "0.##", so 3.456 formats as "3.46" and 3.0 as "3"
            // because optional digits drop trailing zeros. A negative count makes repeat throw,
            // and the catch below then falls back to toString().
            val pattern = "0.${"#".repeat(decimalsCount)}"
            val decimalFormat = java.text.DecimalFormat(pattern)
            decimalFormat.format(this)
        }
    } catch (e: Exception) {
        this.toString()
    }
}


fun Long.toDecimalString(decimalsCount: Int = 2): String {
    return try {
        if (decimalsCount == 0) {
            this.toLocalizedString()
        } else {
            val pattern = "#.${"#".repeat(decimalsCount)}"
            val decimalFormat = java.text.DecimalFormat(pattern)
            decimalFormat.format(this.toDouble())
        }
    } catch (e: Exception) {
        this.toString()
    }
}

fun Number.toLocalizedString(): String {
    val formatter = NumberFormat.getInstance(Locale.getDefault())
    return formatter.format(this)
}

fun Int.toLocalizedString(): String {
    val formatter = NumberFormat.getInstance(Locale.getDefault())
    return formatter.format(this)
}

fun String.toLocalizedDigits(): String {
    val formatter = NumberFormat.getInstance(Locale.getDefault())
    return buildString {
        for (char in this@toLocalizedDigits) {
            if (char.isDigit()) {
                // Each digit is formatted on its own so that the default locale's digit glyphs
                // replace the ASCII ones. All other characters are appended unchanged.
                append(formatter.format(char.digitToInt()))
            } else {
                append(char)
            }
        }
    }
}

fun String.toLatinDigits(): String {
    // Only the Arabic-Indic and Extended Arabic-Indic digit ranges are shifted onto '0'..'9', so
    // U+0663 becomes '3'. Every other character passes through unchanged.
    return map { char ->
        when (char.code) {
            in 0x0660..0x0669 -> ('0'.code + (char.code - 0x0660)).toChar() // Arabic
            in 0x06F0..0x06F9 -> ('0'.code + (char.code - 0x06F0)).toChar() // Persian/Urdu
            else -> char
        }
    }.joinToString("")
}
