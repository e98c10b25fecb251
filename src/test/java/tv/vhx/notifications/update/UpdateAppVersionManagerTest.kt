/*
 * Drives the update manager through failed, negative and positive store answers and both button
 * actions, collecting every observation in one log that is compared once at the end.
 */
package tv.vhx.notifications.update

import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.UpdateAvailability
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.*
import tv.vhx.notifications.NotificationViewHolder

@RunWith(RobolectricTestRunner::class)
class UpdateAppVersionManagerTest {
    private val log = mutableListOf<Any?>()

    /**
     * Sets the store's answer, runs a check and logs whether a session would start; a null answer
     * makes the check fail.
     */
    private fun check(storeAnswer: Int?) {
        AppUpdateManagerFactory.storeAnswer = storeAnswer
        UpdateAppVersionManager.checkUpdateAvailableAndThen { log += UpdateAppVersionManager.shouldStartSession }
    }

    @Test
    fun noticeShowsUntilIgnored() {
        check(null)
        check(UpdateAvailability.UPDATE_NOT_AVAILABLE)
        check(UpdateAvailability.UPDATE_AVAILABLE)
        val holder = NotificationViewHolder()
        val session = UpdateAppVersionManager.startSession(holder) { log += "finished" }
        log += holder.run { "$title $positiveButtonTitle $negativeButtonTitle" }
        session.handleAction(NotificationViewHolder.Action.POSITIVE)
        log += Shadows.shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.run { "$action $data $flags" }
        check(UpdateAvailability.UPDATE_AVAILABLE)
        session.handleAction(NotificationViewHolder.Action.DISMISS)
        check(UpdateAvailability.UPDATE_AVAILABLE)
        // After POSITIVE the next check still starts a session, but after DISMISS it does not;
        // 268435456 is FLAG_ACTIVITY_NEW_TASK.
        Assert.assertEquals(listOf(false, false, true, "A new version is out. Update null", "finished",
            "android.intent.action.VIEW market://details?id=tv.vhx 268435456", true, "finished", false), log)
    }
}
