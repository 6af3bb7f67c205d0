package com.brilatro.account.presentation.components.userinfo

import androidx.compose.runtime.Composable

// Preview content for UserInfo with a sample user name
internal val userInfoPreviewContent: @Composable () -> Unit = {
    UserInfo(userName = "Jordan Vale")
}
