/*
 * Provider and network selection callbacks; scrollToPosition is optional, since its default body
 * is empty.
 */
package com.brilatro.otherFeatures.view.providers.listener

import com.brilatro.core.data.models.ProviderInfo

interface ProvidersListener {
    fun provider(provider: ProviderInfo, id: Int? = null)
    fun selectedNetwork(networkId: Int)
    fun scrollToPosition(position: Int) {}
}
