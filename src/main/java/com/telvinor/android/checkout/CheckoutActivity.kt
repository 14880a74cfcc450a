/*
 * Hosts the checkout in one NavHostFragment. onCreate puts the host in place on first creation,
 * then builds and sets the navigation graph on every creation. The restaurant id from the launch
 * intent becomes the start destination's arguments. Callers build that intent with intent(context,
 * restaurantId).
 */
package com.telvinor.android.checkout

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import com.telvinor.android.checkout.overview.CheckoutOverviewFragment
import com.telvinor.android.checkout.paymentmethodselection.PaymentMethodSelectionFragment

/**
 * The app's launcher: the checkout of the restaurant whose id it is given, its screens in one
 * navigation graph that starts at the overview.
 */
class CheckoutActivity : AppCompatActivity() {

    /**
     * Looked up on every read, so it needs the host that onCreate commits; without it the lookup
     * finds nothing and the cast throws.
     */
    val navController: NavController
        get() = (supportFragmentManager.findFragmentById(R.id.checkoutNavHost) as NavHostFragment).navController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_checkout)
        // On recreation the fragment manager restores the earlier host with its back stack, so a
        // new host is added only on first creation.
        if (savedInstanceState == null) {
            val navHost = NavHostFragment()
            // commitNow adds the host at once, so navController can be read a few lines below; as
            // primary navigation fragment the host receives the system back presses.
            supportFragmentManager.beginTransaction()
                .replace(R.id.checkoutNavHost, navHost)
                .setPrimaryNavigationFragment(navHost)
                .commitNow()
        }
        // Set on every creation: a graph made in code is not saved with the state, and setting it
        // again brings back the saved screens.
        val restaurantId = intent.getStringExtra(EXTRA_RESTAURANT_ID) ?: error("CheckoutActivity requires a restaurant ID.")
        // A launch without the restaurant extra throws IllegalStateException just above, before
        // any graph is set.
        navController.setGraph(
            navController.createGraph(startDestination = R.id.checkoutOverviewDestination) {
                fragment<CheckoutOverviewFragment>(R.id.checkoutOverviewDestination)
                fragment<CheckoutPaymentMethodSelectionFragment>(R.id.paymentMethodSelectionDestination)
                fragment<CheckoutAddVoucherFragment>(R.id.addVoucherDestination)
                fragment<CheckoutVoucherDetailsFragment>(R.id.voucherDetailsDestination)
                fragment<CheckoutRecurringPaymentInformationFragment>(R.id.recurringPaymentInformationDestination)
                fragment<CheckoutRecurringPaymentAuthenticationFragment>(R.id.recurringPaymentAuthenticationDestination)
            },
            bundleOf(PaymentMethodSelectionFragment.RESTAURANT_ID to restaurantId)
        )
    }

    companion object {
        const val EXTRA_RESTAURANT_ID = "restaurant_id"

        fun intent(context: Context, restaurantId: String): Intent =
            Intent(context, CheckoutActivity::class.java).putExtra(EXTRA_RESTAURANT_ID, restaurantId)
    }
}
