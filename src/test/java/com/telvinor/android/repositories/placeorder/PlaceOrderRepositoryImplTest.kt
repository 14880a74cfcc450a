/*
 * Tests PlaceOrderRepositoryImpl, wired from its real remote data source and mappers, against the
 * local test backend. The companion starts that backend once for the class, and TestBackend.start
 * sets the backend URL property. The helper and repository are lazy, so the configuration is built
 * on first use inside a test, after that property is set. The test places a plain order, checks
 * that a refused product surfaces as a placement error, and maps one error code directly.
 */
package com.telvinor.android.repositories.placeorder

import com.telvinor.android.commonkotlin.configuration.TakeawayConfiguration
import com.telvinor.android.domain.checkoutform.personaldetails.EmailAddress
import com.telvinor.android.domain.checkoutform.personaldetails.FullName
import com.telvinor.android.domain.checkoutform.personaldetails.PersonalDetails
import com.telvinor.android.domain.checkoutform.personaldetails.PhoneNumber
import com.telvinor.android.domain.config.model.Language
import com.telvinor.android.domain.country.Country
import com.telvinor.android.domain.ordermode.OrderMode
import com.telvinor.android.domain.placeorder.OrderPlacementError
import com.telvinor.android.domain.placeorder.PaymentStatusDomainModel
import com.telvinor.android.domain.user.User
import com.telvinor.android.repositories.placeorder.datasource.PlaceOrderRemoteDataSource
import com.telvinor.android.repositories.placeorder.mapper.OrderMapper
import com.telvinor.android.repositories.placeorder.mapper.OrderPlacementErrorMapper
import com.telvinor.android.repositories.placeorder.mapper.PlaceOrderParameterMapper
import com.telvinor.android.repositories.placeorder.repository.PlaceOrderRepositoryImpl
import com.telvinor.android.repositories.shared.request.RequestHelper
import com.telvinor.android.repository.placeorder.PlaceOrderParameters
import com.telvinor.android.repository.placeorder.PlaceOrderParameters.OrderedProduct
import com.telvinor.android.repository.placeorder.PlaceOrderParameters.RecurringPaymentStatus
import com.telvinor.android.testing.TestBackend
import com.telvinor.backend.BackendStandIn
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PlaceOrderRepositoryImplTest {

    /**
     * Built on first use, after startBackend has set the backend URL property.
     */
    private val helper by lazy { RequestHelper(TakeawayConfiguration(RuntimeEnvironment.getApplication())) }
    private val repository by lazy {
        PlaceOrderRepositoryImpl(PlaceOrderRemoteDataSource(helper), PlaceOrderParameterMapper(), OrderMapper(), OrderPlacementErrorMapper())
    }

    /**
     * Builds a fixed order, positionally, in which only the payment method id and the product id
     * vary.
     */
    private fun order(paymentMethodId: Int, productId: String = "p1") = PlaceOrderParameters(
        "r1", PersonalDetails(FullName("Eva"), EmailAddress("eva@example.com"), PhoneNumber("0612345678")), null,
        null, null, null, false, listOf(OrderedProduct(productId, emptyList(), null)), Country(1, "nl"), Language.EN,
        null, paymentMethodId, null, "", null, null, null, "1012", "app", User.guest(), null, OrderMode.PICKUP,
        RecurringPaymentStatus.NONE, null, null, null, null, emptyList(), null
    )

    @Test
    fun `offline order completes and refusals become placement errors`() = runBlocking {
        // The test expects an order with payment method 0 to complete without counting as a
        // successful recurring payment.
        val cash = repository.placeOrder(order(0)).paymentStatus
        assertTrue(cash is PaymentStatusDomainModel.PaymentCompleted && !cash.isSuccessfulRecurringPayment)
        // runCatching turns the refusal into a value. The product id "nope" is expected to be
        // rejected and thrown as ProductNotAvailable.
        val unavailable = runCatching { repository.placeOrder(order(0, productId = "nope")) }.exceptionOrNull()
        assertEquals(OrderPlacementError.ProductNotAvailable, unavailable)
        // The error mapper is called directly: code 1302 is expected to become Voucher.Expired,
        // carrying the error's message unchanged.
        assertEquals(OrderPlacementError.Voucher.Expired("01-01-2020"), OrderPlacementErrorMapper().mapError(
            com.telvinor.android.repositories.service.RequestError(1302, "01-01-2020")
        ))
    }

    companion object {
        /**
         * Assigned in startBackend and stopped in stopBackend.
         */
        private lateinit var standIn: BackendStandIn

        @BeforeClass @JvmStatic fun startBackend() { standIn = TestBackend.start() }

        @AfterClass @JvmStatic fun stopBackend() = standIn.stop()
    }
}
