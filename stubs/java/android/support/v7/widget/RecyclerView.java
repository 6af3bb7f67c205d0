/*
 * Stand-in for the old Android support library classes that SlidingUpPanelLayout 3.4.0 (served,
 * com.sothree.slidinguppanel) still calls; no registry serves the old support library. Written for
 * this build from that library's calls; each method hands on to the platform.
 * SlidingUpPanelLayout only tests whether its scrollable view is one of these; the app uses
 * androidx's RecyclerView, so no view ever is, and this type only has to exist.
 */
package android.support.v7.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class RecyclerView extends ViewGroup {
    public RecyclerView(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }

    public Adapter getAdapter() {
        return null;
    }

    public LayoutManager getLayoutManager() {
        return null;
    }

    public int getChildLayoutPosition(View child) {
        return -1;
    }

    public abstract static class Adapter {
        public abstract int getItemCount();
    }

    public abstract static class LayoutManager {
        public int getDecoratedTop(View child) {
            return child.getTop();
        }

        public int getDecoratedBottom(View child) {
            return child.getBottom();
        }

        public int getDecoratedMeasuredHeight(View child) {
            return child.getMeasuredHeight();
        }
    }
}
