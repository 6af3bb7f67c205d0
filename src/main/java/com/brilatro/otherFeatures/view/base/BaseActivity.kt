/*
 * Base activity for Hilt-injected screens that reacts to connectivity broadcasts and to app-wide
 * EventBus events. A NetworkChangeReceiver is registered for the whole created lifetime, from
 * onCreate to onDestroy. The EventBus subscription runs only between onStart and onStop, so events
 * posted while the activity is stopped do not reach it. Lost-network and unauthorized events are
 * forwarded to ViewUtils along with this activity.
 */
package com.brilatro.otherFeatures.view.base

import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import com.brilatro.core.receivers.NetworkChangeReceiver
import com.brilatro.otherFeatures.view.viewUtils.ViewUtils
import com.brilatro.utils.NetworkStateEvent
import com.brilatro.utils.UnauthorizedEvent
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@AndroidEntryPoint
open class BaseActivity : Hilt_BaseActivity() {

    private lateinit var networkChangeReceiver: NetworkChangeReceiver
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        networkChangeReceiver = NetworkChangeReceiver()
        val filter = IntentFilter().apply {
            addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        }
        // Registered here and unregistered in onDestroy; these two calls must stay paired, or the
        // receiver leaks or unregistering throws.
        registerReceiver(networkChangeReceiver, filter)
    }

    override fun onStart() {
        super.onStart()
        // Subscribing must happen before events can reach the @Subscribe methods below, and
        // unregistering in onStop balances it.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)

    }

    override fun onDestroy() {
        unregisterReceiver(networkChangeReceiver);
        super.onDestroy()
    }

    @Subscribe
    fun onUnauthorizedEvent(unauthorizedEvent: UnauthorizedEvent) {
        handleUnauthorizedEvent()
    }

    @Subscribe
    fun onNetworkStateChange(state: NetworkStateEvent) {
        handleStateChangeEvent(state)
    }

    private fun handleStateChangeEvent(state: NetworkStateEvent) {
        // Only a false state is acted on; getting the network back does nothing here.
        if (!state.state) {
            ViewUtils.networkState(this)
        }
    }

    private fun handleUnauthorizedEvent() {
        ViewUtils.unauthenticated(this);
    }
}
