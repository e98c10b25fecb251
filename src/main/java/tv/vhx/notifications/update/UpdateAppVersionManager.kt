/*
 * Checks the Play update service for a newer app version and shows the result as a notification
 * session with one button. checkUpdateAvailableAndThen has to run first, because it stores the
 * result that shouldStartSession reads along with the ignore preference. Choosing the positive
 * action opens the app's store page. Declining or dismissing the notice sets the ignore
 * preference.
 */
package tv.vhx.notifications.update

import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.UpdateAvailability
import tv.vhx.R
import tv.vhx.VHXApplication
import tv.vhx.notifications.AbstractNotificationManager
import tv.vhx.notifications.NotificationSession
import tv.vhx.notifications.NotificationViewHolder

object UpdateAppVersionManager : AbstractNotificationManager() {

    /**
     * This is null until a check succeeds, and it stays null after a failed check, so
     * shouldStartSession returns false in that case.
     */
    private var hasUpdateAvailable: Boolean? = null

    private var ignoreUpdatesForCurrentVersion: Boolean
        get() = VHXApplication.preferences.shouldIgnoreUpdatesFor(24)
        set(value) {
            VHXApplication.preferences.ignoreUpdatesFor(if (value) 24 else 0)
        }

    /**
     * afterCheck runs once on each path: right away when updates are ignored, otherwise when the
     * Play task fails or succeeds. The result type is Any because the two branches return
     * different types.
     */
    fun checkUpdateAvailableAndThen(afterCheck: () -> Unit): Any =
        if (ignoreUpdatesForCurrentVersion) {
            afterCheck()
        } else {
            AppUpdateManagerFactory.create(VHXApplication.context).appUpdateInfo.addOnFailureListener {
                afterCheck()
            }.addOnSuccessListener {
                // Only UPDATE_AVAILABLE counts, so every other availability state sets this to
                // false.
                hasUpdateAvailable = it.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                afterCheck()
            }
        }

    override val shouldStartSession: Boolean
        get() = hasUpdateAvailable == true && !ignoreUpdatesForCurrentVersion

    override fun startSession(notificationViewHolder: NotificationViewHolder, onSessionFinished: () -> Unit): NotificationSession {
        return UpdateVersionSession(notificationViewHolder, onSessionFinished)
    }

    class UpdateVersionSession(notificationViewHolder: NotificationViewHolder, onSessionFinished: () -> Unit) : NotificationSession(notificationViewHolder, onSessionFinished) {
        init {
            // The session starts as soon as it is constructed.
            start()
        }

        override fun bindViewHolder(notificationViewHolder: NotificationViewHolder) {
            notificationViewHolder.title = VHXApplication.getString(R.string.browse_notification_upgrade_notice_text)
            notificationViewHolder.positiveButtonTitle = VHXApplication.getString(R.string.browse_notification_upgrade_notice_button)
            notificationViewHolder.negativeButtonTitle = null
        }

        override fun handleAction(action: NotificationViewHolder.Action) {
            when (action) {
                NotificationViewHolder.Action.POSITIVE -> VHXApplication.openAppPageOnGooglePlay()
                // Setting the flag makes later checks skip the Play request and keeps
                // shouldStartSession false.
                NotificationViewHolder.Action.NEGATIVE,
                NotificationViewHolder.Action.DISMISS -> ignoreUpdatesForCurrentVersion = true
            }
            // Every action ends the session.
            finishSession()
        }
    }
}
