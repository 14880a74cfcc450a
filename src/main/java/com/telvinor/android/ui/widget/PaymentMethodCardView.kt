package com.telvinor.android.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import com.telvinor.android.ui.databinding.PaymentMethodItemBinding

/**
 * One payment method row: icon, title, optional subtitle, and a caret, a selected mark or a
 * progress indicator on its end.
 */
class PaymentMethodCardView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attributeSet, defStyleAttr) {

    private val binding = PaymentMethodItemBinding.inflate(LayoutInflater.from(context), this, true)

    fun setIcon(@DrawableRes icon: Int) = binding.paymentMethodIcon.setImageResource(icon)

    fun setTitle(title: String) {
        binding.paymentMethodTitle.text = title
    }

    fun setSubtitle(subtitle: String?) = binding.paymentMethodSubtitle.setTextOrHide(subtitle)

    fun setCaretVisible(visible: Boolean) = binding.paymentMethodCaret.setVisible(visible)

    fun setSelectedIconVisible(visible: Boolean) = binding.paymentMethodSelectedIcon.setVisible(visible)

    fun setProgressBarVisible(visible: Boolean) = binding.paymentMethodProgressBar.setVisible(visible)

    private fun View.setVisible(visible: Boolean) {
        visibility = if (visible) View.VISIBLE else View.GONE
    }
}
