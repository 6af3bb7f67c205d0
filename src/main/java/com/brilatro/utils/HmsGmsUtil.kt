/*
 * Tells whether the device has Huawei Mobile Services but not Google Play Services, by asking each
 * provider's availability API; a null context counts as unavailable.
 */
package com.brilatro.utils

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.huawei.hms.api.HuaweiApiAvailability

object HmsGmsUtil {

    private fun isHmsAvailable(context: Context?): Boolean {
        return context != null && HuaweiApiAvailability.getInstance()
            .isHuaweiMobileServicesAvailable(context) == com.huawei.hms.api.ConnectionResult.SUCCESS
    }

    private fun isGmsAvailable(context: Context?): Boolean {
        return context != null && GoogleApiAvailability.getInstance()
            .isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
    }

    /**
     * True only when HMS reports SUCCESS and GMS does not, so a device that has both is treated as
     * GMS.
     */
    fun isOnlyHms(context: Context?): Boolean {
        return isHmsAvailable(context) && !isGmsAvailable(context)
    }
}
