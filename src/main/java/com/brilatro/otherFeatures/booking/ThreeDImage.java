/*
 * Shows a full-screen web view that loads a URL passed in the launching Intent under the extra
 * "threeDImage". A close button ends the activity.
 */
package com.brilatro.otherFeatures.booking;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;

import com.brilatro.R;
import com.brilatro.otherFeatures.view.base.BaseActivity;

public class ThreeDImage extends BaseActivity {

    private String threeDImagUrl;
    private WebView wv_threed_view;
    private ImageView iv_imageswitcher_close;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full-screen is requested on the window before the layout is set, which hides the status
        // bar for this screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.booking_three_d_view);

      iv_imageswitcher_close = findViewById(R.id.iv_imageswitcher_close);
      wv_threed_view = findViewById(R.id.wv_threed_view);

        if (!(getIntent().getStringExtra("threeDImage") == null)){
            threeDImagUrl = getIntent().getStringExtra("threeDImage");
            // A URL is loaded only when the extra is present and non-empty; otherwise the web view
            // stays blank and the close button still works.
            if (threeDImagUrl != null && !threeDImagUrl.equalsIgnoreCase("")) {
                wv_threed_view.getSettings().setLoadsImagesAutomatically(true);
                // JavaScript is turned on before loadUrl so that the page's scripts can run once
                // it loads.
                wv_threed_view.getSettings().setJavaScriptEnabled(true);
                wv_threed_view.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
                wv_threed_view.loadUrl(threeDImagUrl);
            }
        }


      iv_imageswitcher_close.setOnClickListener(view -> finish());
    }
}
