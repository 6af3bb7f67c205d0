/*
 * Stand-in for Huawei Mobile Services (com.huawei.hms / com.huawei.hmf), written for this build
 * from the app's callers; HMS is a device service that no registry reachable here serves, and
 * this stand-in reports it as not available, so the app takes its Google path.
 * The result codes of an availability check.
 */
package com.huawei.hms.api;

public final class ConnectionResult {
    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;

    private ConnectionResult() {
    }
}
