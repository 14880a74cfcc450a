package com.telvinor.android

import com.telvinor.android.local.di.LocalComponent
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TakeawayApplicationTest {

  @Test
  fun `the app starts with its Application and creates its graphs`() {
    val app = RuntimeEnvironment.getApplication()
    assertTrue(app is TakeawayApplication)
    assertNotNull(LocalComponent.component)
  }
}
