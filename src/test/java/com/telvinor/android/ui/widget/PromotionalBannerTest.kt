/*
 * Tests PromotionalBanner's content, click actions and slide animations. Before each test the
 * banner is attached hidden in a FrameLayout. idle(millis) then advances the main looper's clock
 * so the animations run. show is expected to make the banner visible at height 0 and to reach
 * WRAP_CONTENT by 400 ms. dismiss keeps the banner visible until the animation ends, then hides it
 * at height 0.
 */
package com.telvinor.android.ui.widget

import android.os.Looper
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.telvinor.android.ui.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PromotionalBannerTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val banner = PromotionalBanner(activity)

    @Before
    fun attachHidden() {
        // Starts hidden so that show begins from the state it expects.
        banner.visibility = View.GONE
        activity.setContentView(FrameLayout(activity).apply { addView(banner, FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)) })
        // Runs the work already queued by attaching, without advancing the clock.
        idle(0)
    }

    @Test
    fun showsItsContentAndSlidesOpen() {
        banner.title = "Free delivery"
        banner.body = "On your first order"
        banner.footer = "Terms apply"
        banner.dismissable = false
        banner.show()

        assertEquals(View.VISIBLE, banner.visibility)
        // Right after show, the height is still 0; the slide has not run yet.
        assertEquals(0, banner.layoutParams.height)
        idle(400)
        assertEquals(WRAP_CONTENT, banner.layoutParams.height)
        assertEquals("Free delivery", banner.findViewById<TakeawayTextView>(R.id.promotionHeader).text.toString())
        val footer = banner.findViewById<TakeawayTextView>(R.id.promotionFooter).text as Spanned
        // The footer text is expected to carry exactly one UnderlineSpan.
        assertEquals(1, footer.getSpans(0, footer.length, UnderlineSpan::class.java).size)
        // Since dismissable is false, the close button stays hidden.
        assertEquals(View.GONE, banner.findViewById<View>(R.id.closeBanner).visibility)

        banner.footer = null
        // Setting the footer to null hides its view.
        assertEquals(View.GONE, banner.findViewById<View>(R.id.promotionFooter).visibility)
    }

    @Test
    fun expandAndCloseActionsGoToTheirViews() {
        val clicks = mutableListOf<String>()
        banner.setExpandAction { clicks += "expand" }
        banner.setCloseAction { clicks += "close" }
        banner.setCloseAction(null)

        // A click on the promotion layout runs the expand action, and a click on the close button
        // runs the close action.
        banner.findViewById<View>(R.id.promotionLayout).performClick()
        banner.findViewById<View>(R.id.closeBanner).performClick()

        assertEquals(listOf("expand", "close"), clicks)
    }

    @Test
    fun dismissSlidesClosedThenGoesGone() {
        banner.title = "Free delivery"
        banner.show()
        idle(400)
        // After the open animation the banner has been laid out with a real height.
        assertTrue(banner.height > 0)

        banner.dismiss()
        // The banner stays visible while the close animation runs.
        assertEquals(View.VISIBLE, banner.visibility)
        idle(400)
        assertEquals(View.GONE, banner.visibility)
        assertEquals(0, banner.layoutParams.height)
    }

    /**
     * idleFor moves the paused main looper's clock forward by the given time and runs every task
     * that falls due.
     */
    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
}
