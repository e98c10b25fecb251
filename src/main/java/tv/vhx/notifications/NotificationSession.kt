/*
 * Binds its view holder on start; subclasses handle actions and call finishSession, which runs the
 * completion callback.
 */
package tv.vhx.notifications

abstract class NotificationSession(private val notificationViewHolder: NotificationViewHolder, private val onSessionFinished: () -> Unit) {
    fun start() = bindViewHolder(notificationViewHolder)

    fun finishSession() = onSessionFinished()

    abstract fun bindViewHolder(notificationViewHolder: NotificationViewHolder)

    abstract fun handleAction(action: NotificationViewHolder.Action)
}
