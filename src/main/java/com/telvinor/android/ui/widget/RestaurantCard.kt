/*
 * Binds restaurant data into a card inflated from restaurant_card: name, logo, rating and count,
 * header image, cuisines, up to six detail rows, a badge, stamp card hints and a favorite icon.
 * Each setter looks its child view up by id on every call and writes into it, so all of them
 * depend on the inflation in init having run. Images load through Glide, and onViewRecycled()
 * clears those loads when the card is reused. Detail rows are addressed by the DETAIL_INDEX_
 * constants, and badge text comes either as plain text or through the translatable text calls in
 * setTextView().
 */
package com.telvinor.android.ui.widget

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.telvinor.android.ui.R

class RestaurantCard @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attributeSet, defStyleAttr) {
    /**
     * Property initializers do not run setters, so these null defaults never touch views before
     * init inflates the layout.
     */
    var restaurantName: String? = null
        set(value) {
            field = value
            val name = findViewById<TakeawayTextView>(R.id.restaurantCardName)
            name.text = restaurantName
        }

    /**
     * Loads the value into the logo view, showing the bundled logo drawable while the request is
     * pending.
     */
    var restaurantLogoImage: String? = null
        set(value) {
            field = value
            Glide.with(context)
                .load(value)
                .placeholder(R.drawable.ic_ta_logo)
                .into(findViewById<AppCompatImageView>(R.id.restaurantCardLogo))
        }

    /**
     * The string goes to the RatingView as it is; no parsing happens here.
     */
    var rating: String? = null
        set(value) {
            field = value
            findViewById<RatingView>(R.id.restaurantCardRating).rating = rating
        }

    /**
     * Shows a solid color placeholder while loading and a fallback drawable if the load fails.
     */
    var headerImageUrl: String? = null
        set(value) {
            field = value
            Glide.with(context)
                .load(value)
                .error(R.drawable.restaurant_header_fallback)
                .placeholder(R.color.very_light_pink_2)
                .into(findViewById<ShapeableImageView>(R.id.restaurantCardHeaderImage))
        }

    /**
     * Passed to the RatingView as the ratings count; defaults to an empty string rather than null.
     */
    var totalRatings: String = ""
        set(value) {
            field = value
            findViewById<RatingView>(R.id.restaurantCardRating).setCount(totalRatings)
        }

    /**
     * Each non-null argument updates one aspect of the chosen row and null leaves it as it was,
     * except text, which is always passed to setTextOrHide. textColor and iconColor are color
     * resource ids resolved through ContextCompat.getColor.
     */
    fun setDetailView(
        detailIndex: Int,
        text: String? = null,
        textColor: Int? = null,
        iconColor: Int? = null,
        @DrawableRes iconRes: Int? = null,
        visible: Boolean? = null
    ) {
        // Indexes are zero-based but the view ids are one-based: DETAIL_INDEX_2 picks container 3,
        // icon 3 and text 3, and any value outside 0 to 5 throws IllegalArgumentException.
        val (container, icon, textView) = when (detailIndex) {
            DETAIL_INDEX_0 -> Triple(
                findViewById<LinearLayout>(R.id.restaurantCardContainer1),
                findViewById<AppCompatImageView>(R.id.restaurantCardIcon1),
                findViewById<TakeawayTextView>(R.id.restaurantCardText1)
            )
            DETAIL_INDEX_1 -> Triple(
                findViewById<LinearLayout>(R.id.restaurantCardContainer2),
                findViewById<AppCompatImageView>(R.id.restaurantCardIcon2),
                findViewById<TakeawayTextView>(R.id.restaurantCardText2)
            )
            DETAIL_INDEX_2 -> Triple(
                findViewById<LinearLayout>(R.id.restaurantCardContainer3),
                findViewById<AppCompatImageView>(R.id.restaurantCardIcon3),
                findViewById<TakeawayTextView>(R.id.restaurantCardText3)
            )
            DETAIL_INDEX_3 -> Triple(
                findViewById<LinearLayout>(R.id.restaurantCardContainer4),
                findViewById<AppCompatImageView>(R.id.restaurantCardIcon4),
                findViewById<TakeawayTextView>(R.id.restaurantCardText4)
            )
            DETAIL_INDEX_4 -> Triple(
                findViewById<LinearLayout>(R.id.restaurantCardContainer5),
                findViewById<AppCompatImageView>(R.id.restaurantCardIcon5),
                findViewById<TakeawayTextView>(R.id.restaurantCardText5)
            )
            DETAIL_INDEX_5 -> Triple(
                findViewById<LinearLayout>(R.id.restaurantCardContainer6),
                findViewById<AppCompatImageView>(R.id.restaurantCardIcon6),
                findViewById<TakeawayTextView>(R.id.restaurantCardText6)
            )
            else -> throw IllegalArgumentException("detailIndex must be one of $DETAIL_INDEX_0, $DETAIL_INDEX_1, $DETAIL_INDEX_2, $DETAIL_INDEX_3, $DETAIL_INDEX_4, $DETAIL_INDEX_5 (received: $detailIndex)")
        }

        visible?.let { container.visibility = if (it) View.VISIBLE else View.GONE }
        iconRes?.let { icon.setImageResource(it) }
        // setColorFilter with a single color tints the icon using SRC_ATOP mode.
        iconColor?.let { icon.setColorFilter(ContextCompat.getColor(context, it)) }
        textColor?.let { textView.setTextColor(ContextCompat.getColor(context, it)) }
        textView.setTextOrHide(text)
    }

