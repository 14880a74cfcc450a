package com.telvinor.android.usecase

import com.telvinor.android.TakeawayApplication
import com.telvinor.android.core.payment.SetSelectedPaymentMethod
import com.telvinor.android.deprecateddata.Product
import com.telvinor.android.deprecateddata.ProductSize
import com.telvinor.android.domain.config.model.SelectedLocation
import com.telvinor.android.domain.country.Country
import com.telvinor.android.testing.TestBackend
import com.telvinor.android.usecase.checkout.IsValidPaymentMethod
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
class GetPaymentMethodsTest {

    /**
     * JUnit builds a new test instance for each test method, so this component is fetched again
     * for every test.
     */
    private val graph = TakeawayApplication.getOrderFlowComponent()

    @Test
    fun `a restaurant's payment methods, and iDEAL is valid only with a bank`() = runBlocking {
        graph.countryRepository().setCountry(Country(1, "nl"))
        graph.selectedLocationRepository().selectedLocation = SelectedLocation.Postcode("1011")
        graph.basketRepository().getBasket("r1").add(Product().apply {
            selectedSize = ProductSize().apply { sizeid = "p1"; deliveryPrice = BigDecimal("9.50") }
        })
        // The cast turns any Error result into a ClassCastException, which fails the test with
        // that exception.
        val methods = graph.getPaymentMethods().execute(GetPaymentMethods.Parameters("r1")) as Result.Success
        // assertEquals on lists also compares order, so the methods must come back in exactly this
        // order.
        assertEquals(listOf("0", "3", "6", "18", "13"), methods.value.map { it.id })

        // The selection must be stored before the check, because the check takes only the
        // restaurant id and no method id.
        suspend fun validWith(methodId: Int): Result<Boolean> {
            graph.setSelectedPaymentMethod().execute(SetSelectedPaymentMethod.Parameters(methodId, "r1"))
            return graph.isValidPaymentMethod().execute(IsValidPaymentMethod.Parameters("r1"))
        }
        assertEquals(Result.Success(false), validWith(3))
        assertEquals(Result.Success(true), validWith(6))
    }

    companion object {
        private lateinit var backend: BackendStandIn

        /**
         * One server serves every test of the class; it starts before the first test and stops
         * after the last.
         */
        @BeforeClass @JvmStatic fun startBackend() { backend = TestBackend.start() }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }
}
