package com.telvinor.android.ui.widget

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.telvinor.android.ui.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PaymentMethodCardViewTest {

    @Test
    fun showsOnePaymentMethodRow() {
        val card = PaymentMethodCardView(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get())
        card.setIcon(R.drawable.ic_ta_logo)
        card.setTitle("iDEAL")
        card.setSubtitle(null)
        card.setCaretVisible(true)
        card.setProgressBarVisible(true)
        card.setSelectedIconVisible(false)

        assertEquals("iDEAL", card.findViewById<TextView>(R.id.paymentMethodTitle).text.toString())
        val visibility = listOf(R.id.paymentMethodSubtitle, R.id.paymentMethodCaret, R.id.paymentMethodProgressBar, R.id.paymentMethodSelectedIcon)
            .map { card.findViewById<View>(it).visibility }
        assertEquals(listOf(View.GONE, View.VISIBLE, View.VISIBLE, View.GONE), visibility)
    }
}
