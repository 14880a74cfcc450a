/*
 * Tests RestaurantCard's setters against its views, with the card as the content view of a fresh
 * activity. The first test fills every field and reads back texts, colours and visibilities,
 * including a badge built from translation keys and a header image loaded in the background. The
 * second test checks that the stamp-card variations exclude one another.
 */
package com.telvinor.android.ui.widget

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.android.material.imageview.ShapeableImageView
import com.telvinor.android.ui.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RestaurantCardTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val card = RestaurantCard(activity).also { activity.setContentView(it) }

    @Test
    fun showsOneRestaurantWithItsData() {
        card.restaurantName = "Pizza Roma"
        card.rating = "4.5"
        card.totalRatings = "120"
        card.setCuisines("Italian, Pizza")
        card.restaurantLogoImage = null
        card.headerImageUrl = "file:///nonexistent/header.jpg"
        // DETAIL_INDEX_1 drives restaurantCardText2, which gets the text and the resolved colour.
        // DETAIL_INDEX_2 with null text hides restaurantCardText3.
        card.setDetailView(RestaurantCard.DETAIL_INDEX_1, "25-40 min", textColor = R.color.black_20_percent_overlay, iconRes = R.drawable.ic_ta_logo, visible = true)
        card.setDetailView(RestaurantCard.DETAIL_INDEX_2, null)
        // The translated text's $costs placeholder is replaced with "€ 15,00", and the suffix is
        // added, giving "Free delivery from € 15,00!".
        card.setBadgeText("restaurants", "restaurant_card", "free_delivery_label", mapOf("\$costs" to "€ 15,00"), suffix = "!")
        card.setFavoriteIconVisible(true)
        card.setHeaderScrimEnabled(true)

        assertEquals("Pizza Roma", text(R.id.restaurantCardName))
        val rating = card.findViewById<RatingView>(R.id.restaurantCardRating)
        // RatingView's first two children are expected to show "4.5" and "(120)".
        assertEquals("4.5 (120)", "${(rating.getChildAt(0) as TextView).text} ${(rating.getChildAt(1) as TextView).text}")
        assertEquals("Italian, Pizza", text(R.id.restaurantCardCuisines))
        assertEquals("25-40 min", text(R.id.restaurantCardText2))
        assertEquals(ContextCompat.getColor(activity, R.color.black_20_percent_overlay), card.findViewById<TextView>(R.id.restaurantCardText2).currentTextColor)
        assertEquals(View.GONE, card.findViewById<View>(R.id.restaurantCardText3).visibility)
        assertEquals("Free delivery from € 15,00!", text(R.id.restaurantCardBadge))
        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.favoriteIcon).visibility)
        // Even with a null logo, the logo view is expected to hold a drawable.
        assertNotNull(card.findViewById<android.widget.ImageView>(R.id.restaurantCardLogo).drawable)

        val header = card.findViewById<ShapeableImageView>(R.id.restaurantCardHeaderImage)
        // The header scrim is applied as a colour filter and is removed when disabled.
        assertNotNull(header.colorFilter)
        card.setHeaderScrimEnabled(false)
        assertNull(header.colorFilter)
        // The local file does not exist, so Glide ends on the fallback drawable.
        repeat(100) {
            if (shadowOf(header.drawable).createdFromResId != R.drawable.restaurant_header_fallback) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
        assertEquals(R.drawable.restaurant_header_fallback, shadowOf(header.drawable).createdFromResId)

        // An index outside the card's detail slots, such as 6, is expected to throw
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { card.setDetailView(6, "x") }
    }

    @Test
    fun stampCardVariationShowsOnlyItsOwnLabel() {
        // Variation 3 becomes visible, and translateStampCardLabel fills its label with "Stamp
        // card".
        card.setStampCardInfo(3)
        card.translateStampCardLabel()
        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.stampCardVariation3).visibility)
        val label = card.findViewById<android.view.ViewGroup>(R.id.stampCardVariation3).getChildAt(0) as TextView
        assertEquals("Stamp card", label.text.toString())

        card.setStampCardInfo(1)
        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.stampCardVariation1).visibility)
        // Choosing variation 1 shows it and hides variation 3.
        assertEquals(View.GONE, card.findViewById<View>(R.id.stampCardVariation3).visibility)

        card.setStampCardInfo(2)
        // Choosing variation 2 hides variation 1 in turn.
        assertEquals(View.GONE, card.findViewById<View>(R.id.stampCardVariation1).visibility)
    }

    private fun text(id: Int) = card.findViewById<TextView>(id).text.toString()
}
