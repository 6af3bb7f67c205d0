/*
 * Small view helpers shared by fragments, activities and composables: short toast messages,
 * hiding the soft keyboard, and handing a map location to whichever maps app the device has.
 */
package com.brilatro.core.presentation.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.fragment.app.Fragment

object UiHelper {
    fun showToastMessage(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}

fun Context.showMessage(message: String) {
    UiHelper.showToastMessage(this, message)
}

/**
 * Does nothing once the fragment has left its activity, so a late result shows no message.
 */
fun Fragment.showMessage(message: String) {
    context?.showMessage(message)
}

fun Fragment.hideKeyboard(view: View) {
    val inputMethodManager =
        view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
    view.clearFocus()
}

fun Context.openLocationOnMap(lat: Double, lng: Double) {
    openLocationOnMap(lat.toString(), lng.toString())
}

fun Fragment.openLocationOnMap(lat: String, lng: String) {
    context?.openLocationOnMap(lat, lng)
}

/**
 * Opens a geo: URI with a pin on the point. Without an app that handles geo: the same point opens
 * in Google Maps on the web.
 */
private fun Context.openLocationOnMap(lat: String, lng: String) {
    val geoIntent = Intent(Intent.ACTION_VIEW, Uri.parse("geo:$lat,$lng?q=$lat,$lng"))
    try {
        startActivity(geoIntent)
    } catch (e: ActivityNotFoundException) {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://www.google.com/maps/search/?api=1&query=$lat,$lng")
            )
        )
    }
}
