/*
 * Stand-in for Huawei Mobile Services (com.huawei.hms / com.huawei.hmf), written for this build
 * from the app's callers; HMS is a device service that no registry reachable here serves, and
 * this stand-in reports it as not available, so the app takes its Google path.
 */
package com.huawei.hms.api;

import android.content.Context;

public class HuaweiApiAvailability {
    private static final HuaweiApiAvailability INSTANCE = new HuaweiApiAvailability();

    public static HuaweiApiAvailability getInstance() {
        return INSTANCE;
    }

    /** Always {@link ConnectionResult#SERVICE_MISSING}: the services are not on this device. */
    public int isHuaweiMobileServicesAvailable(Context context) {
        return ConnectionResult.SERVICE_MISSING;
    }
}
