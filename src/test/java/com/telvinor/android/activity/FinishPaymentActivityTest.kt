/*
 * Drives FinishPaymentActivity under Robolectric against a backend started once for the class.
 * Orders are reserved over HTTP at /ws/reserveorder and turned into an OnlinePaymentRequired
 * status. That status reaches the activity through newIntent, with a return link as the intent
 * data when one is given. Tests then wait for the status request's progress dialog to close, for
 * logged analytics events, or for a started RevampedOrderDetailsActivityImpl. startBackend must
 * have set backend before reserveOrder runs, and every launch first sets the country to nl.
 */
package com.telvinor.android.activity

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.telvinor.android.R
import com.telvinor.android.TakeawayApplication
import com.telvinor.android.activity.dialog.FinishPaymentDialog
import com.telvinor.android.activity.orderdetails.revamp.RevampedOrderDetailsActivityImpl
import com.telvinor.android.checkout.overview.uimodel.PaymentStatusUiModel
import com.telvinor.android.common.TextProvider
import com.telvinor.android.domain.country.Country
import com.telvinor.android.requests.result.RequestError
import com.telvinor.android.testing.TestBackend
import com.telvinor.android.testing.payOnPaymentPage
import com.telvinor.android.testing.waitFor
import com.telvinor.backend.BackendStandIn
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FinishPaymentActivityTest {

    private val app = RuntimeEnvironment.getApplication()
    private val http = OkHttpClient()

    /** The overview's part: an order reserved at the stand-in for an online payment. */
    private fun reserveOrder(methodId: Int): PaymentStatusUiModel.OnlinePaymentRequired {
        // Only the payment method id varies between callers; restaurant r1, contents p1 and order
        // mode 0 are fixed, and the id is sent as text.
        val form = FormBody.Builder().add("restaurantId", "r1").add("paymentMethodId", methodId.toString())
            .add("orderContents", "p1").add("orderMode", "0").build()
        // The call runs synchronously and use closes the response. A body that is not a JSON
        // object fails the cast, and a missing body fails the !!.
        val order = http.newCall(Request.Builder().url("http://127.0.0.1:${backend.port}/ws/reserveorder").post(form).build())
            .execute().use { JsonParser.parseString(it.body!!.string()) as JsonObject }
        // A key missing from the answer makes order[...] null, and the asString call on it then
        // throws.
        return PaymentStatusUiModel.OnlinePaymentRequired(
            methodId, order["invoiceKey"].asString, order["paymentUrl"].asString, false, order["orderNumber"].asString
        )
    }

    private fun start(status: PaymentStatusUiModel, link: Uri? = null): FinishPaymentActivity {
        TakeawayApplication.getOrderFlowComponent().countryRepository().setCountry(Country(1, "nl"))
        // setData(null) leaves the intent without data, so only the return-link test launches with
        // a Uri.
        val intent = FinishPaymentActivity.newIntent(app, status, false, "delivery").setData(link)
        // setup() drives create, start, post-create, resume and visible before the instance is
        // returned.
        return Robolectric.buildActivity(FinishPaymentActivity::class.java, intent).setup().get()
    }

    /**
     * peekNextStartedActivity reads the next started intent without consuming it, so the check can
     * repeat inside waitFor; it is false while nothing has been started.
     */
    private fun FinishPaymentActivity.openedOrderDetails() =
        shadowOf(this).peekNextStartedActivity()?.component?.className == RevampedOrderDetailsActivityImpl::class.java.name

    /** The progress dialog of the last status request is gone once its answer came. */
    private fun answered() = !ShadowDialog.getShownDialogs().last().isShowing

    @Test
    fun `an online payment is polled while pending and opens the order details once paid`() {
        val order = reserveOrder(3)
        val activity = start(order)
        waitFor("the pending answer") { answered() }
        // While the payment is still pending, no activity has been started.
        assertNull(shadowOf(activity).peekNextStartedActivity())

        payOnPaymentPage(order.paymentUrl)
        // Delayed main-looper messages run only once the shadow looper's clock moves on, so ten
        // seconds lets a poll scheduled after the pending answer fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        waitFor("the order details") { activity.openedOrderDetails() }
    }

    @Test
    fun `a payment refusal's code gives the method as id times 100 and the status as the rest`() {
        // Launched with method 3, invoice key unknown and an empty payment URL; the test then
        // waits on the answer to this status as a refusal.
        val activity = start(PaymentStatusUiModel.OnlinePaymentRequired(3, "unknown", "", false, "TO1"))
        waitFor("the refusal") { answered() }
        // The last FinishPaymentDialog shown is looked up once and checked after each
        // processError, so every error code rewrites that same dialog's status text.
        val dialog = ShadowDialog.getShownDialogs().filterIsInstance<FinishPaymentDialog>().last()
        val events = FirebaseAnalytics.getInstance(app).loggedEvents
        fun text(key: String) = TextProvider.get("checkout", "payment", key)

        // Each code is the method id times 100 plus a status. For 3620, 3620 / 100 = 36 is
        // expected as sodexo and 3620 % 100 = 20 as the insufficient-balance text. For 303 the
        // method is 3 and the status is 3. The non-numeric x is expected as ideal, the label also
        // expected for method 3 of the launched status.
        listOf(
            "3007" to ("online_status_two" to "android_pay"), "303" to ("online_status_two" to "ideal"),
            "3620" to ("sodexo_error_insufficient_balance" to "sodexo"), "1805" to ("online_status_four" to "paypal"),
            "3104" to ("online_status_three" to "payu"), "x" to ("online_status_three" to "ideal")
        ).forEach { (code, expected) ->
            activity.processError(RequestError().apply { errorCode = code })
            // The wait ends when the last logged event's payment_method matches the expected
            // label; the second element of each logged pair is its parameter bundle.
            waitFor("code $code") { events.last().second!!.getString("payment_method") == expected.second }
            // The code is passed as the assertion message, so a failure names the code that
            // produced the wrong text.
            assertEquals(code, text(expected.first), dialog.findViewById<TextView>(R.id.finishPaymentStatus)!!.text.toString())
        }
    }

    @Test
    fun `the provider's return link in the app's scheme reaches the result screen`() {
        val order = reserveOrder(18)
        val link = payOnPaymentPage(order.paymentUrl)
        // resolveActivity matches the ACTION_VIEW intent against the manifest's intent filters,
        // and the !! fails the test when no activity takes the link.
        val target = app.packageManager.resolveActivity(Intent(Intent.ACTION_VIEW, link), 0)!!.activityInfo.name
        assertEquals(FinishPaymentActivity::class.java.name, target)

        // The same reserved order is launched again, this time with the provider's link as the
        // intent data.
        val activity = start(order, link)
        waitFor("the order details") { activity.openedOrderDetails() }
    }

    companion object {
        /**
         * One backend serves every test in the class, and reading it before startBackend has run
         * throws.
         */
        private lateinit var backend: BackendStandIn

        @BeforeClass @JvmStatic fun startBackend() { backend = TestBackend.start() }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }
}
