/*
 * Wraps the shared TopBar, passing the calendar drawable as its icon painter.
 */
package com.brilatro.providerdetails.presentation.screen.actionbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.brilatro.R
import com.brilatro.uicomponent.topbar.TopBar

/**
 * Top bar with a back action, a title, an optional description
 * and a calendar icon action.
 */
@Composable
fun CalendarTopBar(
    title: String,
    desc: String?,
    onBackPressed: () -> Unit,
    onCalenderClick: () -> Unit
) {
    val painterRes = painterResource(id = R.drawable.calendar)
    // The back handler goes to TopBar's left (back arrow) icon and the calendar click to its
    // right icon, so swapping these arguments swaps which handler each action triggers.
    TopBar(
        rightIcon = painterRes,
        onLeftIconClick = onBackPressed,
        onRightIconClick = onCalenderClick,
        centerTitle = title,
        centerDesc = desc
    )
}
