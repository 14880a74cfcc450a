package com.telvinor.android.usecase

import com.telvinor.android.TakeawayApplication
import com.telvinor.android.domain.country.Country
import com.telvinor.android.domain.user.User
import com.telvinor.android.repositories.recurringpayment.model.RecurringPaymentStatus.AUTHENTICATION_REQUIRED
import com.telvinor.android.repositories.recurringpayment.model.RecurringPaymentStatus.AVAILABLE
import com.telvinor.android.repositories.user.ClientIdsRepository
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

@RunWith(RobolectricTestRunner::class)
class GetRecurringPaymentsStatusTest {

    private val graph = TakeawayApplication.getOrderFlowComponent().apply {
        // The third argument lists the method ids 6 and 18, and these are the only keys the
        // expected maps below contain.
        countryRepository().setCountry(Country(1, "nl", listOf(6, 18)))
    }

    @Test
    fun `a guest never gets 18, a signed-in user gets both, and the saved id`() = runBlocking {
        (graph.userRepository() as ClientIdsRepository).clientId = "guest-1"
        // A guest is expected to get an entry for 6 alone.
        assertEquals(Result.Success(mapOf(6 to AUTHENTICATION_REQUIRED)), graph.getRecurringPaymentsStatus().execute())

        graph.userRepository().user = User("anna", "anna@example.com", "tok-anna")
        // Without this clear, the second execute could reuse the status that was cached for the
        // guest.
        graph.recurringPaymentRepository().clearRecurringPaymentsStatusCache()
        assertEquals(Result.Success(mapOf(6 to AVAILABLE, 18 to AUTHENTICATION_REQUIRED)), graph.getRecurringPaymentsStatus().execute())

        // A true flag stores 6 as the saved id, and a false flag for the same id leaves null.
        graph.setSavedRecurringPaymentMethodId().execute(SetSavedRecurringPaymentMethodId.Parameters(6, true))
        assertEquals(6, graph.recurringPaymentRepository().getSavedRecurringPaymentId())
        graph.setSavedRecurringPaymentMethodId().execute(SetSavedRecurringPaymentMethodId.Parameters(6, false))
        assertEquals(null, graph.recurringPaymentRepository().getSavedRecurringPaymentId())
    }

    companion object {
        private lateinit var backend: BackendStandIn

        @BeforeClass @JvmStatic fun startBackend() { backend = TestBackend.start() }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }
}
