/*
 * Receives push messages and shows each one as a high-importance notification that opens the
 * splash screen. The title and body come from the message's notification block and fall back to
 * the data map. The data map is also parsed into a FirebaseDataPayload, whose fields go into
 * intent extras under NotificationConstants keys for routing.
 */
package com.brilatro.core.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.app.NotificationCompat
import com.brilatro.R
import com.brilatro.startupscreen.splashscreen.SplashScreenActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import kotlin.random.Random

class MessagingService : FirebaseMessagingService() {
    var tag = "MyFirebaseMessagingService"
    /**
     * Picked anew for each message, so every notification gets its own id and its own
     * PendingIntent request code.
     */
    private var rand = Random.nextInt(0, 99999)

    override fun onNewToken(token: String) {
        Log.d(tag, "Refreshed token: $token")
    }

    override fun onMessageReceived(message: RemoteMessage) {
        rand = Random.nextInt(0, 99999)
        val data = message.data
        val notificationTitle = message.notification?.title
        val notificationText = message.notification?.body

        val title = notificationTitle ?: data["title"]
        val notificationTxt = notificationText ?: data["body"]

        val payload = FirebaseDataPayload.fromMap(data)

        // The app name string serves as the channel id; calling createNotificationChannel again
        // with an existing id does not create a second channel, so this runs on every message.
        val id= getString(R.string.app_name)
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val mChannel = NotificationChannel(id,getString(R.string.new_notifi), NotificationManager.IMPORTANCE_HIGH)
        notificationManager.createNotificationChannel(mChannel)
        notificationManager.getNotificationChannel(id).canBypassDnd()

        val builder = NotificationCompat.Builder(this,id)
        // Carries the redirection data to the splash screen, which routes the user on launch
        val splashIntent = Intent(this, SplashScreenActivity::class.java).apply {
            // An external url takes precedence: when one is present the redirection type becomes
            // external_url, otherwise the payload's type string is passed unchanged.
            payload?.also { payload ->
                putExtra(
                    NotificationConstants.redirectionType,
                    if (!payload.externalUrl.isNullOrEmpty()) NavigationRedirectionType.ExternalUrl.value
                    else payload.type
                )
                payload.externalUrl?.also { putExtra(NotificationConstants.externalLink, it) }
                payload.typeId?.also { putExtra(NotificationConstants.redirectionTypeId, it) }
                payload.extraInfo?.also { putExtra(NotificationConstants.extraDataInfo, Gson().toJson(it)) }
            }
        }
        // Each notification uses its own request code, so each keeps its own PendingIntent and
        // FLAG_UPDATE_CURRENT only refreshes the extras of that one.
        val activity: PendingIntent = PendingIntent.getActivity(this, rand, splashIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        builder.apply {
            setAutoCancel(true)
            setContentTitle(title)
            setBadgeIconType(NotificationCompat.BADGE_ICON_LARGE)
            setDefaults(NotificationCompat.DEFAULT_ALL)
            setWhen(System.currentTimeMillis())
            setContentIntent(activity)
            setSmallIcon(R.mipmap.ic_launcher)
            setStyle(NotificationCompat.BigTextStyle().bigText(notificationTxt))
        }

        notificationManager.notify(rand, builder.build())
    }
}
