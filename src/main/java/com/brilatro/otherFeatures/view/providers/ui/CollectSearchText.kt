/*
 * Feeds the search text through the debounce and duplicate filter into SearchTextCollector, which
 * decides whether the fragment reloads; it suspends while collecting, so call it from a coroutine.
 */
package com.brilatro.otherFeatures.view.providers.ui

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * برای نظارت مداوم بر متن جستجو استفاده می‌شود.
 * اینجا کد صبر می‌کند که کاربر ۵۰۰ میلی‌ثانیه تایپ نکند، و بعد فقط آخرین مقدار تکراری‌نشده را پردازش می‌کند.
 */
internal suspend fun collectSearchText(
    newText: String,
    fragment: ProvidersFragment,
) {
    snapshotFlow { newText }
        .debounce(500)
        .distinctUntilChanged()
        .collect(SearchTextCollector(fragment))
}
