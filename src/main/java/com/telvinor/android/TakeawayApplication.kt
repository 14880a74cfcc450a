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
import com.telvinor.android.di.assistant.AssistantDataComponent
import com.telvinor.android.di.assistant.DaggerAssistantDataComponent
import com.telvinor.android.di.base.BaseComponent
import com.telvinor.android.di.outer.AppOuterDependencies
import com.telvinor.android.di.outer.BffOuterDependencies
import com.telvinor.android.di.orderflow.DaggerOrderFlowComponent
import com.telvinor.android.di.orderflow.OrderFlowComponent
import com.telvinor.android.di.search.DaggerSearchDataComponent
import com.telvinor.android.di.search.SearchDataComponent
import com.telvinor.android.local.di.LocalComponent

/**
 * The app's Application: creates the app's Dagger graphs when the process starts.
 */
class TakeawayApplication : Application(), BaseComponent, BffOuterDependencies {

  /**
   * The app's analytics tracker, for the graphs that send analytics.
   */
  val firebaseTracker: FirebaseTracker by lazy {
    FirebaseTrackerImpl(this, FirebaseAnalytics.getInstance(this), FirebaseAnalyticsParamsMapper())
  }

  lateinit var bffComponent: BffComponent

  lateinit var searchDataComponent: SearchDataComponent

  lateinit var assistantDataComponent: AssistantDataComponent

  override fun onCreate() {
    super.onCreate()
    val localComponent = LocalComponent.getInstance(this)
    val configuration = TakeawayConfiguration(this)
    // The app API's graph of this process, with the settings of this start.
    bffComponent = DaggerBffComponent.factory()
      .create(this, configuration, UserInfoPreferences(this))
      .also { BffComponent.component = it }
    // The search and assistant data graphs, over the app API's and the local stores' graphs.
    val outerDependencies = AppOuterDependencies(firebaseTracker)
    searchDataComponent = DaggerSearchDataComponent.factory()
      .create(this, outerDependencies, this, bffComponent, localComponent)
    assistantDataComponent = DaggerAssistantDataComponent.factory()
      .create(this, outerDependencies, this, bffComponent, localComponent)
    orderFlowComponent = DaggerOrderFlowComponent.factory().create(this, configuration, firebaseTracker)
  }

  companion object {
    private lateinit var orderFlowComponent: OrderFlowComponent

    /** The order flow's graph of this process (restaurants, basket, payment, vouchers). */
    @JvmStatic
    fun getOrderFlowComponent(): OrderFlowComponent = orderFlowComponent
  }
}
