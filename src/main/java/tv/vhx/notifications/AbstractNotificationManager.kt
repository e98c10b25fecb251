/*
 * Subclasses decide whether to show a notification and open its session.
 */
package tv.vhx.notifications

abstract class AbstractNotificationManager {
    abstract val shouldStartSession: Boolean

    abstract fun startSession(notificationViewHolder: NotificationViewHolder, onSessionFinished: () -> Unit): NotificationSession
}