    /**
     * Passes the string, null included, to setTextOrHide on the cuisines view.
     */
    fun setCuisines(cuisines: String?) {
        val cuisinesText = findViewById<TakeawayTextView>(R.id.restaurantCardCuisines)
        cuisinesText.setTextOrHide(cuisines)
    }

    /**
     * Variations 1 and 3 show their own view and hide the other. Any other value hides both.
     */
    fun setStampCardInfo(variation: Int) {
        findViewById<TakeawayTextView>(R.id.stampCardVariation1).visibility = if (variation == 1) View.VISIBLE else View.GONE
        findViewById<LinearLayout>(R.id.stampCardVariation3).visibility = if (variation == 3) View.VISIBLE else View.GONE
    }

    /**
     * Acts only on the variation 3 layout, through its translateTexts call.
     */
    fun translateStampCardLabel() {
        findViewById<LinearLayout>(R.id.stampCardVariation3).translateTexts()
    }

    /**
     * Plain text overload, passing the value to setTextOrHide on the same badge view that the
     * translatable overload below writes to.
     */
    fun setBadgeText(text: String?) {
        val badgeText = findViewById<TakeawayTextView>(R.id.restaurantCardBadge)
        badgeText.setTextOrHide(text)
    }

    /**
     * Badge text given by page, section and string keys, with optional word replacements and a
     * suffix; no prefix is passed on.
     */
    fun setBadgeText(
        page: String,
        section: String,
        string: String,
        replaceWords: Map<String, String>? = null,
        suffix: String? = null
    ) {
        val badgeText = findViewById<TakeawayTextView>(R.id.restaurantCardBadge)
        setTextView(badgeText, page, section, string, replaceWords, suffix = suffix)
    }

    fun setBadgeBackground(@DrawableRes background: Int) {
        val badgeText = findViewById<TakeawayTextView>(R.id.restaurantCardBadge)
        badgeText.setBackgroundResource(background)
    }

    fun setTextBadgeVisible(visible: Boolean) {
        findViewById<TakeawayTextView>(R.id.restaurantCardBadge).visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setFavoriteIconVisible(visible: Boolean) {
        findViewById<TakeawayImageView>(R.id.favoriteIcon).visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Sets the translatable keys first, then adds each replacement in the map's iteration order,
     * then the optional prefix and suffix.
     */
    private fun setTextView(textView: TextView, page: String, section: String, string: String, replaceWords: Map<String, String>? = null, prefix: String? = null, suffix: String? = null) {
        textView.setTranslatableText(page, section, string, page, section, string)
        replaceWords?.forEach {
            textView.setTranslatableTextValueReplacement(it.key, it.value)
        }
        prefix?.let { textView.setTranslatableTextPrefix(it) }
        suffix?.let { textView.setTranslatableTextSuffix(it) }
    }

    /**
     * Clearing both Glide targets cancels pending loads so a reused card does not show images from
     * its previous binding.
     */
    fun onViewRecycled() {
        Glide.with(context.applicationContext).clear(findViewById<ShapeableImageView>(R.id.restaurantCardHeaderImage))
        Glide.with(context.applicationContext).clear(findViewById<AppCompatImageView>(R.id.restaurantCardLogo))
    }

    /**
     * Closed restaurants get the black_20_percent_overlay color drawn over the header image with
     * SRC_OVER; open ones have any filter removed.
     */
    fun setHeaderScrimEnabled(isRestaurantClosed: Boolean) {
        if (isRestaurantClosed) {
            findViewById<ShapeableImageView>(R.id.restaurantCardHeaderImage).setColorFilter(
                ContextCompat.getColor(context, R.color.black_20_percent_overlay),
                PorterDuff.Mode.SRC_OVER
            )
        } else {
            findViewById<ShapeableImageView>(R.id.restaurantCardHeaderImage).clearColorFilter()
        }
    }

    /**
     * Inflates restaurant_card with this card as root, which every findViewById call in the class
     * depends on.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.restaurant_card, this)
    }

    /**
     * The only values setDetailView accepts for detailIndex.
     */
    companion object {
        const val DETAIL_INDEX_0 = 0
        const val DETAIL_INDEX_1 = 1
        const val DETAIL_INDEX_2 = 2
        const val DETAIL_INDEX_3 = 3
        const val DETAIL_INDEX_4 = 4
        const val DETAIL_INDEX_5 = 5
    }
}
