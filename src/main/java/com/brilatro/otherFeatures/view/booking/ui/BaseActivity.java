/*
 * Extends the app's base activity with helpers for one reused, non-cancelable progress dialog and
 * a plain OK alert; each helper posts its work to the UI thread and skips dialog calls once the
 * activity is finishing.
 */
package com.brilatro.otherFeatures.view.booking.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;

import com.brilatro.R;

public class BaseActivity extends com.brilatro.otherFeatures.view.base.BaseActivity {

    private ProgressDialog progressDialog;







    protected void showProgressDialog(int resourseId) {
        runOnUiThread(() -> {
            // If the dialog is already visible, the call returns without changing its message.
            if(progressDialog != null && progressDialog.isShowing()){
                return;
            }
            if(progressDialog == null){
                // Built once on first use and reused by later calls.
                progressDialog = new ProgressDialog(BaseActivity.this);
                progressDialog.setCancelable(false);
            }
            progressDialog.setMessage(getString(resourseId));
            if(progressDialog != null && !isFinishing()) progressDialog.show();
        });
    }

    protected void hideProgressDialog() {
        runOnUiThread(() -> {
            if(progressDialog == null){
                return;
            }
            if(!isFinishing()) progressDialog.dismiss();
        });
    }

    protected void showAlertDialog(String message) {
        // Finishing is checked before posting, not inside the posted task.
        if(!isFinishing()){
            runOnUiThread(() -> new AlertDialog.Builder(BaseActivity.this)
                    .setMessage(message)
                    .setPositiveButton(R.string.button_ok, null)
                    .setCancelable(false)
                    .show());
        }
    }

}
