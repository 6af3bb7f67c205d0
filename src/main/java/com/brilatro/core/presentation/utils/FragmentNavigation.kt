/*
 * Pushes a fragment over the whole content of the hosting activity, and shows a composable in a
 * ComposableBottomSheet. Pushed fragments are added, not replaced, and go on the back stack under
 * backStackName, so Back returns to the screen underneath.
 */
package com.brilatro.core.presentation.utils

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

fun FragmentActivity.openFragment(fragment: Fragment, backStackName: String) {
    supportFragmentManager.beginTransaction()
        .add(android.R.id.content, fragment, backStackName)
        .addToBackStack(backStackName)
        .commit()
}

fun Fragment.openFragment(fragment: Fragment, backStackName: String) {
    requireActivity().openFragment(fragment, backStackName)
}

/**
 * The content gets the sheet's dismiss as its onDismiss. No caller's isPromo changes how the sheet
 * is shown: the content draws its own sheet either way.
 */
fun Fragment.showBottomSheet(
    content: @Composable (onDismiss: () -> Unit) -> Unit,
    isPromo: Boolean = false,
) {
    ComposableBottomSheet.newInstance(content)
        .show(childFragmentManager, ComposableBottomSheet.TAG)
}
