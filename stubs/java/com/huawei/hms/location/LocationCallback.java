/*
 * Stand-in for Huawei Mobile Services (com.huawei.hms / com.huawei.hmf), written for this build
 * from the app's callers; HMS is a device service that no registry reachable here serves, and
 * this stand-in reports it as not available, so the app takes its Google path.
 * Receives location updates.
 */
package com.huawei.hms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult locationResult) {
    }
}
