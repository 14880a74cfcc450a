/*
 * Subclasses of the shared checkout screens that fit them into CheckoutActivity's graph. Each one
 * takes its view model factory from the app's order-flow component in onAttach. The voucher and
 * recurring-payment-information screens name the overview destination. The payment-method
 * selection turns its open callbacks into navigation to the graph's destinations, and every screen
 * it navigates to gets the restaurant id that it was given, so the id travels from the activity
 * down the graph.
 */
package com.telvinor.android.checkout

import android.app.Activity
import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.telvinor.android.TakeawayApplication
import com.telvinor.android.account.ForgotPasswordActivity
import com.telvinor.android.checkout.paymentmethodselection.PaymentMethodSelectionFragment
import com.telvinor.android.checkout.recurringpayment.RecurringPaymentInformationFragment
import com.telvinor.android.checkout.recurringpaymentauthentication.RecurringPaymentAuthenticationFragment
import com.telvinor.android.checkout.voucher.addvoucher.AddVoucherFragment
import com.telvinor.android.checkout.voucher.voucherinfo.VoucherDetailsFragment

/* The checkout screens as CheckoutActivity's navigation graph creates them. */

private fun viewModelFactory() = TakeawayApplication.getOrderFlowComponent().viewModelFactory()

/** The arguments of the screens opened from [fragment]: its restaurant. */
private fun restaurantArguments(fragment: Fragment, vararg more: Pair<String, Any?>) =
    bundleOf(PaymentMethodSelectionFragment.RESTAURANT_ID to fragment.requireArguments().getString(PaymentMethodSelectionFragment.RESTAURANT_ID), *more)

class CheckoutPaymentMethodSelectionFragment : PaymentMethodSelectionFragment() {
    override lateinit var factory: ViewModelProvider.Factory

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set in onAttach, which comes before onCreate and the view, so the factory is in place
        // for every later lifecycle step.
        factory = viewModelFactory()
    }

    /** There is no allowance screen: the chosen allowance shows on the overview's card. */
    override fun openAllowanceDetailsFragment() {
        // inclusive false pops every screen above the overview and keeps the overview itself on
        // top.
        findNavController().popBackStack(R.id.checkoutOverviewDestination, false)
    }

    override fun openVoucherDetailsFragment() {
        // Carries the restaurant id only; requireArguments throws if this screen itself was opened
        // with no arguments.
        findNavController().navigate(R.id.voucherDetailsDestination, restaurantArguments(this))
    }

    override fun openRecurringPaymentInformationFragment(paymentMethodId: Int) {
        // Example: paymentMethodId 7 gives a bundle holding the restaurant id and
        // PAYMENT_METHOD_ID 7.
        findNavController().navigate(
            R.id.recurringPaymentInformationDestination,
            restaurantArguments(this, RecurringPaymentInformationFragment.PAYMENT_METHOD_ID to paymentMethodId)
        )
    }

    override fun openAddVoucherFragment() {
        findNavController().navigate(R.id.addVoucherDestination, restaurantArguments(this))
    }
}

class CheckoutAddVoucherFragment : AddVoucherFragment() {
    override val checkoutOverviewDestinationId = R.id.checkoutOverviewDestination

    override fun onAttach(context: Context) {
        super.onAttach(context)
        factory = viewModelFactory()
    }
}

internal class CheckoutVoucherDetailsFragment : VoucherDetailsFragment() {
    override val checkoutOverviewDestinationId = R.id.checkoutOverviewDestination

    override fun onAttach(context: Context) {
        super.onAttach(context)
        factory = viewModelFactory()
    }
}

class CheckoutRecurringPaymentInformationFragment : RecurringPaymentInformationFragment() {
    override fun getCheckoutOverviewDestinationId() = R.id.checkoutOverviewDestination

    override fun onAttach(context: Context) {
        super.onAttach(context)
        factory = viewModelFactory()
    }
}

class CheckoutRecurringPaymentAuthenticationFragment : RecurringPaymentAuthenticationFragment() {
    override lateinit var factory: ViewModelProvider.Factory
    override val forgotPasswordActivityType: Class<out Activity> = ForgotPasswordActivity::class.java

    override fun onAttach(context: Context) {
        super.onAttach(context)
        factory = viewModelFactory()
    }
}
