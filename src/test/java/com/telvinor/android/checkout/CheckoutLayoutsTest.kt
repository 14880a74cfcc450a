package com.telvinor.android.checkout

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.telvinor.android.checkout.databinding.FragmentRecurringPaymentAuthenticationBinding
import com.telvinor.android.checkout.databinding.FragmentRecurringPaymentInformationBinding
import com.telvinor.android.checkout.databinding.FragmentVoucherDetailsBinding
import com.telvinor.android.ui.widget.PaymentMethodInfoCard
import kotlinx.android.synthetic.main.fragment_payment_method_selection.paymentMethodErrorView
import kotlinx.android.synthetic.main.fragment_payment_method_selection.paymentMethodSelectionList
import kotlinx.android.synthetic.main.fragment_payment_method_selection.paymentMethodSelectionToolbar
import kotlinx.android.synthetic.main.row_payment_method.view.paymentMethodCard
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CheckoutLayoutsTest {

    @Test
    fun theScreensLayoutsInflateWithTheViewsTheyLookUp() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val inflater = LayoutInflater.from(activity)

        FragmentVoucherDetailsBinding.inflate(inflater, null, false)
        FragmentRecurringPaymentInformationBinding.inflate(inflater, null, false)
        FragmentRecurringPaymentAuthenticationBinding.inflate(inflater)
        val addVoucher = inflater.inflate(R.layout.fragment_add_voucher, null)
        assertNotNull(addVoucher.findViewById<Toolbar>(R.id.addVoucherToolbar))
        assertNotNull(addVoucher.findViewById<PaymentMethodInfoCard>(R.id.addVoucherCard))
        assertNotNull(inflater.inflate(R.layout.row_payment_method, null).paymentMethodCard)

        val selection = Fragment(R.layout.fragment_payment_method_selection)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, selection).commitNow()
        assertNotNull(selection.paymentMethodSelectionToolbar)
        assertTrue(selection.paymentMethodSelectionList.layoutManager is LinearLayoutManager)
        assertEquals(android.view.View.GONE, selection.paymentMethodErrorView.visibility)
    }
}
