/*
 * Holds texts a session fills in and the actions a user can take.
 */
package tv.vhx.notifications

class NotificationViewHolder {
    var title: String? = null
    var positiveButtonTitle: String? = null
    var negativeButtonTitle: String? = null

    enum class Action { POSITIVE, NEGATIVE, DISMISS }
}
