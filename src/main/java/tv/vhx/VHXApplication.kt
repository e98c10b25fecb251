/*
 * Publishes the running application and a wrapper over its private preferences through companion
 * fields set in onCreate, for code that lacks its own Context.
 */
package tv.vhx

import android.app.Application
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri

class VHXApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        context = this
        preferences = Preferences(getSharedPreferences("vhx", MODE_PRIVATE))
    }

    class Preferences(private val sharedPreferences: SharedPreferences) {
        /**
         * Only one version is remembered; with nothing stored the read yields 0, so only
         * versionCode 0 matches.
         */
        fun shouldIgnoreUpdatesFor(versionCode: Int) = sharedPreferences.getInt("ignoredVersion", 0) == versionCode

        fun ignoreUpdatesFor(versionCode: Int) = sharedPreferences.edit().putInt("ignoredVersion", versionCode).apply()
    }

    companion object {
        /**
         * Reading these before onCreate runs throws UninitializedPropertyAccessException.
         */
        lateinit var context: VHXApplication
        lateinit var preferences: Preferences

        fun getString(resId: Int) = context.getString(resId)

        fun openAppPageOnGooglePlay() = context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
