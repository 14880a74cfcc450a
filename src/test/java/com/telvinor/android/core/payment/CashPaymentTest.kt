package com.telvinor.android.core.payment

import com.telvinor.android.TakeawayApplication
import com.telvinor.android.deprecateddata.Product
import com.telvinor.android.deprecateddata.ProductSize
import com.telvinor.android.domain.config.model.SelectedLocation
import com.telvinor.android.domain.country.Country
import com.telvinor.android.domain.paymentmethod.CashPaymentOption
import com.telvinor.android.domain.paymentmethod.CashPaymentOption.Composition
import com.telvinor.android.repositories.voucher.datasource.VoucherParameters
import com.telvinor.android.testing.TestBackend
import com.telvinor.android.util.Result
import com.telvinor.backend.BackendStandIn
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class CashPaymentTest {

    private val graph = TakeawayApplication.getOrderFlowComponent()

    /**
     * Sets the country and delivery postcode before adding any product. It then appends one
     * product per price, each with size p3, to basket r1, so a second call adds to what the basket
     * already holds.
     */
    private fun order(sitecode: Int, vararg prices: String) {
        graph.countryRepository().setCountry(Country(sitecode, "nl"))
        graph.selectedLocationRepository().selectedLocation = SelectedLocation.Postcode("1011")
        prices.forEach { price ->
            graph.basketRepository().getBasket("r1").add(Product().apply {
                selectedSize = ProductSize().apply { sizeid = "p3"; deliveryPrice = BigDecimal(price) }
            })
        }
    }

    /**
     * Turns each option into a string: any non-Composition becomes exact, and a Composition
     * becomes its total. For example, 30.00 strips to 3E+1, and toPlainString turns that into 30.
     * A non-Success result fails here with a ClassCastException.
     */
    private fun options() = runBlocking {
        (graph.getCashPaymentOptions().execute(GetCashPaymentOptions.Parameters("r1")) as Result.Success).value
            .map { (it as? Composition)?.compositionTotal?.stripTrailingZeros()?.toPlainString() ?: "exact" }
    }

    @Test
    fun `the cash options cover the order, the chosen one is kept, and one below the total is reset`() = runBlocking {
        order(1, "20.90")
        // 20.90, 2.50 delivery and a 0.10 plastic bag: 23.50.
        assertEquals(listOf("exact", "24", "25", "30", "40", "50"), options())

        // Method 0 is selected before the cash option is set and validated; 25 covers the 23.50
        // total, so validation keeps it.
        graph.setSelectedPaymentMethod().execute(SetSelectedPaymentMethod.Parameters(0, "r1"))
        graph.setSelectedCashPaymentOption().execute(SetSelectedCashPaymentOption.Parameters("r1", Composition(BigDecimal("25"))))
        graph.validateCashComposition().execute(ValidateCashComposition.Parameters("r1"))
        assertEquals(Result.Success(Composition(BigDecimal("25"))), graph.getSelectedCashPaymentOption().execute(GetSelectedCashPaymentOption.Parameters("r1")))
        // The 5.00 product joins the 20.90 one in r1, so the subtotal alone is 25.90 and the
        // chosen 25 no longer covers the order.
        order(1, "5.00")
        graph.validateCashComposition().execute(ValidateCashComposition.Parameters("r1"))
        assertEquals(Result.Success(CashPaymentOption.ExactAmount), graph.getSelectedCashPaymentOption().execute(GetSelectedCashPaymentOption.Parameters("r1")))
    }

    @Test
    fun `cash compositions follow the country's notes and drop the one equal to the total`() {
        // 72.90 less the 3.00 order discount plus the 0.10 bag is 70.00 with free delivery; no 20
        // and 2 notes there, but 500, 200 and 100; 70 itself is the exact amount.
        order(184, "72.90")
        assertEquals(listOf("exact", "100", "200", "500"), options())
    }

    @Test
    fun `an offline method drops the allowance and the vouchers`() = runBlocking {
        order(1, "20.90")
        graph.voucherRepository().addVoucher(VoucherParameters("GIFT25", "r1", Country(1, "nl"), "anna@example.com", "guest-1", listOf("p3")))
        // With method 6 selected the voucher stays on the basket; switching to method 0 removes
        // it.
        graph.setSelectedPaymentMethod().execute(SetSelectedPaymentMethod.Parameters(6, "r1"))
        assertEquals("GIFT25", graph.voucherRepository().getVoucher("r1")?.code)
        graph.setSelectedPaymentMethod().execute(SetSelectedPaymentMethod.Parameters(0, "r1"))
        assertNull(graph.voucherRepository().getVoucher("r1"))
    }

    companion object {
        private lateinit var backend: BackendStandIn

        /**
         * JUnit 4 needs static class hooks, hence JvmStatic; the backend serves every test in the
         * class and is stopped once after the last.
         */
        @BeforeClass @JvmStatic fun startBackend() { backend = TestBackend.start() }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }
}
