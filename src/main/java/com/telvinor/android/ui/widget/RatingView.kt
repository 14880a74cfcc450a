package com.telvinor.android.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * A rating next to its number of ratings, e.g. "4.5 (120)". A null or empty part is hidden.
 */
class RatingView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attributeSet, defStyleAttr) {

    private val ratingText = TakeawayTextView(context).also { addView(it) }
    private val countText = TakeawayTextView(context).also { addView(it) }

    var rating: String? = null
        set(value) {
            field = value
            ratingText.setTextOrHide(value)
        }

    fun setCount(count: String) {
        countText.setTextOrHide(if (count.isEmpty()) null else "($count)")
    }
}
