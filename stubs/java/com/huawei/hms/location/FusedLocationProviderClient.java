/*
 * Stand-in for Huawei Mobile Services (com.huawei.hms / com.huawei.hmf), written for this build
 * from the app's callers; HMS is a device service that no registry reachable here serves, and
 * this stand-in reports it as not available, so the app takes its Google path.
 * Every request fails at once, since the services are not available.
 */
package com.huawei.hms.location;

import android.content.Context;
import android.location.Location;
import android.os.Looper;

import com.huawei.hmf.tasks.Task;

public class FusedLocationProviderClient {
    FusedLocationProviderClient(Context context) {
    }

    public Task<Location> getLastLocation() {
        return Task.forException(notAvailable());
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        return Task.forException(notAvailable());
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        return Task.forException(notAvailable());
    }

    private static Exception notAvailable() {
        return new IllegalStateException("Huawei Mobile Services are not available on this device");
    }
}
