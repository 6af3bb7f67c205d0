/*
 * Stand-in for the Crisp chat SDK's chat screen (im.crisp.client.ChatActivity), written for this
 * build from the app's callers. The chat service is not reachable here, so the screen only says
 * so. It must be declared in the app manifest to be started.
 */
package im.crisp.client

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView

class ChatActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val padding = (24 * resources.displayMetrics.density).toInt()
        setContentView(
            TextView(this).apply {
                gravity = Gravity.CENTER
                setPadding(padding, padding, padding, padding)
                text = "Support chat is not reachable in this build."
            },
        )
    }
}
