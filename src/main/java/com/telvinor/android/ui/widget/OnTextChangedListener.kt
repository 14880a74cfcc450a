/*
 * Adapts TextWatcher to a single lambda: each onTextChanged call passes the current text to
 * listener, while the before and after callbacks do nothing.
 */
package com.telvinor.android.ui.widget

import android.text.Editable
import android.text.TextWatcher

/**
 * A TextWatcher that hands each new text to [listener].
 */
class OnTextChangedListener(private val listener: (CharSequence) -> Unit) : TextWatcher {

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = listener(s)

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(s: Editable) {}
}
