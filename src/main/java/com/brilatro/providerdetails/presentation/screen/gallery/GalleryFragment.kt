/*
 * Shows a full-screen picture gallery by hosting the GalleryPlayer composable in a ComposeView.
 * newInstance fills the fields, onCreateView reads them into the content, and the player's close
 * callback pops this fragment off the parent back stack.
 */
package com.brilatro.providerdetails.presentation.screen.gallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import com.brilatro.providerdetails.domain.entity.Picture
import com.brilatro.uicomponent.foundation.theme.AppTheme

internal class GalleryFragment : Fragment() {

    /**
     * Null until newInstance sets it; onCreateView then passes an empty string instead.
     */
    private var providerLogo: String? = null

    private var pictures: List<Picture>? = null

    private var initIndex: Int = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, so it follows
            // the fragment's view rather than the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    GalleryPlayer(
                        providerLogo = providerLogo.orEmpty(),
                        pictures = pictures.orEmpty(),
                        initIndex = initIndex,
                    ) {
                        parentFragmentManager.popBackStack()
                    }
                }
            }
        }
    }


    companion object {
        /**
         * Sets the fields directly on the new fragment, so a gallery created without this method
         * shows an empty list from index 0.
         */
        fun newInstance(
            providerLogo: String,
            pictures: List<Picture>,
            initIndex: Int,
        ): GalleryFragment {
            return GalleryFragment().apply {
                this.providerLogo = providerLogo
                this.pictures = pictures
                this.initIndex = initIndex
            }
        }
    }
}
