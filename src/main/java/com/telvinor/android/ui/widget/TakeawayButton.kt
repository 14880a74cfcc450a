/*
 * Swaps the button's text for an empty one and turns clicks off while loading, keeping the old
 * text so that setLoading(false) can restore it.
 */
package com.telvinor.android.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/**
 * While loading, the button shows no text and ignores clicks; the text comes back afterwards.
 */
class TakeawayButton @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = android.R.attr.buttonStyle) :
    AppCompatButton(context, attributeSet, defStyleAttr) {

    /**
     * Non-null exactly while loading. The null checks make a repeated call with the same value do
     * nothing, so a second true cannot save the empty text over the real one.
     */
    private var textBeforeLoading: CharSequence? = null

    fun setLoading(loading: Boolean) {
        if (loading && textBeforeLoading == null) {
            textBeforeLoading = text
            text = ""
            isClickable = false
        } else if (!loading && textBeforeLoading != null) {
            text = textBeforeLoading
            textBeforeLoading = null
            isClickable = true
        }
    }
}
