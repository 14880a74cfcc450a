package com.telvinor.android.core.basket

import com.telvinor.android.TakeawayApplication
import com.telvinor.android.core.cart.GetOrderSubtotal
import com.telvinor.android.core.cart.GetOrderTotal
import com.telvinor.android.core.payment.SetSelectedPaymentMethod
import com.telvinor.android.deprecateddata.Product
import com.telvinor.android.deprecateddata.ProductSize
import com.telvinor.android.domain.config.model.SelectedLocation
import com.telvinor.android.domain.country.Country
import com.telvinor.android.testing.TestBackend
import com.telvinor.android.util.Result
import com.telvinor.backend.BackendStandIn
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class GetBasketDetailsTest {

    private val graph = TakeawayApplication.getOrderFlowComponent()

    @Test
    fun `the basket's details, subtotal and total with the restaurant's discount, delivery cost and card cost`() = runBlocking {
        graph.countryRepository().setCountry(Country(1, "nl"))
        graph.selectedLocationRepository().selectedLocation = SelectedLocation.Postcode("1011")
        // Two products of the same size p1 at 9.50 each give 19.00.
        repeat(2) {
            graph.basketRepository().getBasket("r1").add(Product().apply {
                selectedSize = ProductSize().apply { sizeid = "p1"; deliveryPrice = BigDecimal("9.50") }
            })
        }
        graph.setSelectedPaymentMethod().execute(SetSelectedPaymentMethod.Parameters(6, "r1"))

        // The cast makes the test fail with a ClassCastException if the use case returns an error.
        val details = (graph.getBasketDetails().execute(GetBasketDetails.Parameters("r1")) as Result.Success).value
        // 19.00 less 10 % pizza week, 2.50 delivery, 0.10 bag; 2.5 % card cost.
        assertEquals(
            listOf("19.00", "1.90", "2.50", "19.70", "0.49", "20.19"),
            listOf(details.productsTotal, details.discountAmount, details.deliveryCostAmount?.amount, details.subtotal, details.transactionCostAmount, details.total)
                .map { it?.setScale(2).toString() }
        )
        assertEquals(true, details.isMinimumOrderValueReached)
        // The separate use cases must return the same values as the details, wrapped in
        // Result.Success.
        assertEquals(Result.Success(details.subtotal), graph.getOrderSubtotal().execute(GetOrderSubtotal.Parameters("r1")))
        assertEquals(Result.Success(details.total), graph.getOrderTotal().execute(GetOrderTotal.Parameters("r1")))
    }

    companion object {
        private lateinit var backend: BackendStandIn

        @BeforeClass @JvmStatic fun startBackend() { backend = TestBackend.start() }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }
}
