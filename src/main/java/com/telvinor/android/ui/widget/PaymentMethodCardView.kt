/*
 * Wraps the inflated payment-method item layout in a FrameLayout and gives one setter per part.
 * Each setter changes only its own child view, so a caller sets the icon, texts and the three end
 * views separately.
 */
package com.telvinor.android.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import com.telvinor.android.ui.databinding.PaymentMethodItemBinding

/**
 * One payment method in a list: icon, title, optional subtitle, and a caret, progress bar or
 * selected mark on its end.
 */
class PaymentMethodCardView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    /**
     * Inflating with attachToParent true adds the layout's root as this frame's child during
     * construction, so every setter can use binding straight away.
     */
    private val binding = PaymentMethodItemBinding.inflate(LayoutInflater.from(context), this, true)

    fun setIcon(@DrawableRes icon: Int) {
        binding.paymentMethodIcon.setImageResource(icon)
    }

    fun setTitle(title: String) {
        binding.paymentMethodTitle.text = title
    }

    fun setSubtitle(subtitle: String?) {
        // A null or empty subtitle hides the subtitle view instead of showing an empty line.
        binding.paymentMethodSubtitle.setTextOrHide(subtitle)
    }

    fun setCaretVisible(visible: Boolean) {
        binding.paymentMethodCaret.visibility = visibleOrGone(visible)
    }

    fun setProgressBarVisible(visible: Boolean) {
        binding.paymentMethodProgressBar.visibility = visibleOrGone(visible)
    }

    /**
     * Nothing here keeps the caret, progress bar and selected mark exclusive; a caller that wants
     * one of them must hide the other two itself.
     */
    fun setSelectedIconVisible(visible: Boolean) {
        binding.paymentMethodSelectedIcon.visibility = visibleOrGone(visible)
    }

    /**
     * GONE rather than INVISIBLE, so a hidden end view takes no room in the row.
     */
    private fun visibleOrGone(visible: Boolean) = if (visible) View.VISIBLE else View.GONE
}
