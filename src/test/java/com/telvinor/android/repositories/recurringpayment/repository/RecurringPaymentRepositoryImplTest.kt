/*
 * Tests the recurring-payment repository, taken from the app's order-flow component, against the
 * local test backend. It checks how the status cache behaves under the default policy, NEVER and
 * CLEAR, after a delete, and after a refused request. The backend starts once per class in the
 * companion, and each test fetches the repository inside its body, after the start.
 */
package com.telvinor.android.repositories.recurringpayment.repository

import com.telvinor.android.TakeawayApplication
import com.telvinor.android.commonkotlin.cachepolicy.CachePolicy
import com.telvinor.android.domain.country.Country
import com.telvinor.android.repositories.recurringpayment.model.DeleteRecurringPaymentParameters
import com.telvinor.android.repositories.recurringpayment.model.GetRecurringPaymentParameters
import com.telvinor.android.testing.TestBackend
import com.telvinor.backend.BackendStandIn
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RecurringPaymentRepositoryImplTest {

    /**
     * The country lists payment method ids 6 and 18, and the status is expected to return them as
     * the strings "6" and "18".
     */
    private val country = Country(1, "nl", listOf(6, 18))
    private val anna = GetRecurringPaymentParameters(null, "anna", "tok-anna", true, country)

    private fun repository() = TakeawayApplication.getOrderFlowComponent().recurringPaymentRepository()

    @Test
    fun `the status cache follows the policy and a delete evicts it`() = runBlocking {
        val repository = repository()
        // The first call under the default policy goes to the network (200). An identical second
        // call is answered from the cache (304).
        val first = repository.getRecurringPaymentsStatus(anna)
        assertEquals(200, first.statusCode)
        assertEquals(listOf("6", "18"), first.successBody!!.availablePaymentMethodIds)
        assertEquals(304, repository.getRecurringPaymentsStatus(anna).statusCode)
        // NEVER bypasses the cache, so the answer is a fresh 200.
        assertEquals(200, repository.getRecurringPaymentsStatus(anna, CachePolicy(CachePolicy.Type.NEVER)).statusCode)
        // CLEAR serves the cached entry once, then the network again.
        assertEquals(304, repository.getRecurringPaymentsStatus(anna, CachePolicy(CachePolicy.Type.CLEAR)).statusCode)
        assertEquals(200, repository.getRecurringPaymentsStatus(anna, CachePolicy(CachePolicy.Type.CLEAR)).statusCode)

        // Deleting payment method 18 is expected to evict the cached status, so the next default
        // call goes to the network again (200, not 304).
        val deleted = repository.deleteRecurringPayment(DeleteRecurringPaymentParameters(18, null, "anna", "tok-anna", true, country))
        assertEquals(true, deleted.successBody?.ok)
        assertEquals(200, repository.getRecurringPaymentsStatus(anna).statusCode)
    }

    @Test
    fun `a refused status is not cached`() = runBlocking {
        val repository = repository()
        val wrongToken = anna.copy(credentials = "wrong")
        // The wrong credentials are refused, and the refusal is reported as errorCode 401 in
        // requestError.
        assertEquals(401, repository.getRecurringPaymentsStatus(wrongToken).requestError?.errorCode)
        assertEquals(200, repository.getRecurringPaymentsStatus(wrongToken).statusCode)
    }

    companion object {
        private lateinit var backend: BackendStandIn

        /**
         * Runs before the class, so the backend URL is set before the app's component builds its
         * repositories.
         */
        @BeforeClass @JvmStatic fun startBackend() { backend = TestBackend.start() }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }
}
