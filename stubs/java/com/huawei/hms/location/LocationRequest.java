/*
 * Stand-in for Huawei Mobile Services (com.huawei.hms / com.huawei.hmf), written for this build
 * from the app's callers; HMS is a device service that no registry reachable here serves, and
 * this stand-in reports it as not available, so the app takes its Google path.
 * What location updates are asked for; the app keeps one but sets nothing on it.
 */
package com.huawei.hms.location;

public class LocationRequest {
}
