/*
 * Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics). The served library
 * starts under Robolectric but, with no google-services setup, collects nothing ("Data collection
 * startup failed"). This plain stand-in has only the members that the app calls and keeps what it
 * is sent (events, user id, user properties) in memory, where a test can read it.
 */
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle

class FirebaseAnalytics private constructor() {

    val loggedEvents: MutableList<Pair<String, Bundle?>> = mutableListOf()

    var userId: String? = null
        private set

    val userProperties: MutableMap<String, String?> = mutableMapOf()

    fun logEvent(name: String, params: Bundle?) {
        loggedEvents.add(name to params)
    }

    fun setUserId(id: String?) {
        userId = id
    }

    fun setUserProperty(name: String, value: String?) {
        userProperties[name] = value
    }

    object Event {
        const val SCREEN_VIEW = "screen_view"
    }

    object Param {
        const val SCREEN_CLASS = "screen_class"
        const val SCREEN_NAME = "screen_name"
    }

    companion object {
        private var instance: FirebaseAnalytics? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): FirebaseAnalytics =
            instance ?: FirebaseAnalytics().also { instance = it }
    }
}
