/*
 * Static helpers shared by screens: expiring a session and sending the user to login, showing
 * error toasts and snackbars, choosing promotional video clips from login state and stored gender,
 * sharing a referral code and publishing launcher shortcuts. Most helpers read Appsharedpref, and
 * whether it holds a stored user decides between logged-in and guest behaviour. unauthenticated
 * clears that state before rebuilding shortcuts, so shortcut content follows the current login
 * state.
 */
package com.brilatro.otherFeatures.view.viewUtils

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.os.Build
import android.view.View
import android.widget.Toast

import com.brilatro.R
import com.brilatro.authentication.presentation.LoginActivity
import com.brilatro.core.data.local.Appsharedpref
import com.brilatro.otherFeatures.model.OldUserProfile
import com.brilatro.otherFeatures.view.home.HomeActivity
import com.brilatro.utils.AppUtility
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson

class ViewUtils {
    companion object {

        fun unauthenticated(activity: Activity) {
            // Runs on the UI thread so it can be called from network callbacks; the dialog has to
            // be built and shown there.
            activity.runOnUiThread {
                Appsharedpref(activity).token = null
                Appsharedpref(activity).user = null
                // Token and user are cleared first, so the rebuilt shortcuts drop the entries
                // meant only for logged-in users.
                initAppShortcuts(activity)
                val builder = AlertDialog.Builder(activity)
                builder.setMessage(activity.getString(R.string.session_expired))
                // Not cancelable, so the only way out is the OK button, which always leads to
                // logout.
                builder.setCancelable(false)
                builder.setPositiveButton(activity.getString(R.string.ok)) { _, _ ->
                    logout(activity)
                }
                // A dialog cannot be shown on a finishing or destroyed activity because its window
                // is gone, so the dialog is skipped then. The stored session has already been
                // cleared either way.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    builder.create().show()
                }
            }
        }

        private fun logout(activity: Activity) {
            val intent = Intent(activity, LoginActivity::class.java)
            // Clearing the task leaves login as the only screen, so Back cannot return to screens
            // of the expired session.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            activity.startActivity(intent)
            activity.finish()
        }

        fun networkState(activity: Activity) {
            // Long toast with a fixed network-failure text; no error details are inspected.
            val toast: Toast = Toast.makeText(activity, activity.getString(R.string.network_connection_failed), Toast.LENGTH_LONG)
            toast.show()
        }

        /**
         * it returns the  user gender id
         */
        fun getUserGender(appsharedpref:Appsharedpref): Int? {
            // A stored user profile takes priority, and its activityTypeId is returned even when
            // null. The separately stored gender is consulted only when no user is stored.
            val activityTypeId: Int?
            activityTypeId = if(appsharedpref.user!=null) {
                val userProfile= Gson().fromJson(appsharedpref.user, OldUserProfile::class.java)
                userProfile.activityTypeId
            } else {
                appsharedpref.gender
            }
            return activityTypeId
        }

        /**
         * Returns the carousal video url for the given position, user gender and login state
         */
        fun getCarousalVideo(appsharedpref: Appsharedpref,position:Int):String{
            val gender=getUserGender(appsharedpref)
            // Login state picks the user or guest clip set, and gender picks within that set.
            return if(appsharedpref.user!=null){
                getUserVideoUrl(position, gender)
            } else {
                getGuestVideoUrl(position, gender)
            }
        }

        private fun getGuestVideoUrl(position: Int, gender: Int?): String {
            // A null gender and 1 share the first clip set; any other value uses the second.
            // Position 1 gives the first slide, and any other position (0, 2, negative) gives the
            // second.
            return if(gender==null||gender==1){
                if(position==1){
                    "https://assets.brilatro.com/d/img/male_guest_slide_1.mp4"
                }else{
                    "https://assets.brilatro.com/d/img/male_guest_slide_2.mp4"
                }
            }else{
                if(position==1){
                    "https://assets.brilatro.com/d/img/female_guest_slide1.mp4"
                }else{
                    "https://assets.brilatro.com/d/img/female_guest_slide2.mp4"
                }
            }

        }

        private fun getUserVideoUrl(position: Int, gender: Int?): String {
            // Same selection rule as getGuestVideoUrl, applied to the logged-in clip set.
            return if(gender==null||gender==1){
                if(position==1){
                    "https://assets.brilatro.com/d/img/male_user_slide1.mp4"
                }else{
                    "https://assets.brilatro.com/d/img/male_user_slide2.mp4"
                }
            }else{
                if(position==1){
                    "https://assets.brilatro.com/d/img/female_user_slide1.mp4"
                }else{
                    "https://assets.brilatro.com/d/img/female_user_slide2.mp4"
                }
            }
        }

