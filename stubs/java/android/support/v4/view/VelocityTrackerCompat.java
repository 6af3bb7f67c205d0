/*
 * Stand-in for the old Android support library classes that SlidingUpPanelLayout 3.4.0 (served,
 * com.sothree.slidinguppanel) still calls; no registry serves the old support library. Written for
 * this build from that library's calls; each method hands on to the platform.
 */
package android.support.v4.view;

import android.view.VelocityTracker;

public final class VelocityTrackerCompat {
    private VelocityTrackerCompat() {
    }

    public static float getXVelocity(VelocityTracker tracker, int pointerId) {
        return tracker.getXVelocity(pointerId);
    }

    public static float getYVelocity(VelocityTracker tracker, int pointerId) {
        return tracker.getYVelocity(pointerId);
    }
}
