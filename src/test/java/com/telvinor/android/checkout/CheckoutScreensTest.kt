/*
 * Drives CheckoutActivity and its navigation graph under Robolectric. launch seeds the order-flow
 * component with country nl, a postcode, a guest client id, a basket at r1 and a selected payment
 * method, then starts the activity and keeps its controller. Tests move between the overview,
 * payment-method selection, voucher, recurring-payment and authentication destinations through
 * navController or by clicking views. waitFor polls until the asynchronous UI shows the expected
 * state. restoredInNewProcess needs launch to have run first, and vouchers, baskets and recurring
 * payments are read back through graph's use cases.
 */
package com.telvinor.android.checkout

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.core.os.bundleOf
import android.os.Bundle
import android.os.Looper
import com.telvinor.android.account.ForgotPasswordActivity
import com.telvinor.android.activity.orderdetails.revamp.RevampedOrderDetailsActivityImpl
import com.telvinor.android.checkout.paymentmethodselection.PaymentMethodListAdapter
import com.telvinor.android.checkout.paymentmethodselection.PaymentMethodSelectionFragment
import com.telvinor.android.checkout.recurringpayment.RecurringPaymentInformationFragment
import com.telvinor.android.checkout.recurringpaymentauthentication.RecurringPaymentAuthenticationFragment
import com.telvinor.android.ui.widget.TakeawayEditText
import com.telvinor.android.usecase.checkout.voucher.AddVoucher
import com.telvinor.android.usecase.checkout.voucher.GetVoucher
import com.telvinor.android.util.Result
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import com.telvinor.android.domain.user.User
import org.robolectric.shadows.ShadowDialog
import com.telvinor.android.TakeawayApplication
import com.telvinor.android.deprecateddata.Product
import com.telvinor.android.deprecateddata.ProductSize
import com.telvinor.android.domain.config.model.SelectedLocation
import com.telvinor.android.domain.country.Country
import com.telvinor.android.testing.TestBackend
import com.telvinor.android.testing.waitFor
import com.telvinor.android.ui.widget.PaymentMethodCardView
import com.telvinor.backend.BackendStandIn
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import kotlinx.coroutines.runBlocking
import com.telvinor.android.core.payment.SetSelectedPaymentMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class CheckoutScreensTest {

    /**
     * graph is shared by launch, the helpers and the assertions, so what a test writes through it
     * is what the activity reads.
     */
    private val graph = TakeawayApplication.getOrderFlowComponent()

    /** The last launched activity's controller. */
    private lateinit var controller: ActivityController<CheckoutActivity>

    /** The host's part: the country, the location and a basket at r1, then the launcher. */
    private fun launch(vararg sizeIds: String = arrayOf("p1", "p2"), recurring: List<Int> = listOf(6, 18), area: String = "1011", paymentMethodId: Int = 0): CheckoutActivity {
        // recurring lists the method ids the country treats as recurring, 6 and 18 by default; the
        // platform name and the area id length of 4 go into the same Country.
        graph.countryRepository().setCountry(Country(1, "nl", recurring, platformName = "Telvinor", deliveryAreaIdLength = 4))
        graph.selectedLocationRepository().selectedLocation = SelectedLocation.Postcode(area)
        (graph.userRepository() as com.telvinor.android.repositories.user.ClientIdsRepository).clientId = "guest-1"
        // Each size id becomes one Product at 12.00 in the r1 basket, so the default launch adds
        // two items.
        sizeIds.forEach { id ->
            graph.basketRepository().getBasket("r1").add(Product().apply {
                selectedSize = ProductSize().apply { sizeid = id; deliveryPrice = BigDecimal("12.00") }
            })
        }
        // The selected method is stored before the activity starts, and runBlocking waits for the
        // suspend use case to finish.
        runBlocking { graph.setSelectedPaymentMethod().execute(SetSelectedPaymentMethod.Parameters(paymentMethodId, "r1")) }
        // setup() brings the activity to resumed, and the controller is kept for
        // restoredInNewProcess.
        controller = Robolectric.buildActivity(CheckoutActivity::class.java, CheckoutActivity.intent(RuntimeEnvironment.getApplication(), "r1")).setup()
        return controller.get()
    }

    /** The process is killed in the background: its saved state goes to a new activity, with new view models. */
    private fun restoredInNewProcess(): CheckoutActivity {
        // The activity is paused and stopped before its state is saved into the bundle.
        val state = Bundle().also { controller.pause().stop().saveInstanceState(it) }
        // A new controller gives a new activity and a new view model store; only the bundle and
        // the original intent carry over.
        return Robolectric.buildActivity(CheckoutActivity::class.java, controller.intent).setup(state).get()
    }

    private fun CheckoutActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun CheckoutActivity.openSelection(): RecyclerView {
        // A visible add-voucher button means the overview has loaded, and only then is the change
        // button clicked.
        waitFor("the add-voucher button") { findViewById<View>(R.id.checkoutAddVoucherButton).visibility == View.VISIBLE }
        findViewById<View>(R.id.checkoutChangePaymentMethodButton).performClick()
        // The list loads asynchronously and is returned once it has at least one item.
        waitFor("the list") { findViewById<RecyclerView>(R.id.paymentMethodSelectionList).adapter!!.itemCount > 0 }
        return findViewById(R.id.paymentMethodSelectionList)
    }

    private val RecyclerView.items get() = (adapter as PaymentMethodListAdapter).currentList

    /**
     * Maps a payment id to its adapter position. The !! fails when that row is not bound,
     * including when the id is absent and indexOfFirst gives -1.
     */
    private fun RecyclerView.row(id: Int) = findViewHolderForAdapterPosition(items.indexOfFirst { it.id == id })!!.itemView

    /**
     * Every navigation carries restaurant r1 under RESTAURANT_ID, followed by any extra pairs.
     */
    private fun CheckoutActivity.navigate(destination: Int, vararg arguments: Pair<String, Any?>) =
        navController.navigate(destination, bundleOf(PaymentMethodSelectionFragment.RESTAURANT_ID to "r1", *arguments))

    /**
     * Waits until the navController's current destination id equals the given one.
     */
    private fun CheckoutActivity.waitForDestination(destination: Int) = waitFor("destination") { navController.currentDestination?.id == destination }

    /** The add-voucher or details card's input field: label, text, error and link in this order. */
    private fun CheckoutActivity.field(id: Int) = findViewById<TakeawayEditText>(id)

    /**
     * setText replaces the whole text of the field's second child.
     */
    private fun TakeawayEditText.type(text: String) = (getChildAt(1) as TextView).setText(text)

    /**
     * Null whenever the error child is not visible.
     */
    private val TakeawayEditText.error get() = (getChildAt(2) as TextView).takeIf { it.visibility == View.VISIBLE }?.text?.toString()

    @Test
    fun `the overview shows the payment cards and opens the selection`() {
        val activity = launch()
        waitFor("the add-voucher button") { activity.findViewById<View>(R.id.checkoutAddVoucherButton).visibility == View.VISIBLE }
        assertEquals("Place order", activity.text(R.id.checkoutPlaceOrderButton))
        activity.findViewById<View>(R.id.checkoutChangePaymentMethodButton).performClick()
        waitFor("the list") { activity.findViewById<RecyclerView>(R.id.paymentMethodSelectionList).adapter!!.itemCount > 0 }
        assertEquals(R.id.paymentMethodSelectionDestination, activity.navController.currentDestination?.id)
    }

    @Test
    fun `the selection marks the selected method and routes a tap by payment id`() {
        launch().openSelection().run {
            // Row 0 is marked because launch selects method 0 by default, and row 3 is not.
            assertEquals(View.VISIBLE, row(0).findViewById<View>(R.id.paymentMethodSelectedIcon).visibility)
            assertEquals(View.GONE, row(3).findViewById<View>(R.id.paymentMethodSelectedIcon).visibility)
        }
        // cash and iDEAL open their pickers, and the selected method stays marked meanwhile
        mapOf(0 to "dialog11", 3 to "dialog10").forEach { (id, dialog) ->
            val activity = launch()
            val list = activity.openSelection()
            list.row(id).findViewById<View>(R.id.paymentMethodCard).performClick()
            // The picker is found by its fragment tag: dialog11 for id 0 and dialog10 for id 3.
            waitFor("the picker $dialog") { activity.supportFragmentManager.findFragmentByTag(dialog) != null }
            assertEquals(listOf(0), list.items.filter { it.isSelected }.map { it.id })
        }
        // a saved recurring method, the voucher and the chosen allowance open their screens
        listOf(6 to R.id.recurringPaymentInformationDestination, 13 to R.id.addVoucherDestination, 34 to R.id.checkoutOverviewDestination)
            .forEach { (id, destination) ->
                val activity = launch()
                // onItemClick gets a copy of the first item with its id swapped, so no row for 6,
                // 13 or 34 needs to be laid out. isSelected is true only for 34, which returns to
                // the overview.
                val list = activity.openSelection()
                (list.adapter as PaymentMethodListAdapter).onItemClick(list.items.first().copy(id = id, isSelected = id == 34))
                activity.waitForDestination(destination)
            }
        // the rest are selected and the screen closes
        val activity = launch(recurring = listOf(6))
        activity.openSelection().row(18).findViewById<View>(R.id.paymentMethodCard).performClick()
        activity.waitForDestination(R.id.checkoutOverviewDestination)
        val list = activity.openSelection()
        waitFor("18 marked") { list.items.filter { it.isSelected }.map { it.id } == listOf(18) }
    }

    @Test
    fun `the selection shows its error view when the methods do not load`() {
        val activity = launch()
        // Restaurant r9 is passed instead of r1, and for it the test expects the methods not to
        // load.
        activity.navController.navigate(R.id.paymentMethodSelectionDestination, bundleOf(PaymentMethodSelectionFragment.RESTAURANT_ID to "r9"))
        waitFor("the error view") { activity.findViewById<View>(R.id.paymentMethodErrorView).visibility == View.VISIBLE }
    }

    @Test
    fun `a voucher code is checked against the backend and applied`() {
        val activity = launch()
        activity.navigate(R.id.addVoucherDestination)
        waitFor("the card") { activity.field(R.id.paymentMethodInfoCardInputField).label.isNotEmpty() }
        val button = activity.findViewById<View>(R.id.paymentMethodInfoCardPrimaryButton)
        // The primary button stays disabled while the field is empty.
        assertFalse(button.isEnabled)
        // The code is typed in lower case with a trailing space, and GetVoucher afterwards still
        // returns a voucher named Napoli 15%.
        activity.field(R.id.paymentMethodInfoCardInputField).type("napoli15 ")
        waitFor("the button") { button.isEnabled }
        button.performClick()
        activity.waitForDestination(R.id.checkoutOverviewDestination)
        assertEquals("Napoli 15%", runBlocking { (graph.getVoucher().execute(GetVoucher.Parameters("r1")) as Result.Success).value.name })
    }

    @Test
    fun `each voucher error code shows its message`() {
        // Only p1 is in the basket here. The same field and button are reused, and each type
        // replaces the previous code.
        val activity = launch("p1")
        activity.navigate(R.id.addVoucherDestination)
        waitFor("the card") { activity.field(R.id.paymentMethodInfoCardInputField).label.isNotEmpty() }
        mapOf(
            "NOPE" to "This voucher code is not valid.",
            "GONE" to "This voucher has no uses left.",
            "EMPTY" to "This voucher has no credit left.",
            "HOEK" to "This voucher is only valid at Frituur De Hoek.",
            "DIAVOLA" to "This voucher requires Pizza Diavola in your basket.",
            "OLD2020" to "This voucher expired on ",
            "FUTURE" to "This voucher is valid from "
        ).forEach { (code, message) ->
            activity.field(R.id.paymentMethodInfoCardInputField).type(code)
            activity.findViewById<View>(R.id.paymentMethodInfoCardPrimaryButton).performClick()
            // startsWith is used because OLD2020 and FUTURE expect a prefix ending in on or from,
            // followed by more text.
            waitFor("the message for $code") { activity.field(R.id.paymentMethodInfoCardInputField).error!!.startsWith(message) }
        }
    }

    @Test
    fun `the voucher details show its rule and remove it`() {
        mapOf("NAPOLI15" to "The minimum order amount for this voucher is", "DIAVOLA" to "This voucher requires Pizza Diavola in your basket.")
            .forEach { (code, rule) ->
                val activity = launch("p1", "p2")
                // The voucher is added while p1 and p2 are both in the basket, and p2 is removed
                // afterwards, before the details screen opens.
                runBlocking { graph.addVoucher().execute(AddVoucher.Parameters("r1", code)) }
                graph.basketRepository().getBasket("r1").removeAll { it.selectedSize.sizeid == "p2" }
                activity.navigate(R.id.voucherDetailsDestination)
                waitFor("the rule of $code") { activity.text(R.id.paymentMethodInfoCardExtraContentText).startsWith(rule) }
                activity.findViewById<View>(R.id.paymentMethodInfoCardDestructiveButton).performClick()
                // After the destructive button, GetVoucher for r1 no longer returns Success.
                waitFor("the removal") { runBlocking { graph.getVoucher().execute(GetVoucher.Parameters("r1")) } !is Result.Success }
            }
    }

    @Test
    fun `the selection, voucher and saved-method screens load again in a new process`() {
        // Each destination maps to the check that shows it has loaded, run first on the launched
        // activity and again on the restored one.
        mapOf<Int, CheckoutActivity.() -> Boolean>(
            R.id.paymentMethodSelectionDestination to { findViewById<RecyclerView>(R.id.paymentMethodSelectionList).adapter!!.itemCount > 0 },
            R.id.addVoucherDestination to { field(R.id.paymentMethodInfoCardInputField).label.isNotEmpty() },
            R.id.voucherDetailsDestination to { text(R.id.paymentMethodInfoCardExtraContentText).isNotEmpty() },
            R.id.recurringPaymentInformationDestination to { findViewById<View>(R.id.paymentMethodInfoCardPrimaryButton).visibility == View.VISIBLE },
        ).forEach { (destination, loaded) ->
            val activity = launch()
            // Every run launches afresh and adds NAPOLI15 before navigating.
            runBlocking { graph.addVoucher().execute(AddVoucher.Parameters("r1", "NAPOLI15")) }
            // PAYMENT_METHOD_ID 6 is passed along with r1 to every destination.
            activity.navigate(destination, RecurringPaymentInformationFragment.PAYMENT_METHOD_ID to 6)
            waitFor("the screen") { activity.loaded() }
            val restored = restoredInNewProcess()
            // The restored navController must reopen the same destination from the saved bundle,
            // and its new view models must load the screen again.
            assertEquals(destination, restored.navController.currentDestination?.id)
            waitFor("the restored screen") { restored.loaded() }
        }
    }

    @Test
    fun `recurring payment information uses the saved method or disconnects it`() {
        // Method 6 is used through the primary button and 18 through the secondary one. In both
        // cases the overview then shows that id as the only selected method.
        listOf(6 to R.id.paymentMethodInfoCardPrimaryButton, 18 to R.id.paymentMethodInfoCardSecondaryButton).forEach { (id, button) ->
            val activity = launch()
            activity.navigate(R.id.recurringPaymentInformationDestination, RecurringPaymentInformationFragment.PAYMENT_METHOD_ID to id)
            waitFor("the card") { activity.findViewById<View>(button).visibility == View.VISIBLE }
            activity.findViewById<View>(button).performClick()
            activity.waitForDestination(R.id.checkoutOverviewDestination)
            assertEquals(listOf(id), activity.openSelection().items.filter { it.isSelected }.map { it.id })
        }
        // Only 6 remains among the recurring payments after the loop, so the secondary button on
        // 18 disconnected it.
        assertEquals(listOf(6), runBlocking { (graph.getRecurringPaymentsStatus().execute() as Result.Success).value.keys.toList() })
        // disconnecting a method without saved details fails with the connection-error dialog
        val activity = launch()
        activity.navigate(R.id.recurringPaymentInformationDestination, RecurringPaymentInformationFragment.PAYMENT_METHOD_ID to 18)
        waitFor("the card") { activity.findViewById<View>(R.id.paymentMethodInfoCardSecondaryButton).visibility == View.VISIBLE }
        activity.findViewById<View>(R.id.paymentMethodInfoCardSecondaryButton).performClick()
        waitFor("the dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // After the failure, the screen stays on the recurring-payment destination.
        assertEquals(R.id.recurringPaymentInformationDestination, activity.navController.currentDestination?.id)
    }

    /** Places the order from the overview; the saved method asks for the password, which is sent. */
    private fun CheckoutActivity.placeWithPassword(password: String) {
        findViewById<View>(R.id.checkoutPlaceOrderButton).performClick()
        waitForDestination(R.id.recurringPaymentAuthenticationDestination)
        // The link text is set once the screen has loaded, so this wait comes before typing.
        waitFor("the link") { field(R.id.recurringPaymentAuthenticationPasswordInput).link.isNotEmpty() }
        field(R.id.recurringPaymentAuthenticationPasswordInput).type(password)
        findViewById<View>(R.id.recurringPaymentAuthenticationButton).performClick()
        waitForDestination(R.id.checkoutOverviewDestination)
    }

    @Test
    fun `the recurring payment password goes to the order and the link opens its target`() {
        // Anna's saved PayPal needs her password; her saved address is in 1012.
        graph.userRepository().setUser(User("anna", "anna@example.com", "tok-anna", "Anna de Vries", "0612345678"))
        // Method 18 is preselected, and the area is 1012.
        val activity = launch(area = "1012", paymentMethodId = 18)
        activity.placeWithPassword("wrong")
        // A wrong password keeps the overview with an error ending in the login message, and
        // nothing is started.
        waitFor("the refusal") { activity.text(R.id.checkoutPlaceOrderErrorText).endsWith("The password or login details are not correct.") }
        assertNull(shadowOf(activity).peekNextStartedActivity())

        activity.placeWithPassword("anna-pw")
        waitFor("the order details") { shadowOf(activity).peekNextStartedActivity() != null }
        // nextStartedActivity consumes the order-details intent, so the later peek sees only what
        // was started after it.
        assertEquals(RevampedOrderDetailsActivityImpl::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // Idling the main looper runs pending work before the checks that the overview is still
        // shown and nothing else was started.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.checkoutOverviewDestination, activity.navController.currentDestination?.id)
        assertNull(shadowOf(activity).peekNextStartedActivity())

        activity.navigate(R.id.recurringPaymentAuthenticationDestination, RecurringPaymentAuthenticationFragment.PAYMENT_METHOD_ID to 18)
        waitFor("the link") { activity.field(R.id.recurringPaymentAuthenticationPasswordInput).link.isNotEmpty() }
        // Child 3 is the field's link view, and clicking it starts ForgotPasswordActivity.
        activity.field(R.id.recurringPaymentAuthenticationPasswordInput).getChildAt(3).performClick()
        assertEquals(ForgotPasswordActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    companion object {
        /**
         * One backend serves every test in the class and must be started before launch.
         */
        private lateinit var backend: BackendStandIn

        @BeforeClass @JvmStatic fun startBackend() { backend = TestBackend.start() }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }
}
