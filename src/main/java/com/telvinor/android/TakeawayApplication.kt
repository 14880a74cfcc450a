package com.telvinor.android

import android.app.Application
import com.google.firebase.analytics.FirebaseAnalytics
import com.telvinor.android.analytics.google.FirebaseAnalyticsParamsMapper
import com.telvinor.android.analytics.google.FirebaseTracker
import com.telvinor.android.analytics.google.FirebaseTrackerImpl
import com.telvinor.android.local.di.LocalComponent

/**
 * The app's Application: creates the app's Dagger graphs when the process starts.
 */
class TakeawayApplication : Application() {

  /**
   * The app's analytics tracker, for the graphs that send analytics.
   */
  val firebaseTracker: FirebaseTracker by lazy {
    FirebaseTrackerImpl(this, FirebaseAnalytics.getInstance(this), FirebaseAnalyticsParamsMapper())
  }

  override fun onCreate() {
    super.onCreate()
    LocalComponent.getInstance(this)
  }
}
