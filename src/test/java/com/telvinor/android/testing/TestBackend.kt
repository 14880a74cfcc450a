package com.telvinor.android.testing

import com.telvinor.android.commonkotlin.configuration.TakeawayConfiguration
import com.telvinor.backend.BackendStandIn

/**
 * Starts the backend stand-in on a free port and points the app's setting at it. Call it before
 * the app is created (from a @BeforeClass), and stop the stand-in after the class.
 */
object TestBackend {

  fun start(): BackendStandIn {
    val standIn = BackendStandIn.start(0)
    System.setProperty(TakeawayConfiguration.BACKEND_URL_PROPERTY, "http://127.0.0.1:${standIn.port}/")
    return standIn
  }
}
