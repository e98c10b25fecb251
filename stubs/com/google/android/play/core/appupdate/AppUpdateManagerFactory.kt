// Stand-in for Play Core's update check: a caller such as a test sets the Play Store's answer
// in storeAnswer; while it is null the store is out of reach and every check fails.
package com.google.android.play.core.appupdate

import android.content.Context

object AppUpdateManagerFactory {
    var storeAnswer: Int? = null

    fun create(context: Context) = AppUpdateManager(AppUpdateInfo(storeAnswer))
}

class AppUpdateManager(val appUpdateInfo: AppUpdateInfo)

class AppUpdateInfo(private val answer: Int?) {
    fun addOnFailureListener(listener: () -> Unit) = apply { if (answer == null) listener() }

    fun addOnSuccessListener(listener: (AppUpdateInfo) -> Unit) = apply { if (answer != null) listener(this) }

    fun updateAvailability() = answer!!
}
