package com.telvinor.android.testing

import android.os.Looper
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [condition] holds (a throw counts as not yet), for up to 6 s. */
fun waitFor(what: String, condition: () -> Boolean) {
  repeat(300) {
    shadowOf(Looper.getMainLooper()).idle()
    if (runCatching(condition).getOrDefault(false)) return
    Thread.sleep(20)
  }
  fail("timed out waiting for $what")
}
