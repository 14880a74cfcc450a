/*
 * Checks that PaymentMethodCardView inflates its item layout as its first child and that its
 * setters reach the right views. A null subtitle hides the subtitle, the two flags show the
 * selected icon and hide the caret, and the progress bar stays hidden.
 */
package com.telvinor.android.ui.databinding

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.telvinor.android.ui.widget.PaymentMethodCardView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PaymentMethodItemBindingTest {

    @Test
    fun bindsItsLayoutInThePaymentMethodCard() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val card = PaymentMethodCardView(activity)
        card.setTitle("iDEAL")
        card.setSubtitle(null)
        card.setSelectedIconVisible(true)
        card.setCaretVisible(false)

        // View binding's bind throws if the child lacks any required view id, so this also checks
        // that the layout matches the binding.
        val binding = PaymentMethodItemBinding.bind(card.getChildAt(0))
        assertEquals("iDEAL", binding.paymentMethodTitle.text.toString())
        assertEquals(View.GONE, binding.paymentMethodSubtitle.visibility)
        assertEquals(View.VISIBLE, binding.paymentMethodSelectedIcon.visibility)
        assertEquals(View.GONE, binding.paymentMethodCaret.visibility)
        assertEquals(View.GONE, binding.paymentMethodProgressBar.visibility)
    }
}
