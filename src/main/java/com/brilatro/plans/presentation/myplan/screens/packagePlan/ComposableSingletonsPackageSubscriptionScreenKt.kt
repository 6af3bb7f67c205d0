package com.brilatro.plans.presentation.myplan.screens.packagePlan

import androidx.compose.runtime.Composable
import com.brilatro.account.domain.entity.SubscriptionOldPackage

// Sample content that renders the package subscription screen with a fixed package.
internal val packageSubscriptionPreviewContent: @Composable () -> Unit = {
    PackageSubscriptionScreen(
        plan = SubscriptionOldPackage(1, 121, "1Pass Silver (Men)", "", "2025-02-22", 15, false),
    )
}
