package com.telvinor.android

import android.app.Application

/**
 * The app's Application: creates the app's Dagger graphs when the process starts.
 */
class TakeawayApplication : Application() {

  override fun onCreate() {
    super.onCreate()
  }
}
