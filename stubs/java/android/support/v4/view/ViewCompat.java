/*
 * Stand-in for the old Android support library classes that SlidingUpPanelLayout 3.4.0 (served,
 * com.sothree.slidinguppanel) still calls; no registry serves the old support library. Written for
 * this build from that library's calls; each method hands on to the platform.
 */
package android.support.v4.view;

import android.view.View;

public final class ViewCompat {
    private ViewCompat() {
    }

    public static boolean canScrollHorizontally(View view, int direction) {
        return view.canScrollHorizontally(direction);
    }

    public static boolean canScrollVertically(View view, int direction) {
        return view.canScrollVertically(direction);
    }

    public static void postInvalidateOnAnimation(View view) {
        view.postInvalidateOnAnimation();
    }

    public static void setTranslationY(View view, float translationY) {
        view.setTranslationY(translationY);
    }
}
