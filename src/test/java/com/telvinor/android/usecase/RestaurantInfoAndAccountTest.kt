package com.telvinor.android.usecase

import com.telvinor.android.TakeawayApplication
import com.telvinor.android.domain.country.Country
import com.telvinor.android.domain.placeorder.Order
import com.telvinor.android.domain.verifyaccount.model.ResendVerificationEmailData
import com.telvinor.android.repositories.impressum.ImpressumRequestParameters
import com.telvinor.android.testing.TestBackend
import com.telvinor.android.util.CompletableResult
import com.telvinor.android.util.Result
import com.telvinor.backend.BackendStandIn
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RestaurantInfoAndAccountTest {

    private val graph = TakeawayApplication.getOrderFlowComponent()

    @Test
    fun `a restaurant's impressum and menu rules`() = runBlocking {
        graph.countryRepository().setCountry(Country(1, "nl"))
        val impressum = graph.getImpressum().execute(ImpressumRequestParameters("r1")) as Result.Success
        assertEquals("Napoli B.V.", impressum.value.companyName)
        assertEquals("Pizzeria Napoli", impressum.value.restaurantName)

        val rules = graph.getMenuRules().execute(GetMenuRules.Parameters("r1")) as Result.Success
        // productRules is keyed by product id, and p2 is expected to carry the single rule
        // "spicy".
        assertEquals(listOf("spicy"), rules.value.productRules["p2"])
        // An unknown restaurant must come back as an Error whose requestError carries the HTTP
        // status. If requestError is null, the comparison fails against null.
        assertEquals(404, (graph.getMenuRules().execute(GetMenuRules.Parameters("r9")) as Result.Error).requestError?.errorCode)
    }

    @Test
    fun `resending the verification email, and saving the current order`() = runBlocking {
        graph.countryRepository().setCountry(Country(1, "nl"))
        // The address is sent in capitals and expected back in lower case, so the lookup must
        // match the address without regard to case.
        assertEquals(
            Result.Success(ResendVerificationEmailData("anna@example.com")),
            graph.resendVerificationEmail().execute("ANNA@example.com")
        )
        // An address that the backend does not know yields an Error, not an exception.
        assertTrue(graph.resendVerificationEmail().execute("nobody@example.com") is Result.Error)

        // Only the order number ORD1 and the restaurant r1 are used by the assertions below.
        val order = Order(null, "ORD1", "", "", "", "c1", "", "r1", 0, false, null)
        assertEquals(CompletableResult.Completed, graph.setCurrentOrder().execute(SetCurrentOrder.Parameters(order)))
        // The order stored under its number must equal the one passed in.
        assertEquals(order, graph.currentOrdersRepository().getOrder("ORD1"))
    }

    companion object {
        private lateinit var backend: BackendStandIn

        @BeforeClass @JvmStatic fun startBackend() { backend = TestBackend.start() }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }
}
