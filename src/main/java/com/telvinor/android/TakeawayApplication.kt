package com.telvinor.android

import android.app.Application
import com.google.firebase.analytics.FirebaseAnalytics
import com.telvinor.android.analytics.google.FirebaseAnalyticsParamsMapper
import com.telvinor.android.analytics.google.FirebaseTracker
import com.telvinor.android.analytics.google.FirebaseTrackerImpl
import com.telvinor.android.bff.di.BffComponent
import com.telvinor.android.bff.di.DaggerBffComponent
import com.telvinor.android.commonkotlin.configuration.TakeawayConfiguration
import com.telvinor.android.commonkotlin.preferences.UserInfoPreferences
import com.telvinor.android.di.orderflow.DaggerOrderFlowComponent
import com.telvinor.android.di.orderflow.OrderFlowComponent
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

  lateinit var bffComponent: BffComponent

  override fun onCreate() {
    super.onCreate()
    LocalComponent.getInstance(this)
    // The app API's graph of this process, with the settings of this start.
    bffComponent = DaggerBffComponent.factory()
      .create(this, TakeawayConfiguration(this), UserInfoPreferences(this))
      .also { BffComponent.component = it }
    orderFlowComponent = DaggerOrderFlowComponent.factory().create(this, TakeawayConfiguration(this))
  }

  companion object {
    private lateinit var orderFlowComponent: OrderFlowComponent

    /** The order flow's graph of this process (restaurants, basket, payment, vouchers). */
    @JvmStatic
    fun getOrderFlowComponent(): OrderFlowComponent = orderFlowComponent
  }
}