        fun get1PassVideo(appsharedpref: Appsharedpref):String {
            // Same gender rule as the carousel, but there is only one clip per gender and login
            // state, giving four possible results.
            val isUser=if(appsharedpref.user!=null) true else false
            val activityTypeId = getUserGender(appsharedpref)
            return if(activityTypeId==null||activityTypeId==1){
                if(isUser) "https://assets.brilatro.com/d/img/male_user_1Pass.mp4" else "https://assets.brilatro.com/d/img/male_guest_1Pass.mp4"
            }else{
                if(isUser) "https://assets.brilatro.com/d/img/female_user_1Pass.mp4" else "https://assets.brilatro.com/d/img/female_guest_1Pass.mp4"
            }
        }


        fun shareReferralCode(context: Context?, code: String?, amount: String?){
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            // The format string receives amount, then code. With a null context the extra is null
            // and no activity is started.
            shareIntent.putExtra(Intent.EXTRA_TEXT, context?.getString(R.string.share_referral_code_msg, amount, code))
            shareIntent.type = "text/plain"
            context?.startActivity(shareIntent)
        }

        fun initAppShortcuts(activity: Activity) {
            val context:Context=activity
            val appsharedpref=Appsharedpref.getInstance(context)

            // Dynamic shortcuts exist only from API 25 on, so older devices get none.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                val shortcuts: MutableList<ShortcutInfo> = mutableListOf()
                val shortcutManager = activity.getSystemService(ShortcutManager::class.java)

                // shortcut for explore page
                val exploreIntent = Intent(context, HomeActivity::class.java)
                // Every shortcut opens HomeActivity and only this action string differs between
                // them, so it is what the receiving screen can use to tell them apart.
                exploreIntent.action = "com.brilatro.custom.explore"
                // A shortcut launch clears the existing task and starts a new one, so the app
                // opens fresh on the chosen screen.
                exploreIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)

                // Shortcut ids are fixed strings, so each rebuild replaces the same entries
                // instead of adding duplicates.
                val exploreShortcut = ShortcutInfo.Builder(context, "explore")
                    .setShortLabel(activity.getString(R.string.explore))
                    .setIcon(Icon.createWithResource(context, R.drawable.ic_shortcut_explore))
                    .setIntent(exploreIntent)
                    .build()
                shortcuts.add(exploreShortcut)

                // Scan and favourites are added only when a user is stored, so guests get the
                // explore shortcut alone.
                if (appsharedpref.user != null) {

                    // shortcut for QR code scan
                    val scanIntent = Intent(context, HomeActivity::class.java)
                    scanIntent.action = "com.brilatro.custom.scan"
                    scanIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)

                    val scanShortcut = ShortcutInfo.Builder(context, "scan")
                        .setShortLabel(activity.getString(R.string.checkin))
                        .setIcon(Icon.createWithResource(context, R.drawable.ic_shortcut_scan))
                        .setIntent(scanIntent)
                        .build()
                    shortcuts.add(scanShortcut)

                    // shortcut for favourites
                    val favoriteIntent = Intent(context, HomeActivity::class.java)
                    favoriteIntent.action = "com.brilatro.custom.favorites"
                    favoriteIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)

                    val favoriteShortcut = ShortcutInfo.Builder(context, "favorite")
                        .setShortLabel(activity.getString(R.string.my_favourites))
                        .setIcon(Icon.createWithResource(context, R.drawable.ic_shortcut_favorite))
                        .setIntent(favoriteIntent)
                        .build()
                    shortcuts.add(favoriteShortcut)
                }

                // Assigning the list replaces all dynamic shortcuts, which is how the logged-in
                // entries disappear after logout. A null manager leaves existing shortcuts
                // unchanged.
                shortcutManager?.dynamicShortcuts = shortcuts
            }
        }

        fun showErrorMessage(error: String?, view: View) {
            // A null error falls back to the literal text. Otherwise the raw error is turned into
            // a message by AppUtility.errorResponseMessage before it is shown briefly.
            Snackbar.make(view, error?.let { AppUtility.errorResponseMessage(it) } ?: "Error", Snackbar.LENGTH_SHORT).show()
        }
    }
}
