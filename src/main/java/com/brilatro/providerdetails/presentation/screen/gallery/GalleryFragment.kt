/*
 * Shows a full-screen picture gallery by hosting the GalleryPlayer composable in a ComposeView.
 * newInstance fills the arguments, which the system keeps when it recreates the fragment,
 * onCreateView reads them into the content, and the player's close callback pops this fragment off
 * the parent back stack.
 */
package com.brilatro.providerdetails.presentation.screen.gallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.brilatro.providerdetails.domain.entity.Picture
import com.brilatro.uicomponent.foundation.theme.AppTheme
import com.google.gson.Gson

internal class GalleryFragment : Fragment() {

    /**
     * Null until newInstance sets it; onCreateView then passes an empty string instead.
     */
    private val providerLogo: String? get() = arguments?.getString(PROVIDER_LOGO)

    private val pictures: List<Picture>?
        get() = Gson().fromJson(arguments?.getString(PICTURES), Array<Picture>::class.java)
            ?.toList()

    private val initIndex: Int get() = arguments?.getInt(INIT_INDEX) ?: 0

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
        private const val PROVIDER_LOGO = "providerLogo"
        private const val PICTURES = "pictures"
        private const val INIT_INDEX = "initIndex"

        /**
         * Sets the arguments of the new fragment, so a gallery created without this method shows
         * an empty list from index 0.
         */
        fun newInstance(
            providerLogo: String,
            pictures: List<Picture>,
            initIndex: Int,
        ): GalleryFragment {
            return GalleryFragment().apply {
                arguments = bundleOf(
                    PROVIDER_LOGO to providerLogo,
                    PICTURES to Gson().toJson(pictures),
                    INIT_INDEX to initIndex,
                )
            }
        }
    }
}
