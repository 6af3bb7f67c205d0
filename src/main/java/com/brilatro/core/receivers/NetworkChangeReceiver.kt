/*
 * Rebroadcasts connectivity on the default EventBus: every received broadcast posts a
 * NetworkStateEvent, true when Util.isOnline reports online.
 */
package com.brilatro.core.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.brilatro.utils.NetworkStateEvent
import com.brilatro.utils.Util
import org.greenrobot.eventbus.EventBus

class NetworkChangeReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        // The intent is never read, so connectivity is checked afresh on each broadcast.
        if (Util.isOnline(context))
            EventBus.getDefault().post(NetworkStateEvent.instance(true))
        else
            EventBus.getDefault().post(NetworkStateEvent.instance(false))
    }

}
