/*
 * A plain dialog that shows a progress spinner (layout custom_progress_dialog) while a request
 * runs. Callers create it once, show it before the request and dismiss it when the answer comes.
 */
package com.brilatro.otherFeatures.progressdialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import com.brilatro.databinding.CustomProgressDialogBinding

class LoadingDialog(context: Context?) : Dialog(context!!) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(CustomProgressDialogBinding.inflate(layoutInflater).root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
