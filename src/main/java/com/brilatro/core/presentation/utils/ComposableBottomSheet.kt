/*
 * Hosts one composable sheet content in a full-screen, transparent dialog window. The content
 * (an Overlay or a similar sheet) draws its own scrim and sheet, and calls onDismiss to close the
 * host. The content is a lambda that cannot be saved, so a sheet that the system re-creates
 * without it closes itself at once.
 */
package com.brilatro.core.presentation.utils

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.brilatro.uicomponent.foundation.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ComposableBottomSheet : Hilt_ComposableBottomSheet() {

    private var content: (@Composable (onDismiss: () -> Unit) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val sheetContent = content
        if (sheetContent == null) {
            dismissAllowingStateLoss()
            return null
        }
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    sheetContent { dismissAllowingStateLoss() }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }

    companion object {
        const val TAG = "ComposableBottomSheet"

        fun newInstance(content: @Composable (onDismiss: () -> Unit) -> Unit): ComposableBottomSheet =
            ComposableBottomSheet().apply { this.content = content }
    }
}
