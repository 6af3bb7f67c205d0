/*
 * Holds one shared event object that AuthHeaderInterceptor posts on the default EventBus when a
 * response comes back with HTTP 401; instance() creates it once and returns it on every call.
 */
package com.brilatro.utils

class UnauthorizedEvent {

    companion object {
        private var sharedEvent: UnauthorizedEvent? = null

        fun instance(): UnauthorizedEvent {
            if (sharedEvent == null) {
                synchronized(this) {
                    if (sharedEvent == null) sharedEvent = UnauthorizedEvent()
                }
            }
            return sharedEvent!!
        }
    }

}
