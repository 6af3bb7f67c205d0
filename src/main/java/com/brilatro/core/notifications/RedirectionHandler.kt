/*
 * Turns push-notification extras, or a deep-link URI's query parameters, into a RedirectionInfo,
 * and then opens the screen it points to. The URI path first copies its query parameters into a
 * Bundle, so both sources go through the same bundle parser and use the same keys. redirect
 * switches on the parsed type. When the target can't be resolved, because of missing extra info or
 * a non-numeric or zero id, it calls the optional defaultRedirection instead; if that is null,
 * nothing opens. The object keeps no state between calls.
 */
package com.brilatro.core.notifications

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.brilatro.core.data.local.Appsharedpref
import com.brilatro.core.data.local.Globals
import com.brilatro.freeTrial.presentation.screens.FreeTrialActivity
import com.brilatro.otherFeatures.view.home.HomeActivity
import com.brilatro.otherFeatures.view.home.MainBottomTab
import com.brilatro.otherFeatures.view.home.newui.CategoryActivity
import com.brilatro.otherFeatures.view.webview.WebviewActivity
import com.brilatro.providerdetails.presentation.screen.ProviderActivity
import com.brilatro.providerdetails.presentation.screen.ProviderDetailsActivity
import com.google.gson.Gson

object RedirectionHandler {
    fun toRedirectionInfo(bundle: Bundle): RedirectionInfo? {
        // The type is resolved first because it decides which key holds the data.
        val type = redirectType(bundle)
        // A push for an external url carries the address under "url", not "type_id".
        val data = (if (type == NavigationRedirectionType.ExternalUrl) bundle.getString("url") else null)
            ?: bundle.getString("type_id")
        // The category JSON is parsed inside runCatching, so malformed JSON only drops extraInfo
        // instead of throwing.
        val categoryData = bundle.getString("category")
            ?.let { runCatching { Gson().fromJson(it, ExtraDataInfo::class.java) }.getOrNull() }

        // Both parts are required: a bundle with "type" but no "type_id" (and no usable "url")
        // yields null.
        return if (type == null || data == null) {
            null
        } else {
            RedirectionInfo(
                type = type,
                data = data,
                extraInfo = categoryData?.let {
                    // Only the category fields are mapped here; name, creditsAmount and
                    // durationInDays stay null.
                    RedirectionExtraInfo(
                        id = it.id,
                        nameEn = it.nameEn,
                        nameAr = it.nameAr,
                        imageUrl = it.imageUrl,
                    )
                },
            )
        }
    }

    fun toRedirectionInfo(uri: Uri): RedirectionInfo? {
        return toBundle(uri)?.let { toRedirectionInfo(it) }
    }

    private fun toBundle(uri: Uri): Bundle? {
        // A URI without query parameters gives null, so the Uri overload returns null too.
        return if (uri.queryParameterNames.isEmpty()) {
            null
        } else {
            Bundle().apply {
                uri.queryParameterNames.forEach {
                    // Values are stored as strings under their own names, matching the push keys
                    // "type", "type_id", "url" and "category".
                    uri.getQueryParameter(it)?.let { param -> putString(it, param) }
                }
            }
        }
    }

    private fun redirectType(bundle: Bundle): NavigationRedirectionType? {
        // An explicit "type" wins; when fromValue gives no type, the presence of a "url" key alone
        // selects ExternalUrl.
        return NavigationRedirectionType.fromValue(bundle.getString("type"))
            ?: if (bundle.containsKey("url")) {
                NavigationRedirectionType.ExternalUrl
            } else {
                null
            }
    }

    fun redirect(context: Context, data: RedirectionInfo?, defaultRedirection: (() -> Unit)? = null) {
        // A null RedirectionInfo reaches the null branch here and falls back to the default.
        when (data?.type) {
            null -> defaultRedirection?.invoke()
            NavigationRedirectionType.ExternalUrl -> WebviewActivity.startActivity(context, data.data)
            NavigationRedirectionType.ProviderDetails -> {
                // The data is parsed as an id; "abc" or "0" both become 0 and fall back to the
                // default.
                val type = data.data.toIntOrNull() ?: 0
                if (type == 0) {
                    defaultRedirection?.invoke()
                } else {
                    ProviderActivity.startActivity(type, context)
                }
            }
            NavigationRedirectionType.BranchDetails -> {
                val type = data.data.toIntOrNull() ?: 0
                if (type == 0) {
                    defaultRedirection?.invoke()
                } else {
                    ProviderDetailsActivity.startActivity(type, context)
                }
            }
            NavigationRedirectionType.Category -> {
                val category = data.data.toIntOrNull() ?: 0
                val extra = data.extraInfo
                // A category needs a non-zero id and extraInfo; without extraInfo, for example
                // after unparsable category JSON, the default runs.
                if (category == 0 || extra == null) {
                    defaultRedirection?.invoke()
                } else {
                    val intent = Intent(context, CategoryActivity::class.java).apply {
                        putExtra("categoryId", category)
                        // The name follows the stored app language; a null result just omits
                        // "categoryName".
                        extra.getName(Appsharedpref.getInstance(context).language == Globals.ARABIC_LANGUAGE_ID)
                            ?.let { putExtra("categoryName", it) }
                        extra.imageUrl?.let {
                            // The single image URL is passed for all three densities.
                            putExtra("coverUrl_1x", it)
                            putExtra("coverUrl_2x", it)
                            putExtra("coverUrl_3x", it)
                        }
                    }
                    context.startActivity(intent)
                }
            }

            // Package and Product ignore data and open the home screen on the Plans tab.
            NavigationRedirectionType.Package,
            NavigationRedirectionType.Product,
                -> HomeActivity.startActivity(context, MainBottomTab.Plans)


            NavigationRedirectionType.Referral -> defaultRedirection?.invoke()
            // Without extraInfo the default runs; missing credits or days are sent as 0.0 and 0.
            NavigationRedirectionType.FreeTrial -> data.extraInfo?.let {
                FreeTrialActivity.startActivity(
                    context = context,
                    credits = it.creditsAmount ?: 0.0,
                    days = it.durationInDays ?: 0,
                )
            } ?: defaultRedirection?.invoke()
        }
    }
}
