/*
 * Holds one shared network-state object; instance() creates it once and overwrites its state on
 * every later call.
 */
package com.brilatro.utils

class NetworkStateEvent {

    var state: Boolean = false

    constructor(state: Boolean) {
        this.state = state
    }

    companion object {
        private var sharedEvent: NetworkStateEvent? = null

        fun instance(s: Boolean): NetworkStateEvent {
            if (sharedEvent != null) {
                // Any holder of the earlier returned object sees this new value.
                sharedEvent!!.state = s
            }

            if (sharedEvent == null) {
                synchronized(this) {
                    if (sharedEvent == null) sharedEvent = NetworkStateEvent(s)
                }
            }

            return sharedEvent!!
        }

    }

}
