package com.telvinor.android.repositories.voucher.repository

import org.robolectric.RuntimeEnvironment
import com.telvinor.android.commonkotlin.configuration.TakeawayConfiguration
import com.telvinor.android.domain.country.Country
import com.telvinor.android.repositories.shared.request.RequestHelper
import com.telvinor.android.repositories.voucher.datasource.SelectedVoucherLocalKeyValueDataSource
import com.telvinor.android.repositories.voucher.datasource.VoucherParameters
import com.telvinor.android.repositories.voucher.datasource.VoucherRemoteDataSource
import com.telvinor.android.testing.TestBackend
import com.telvinor.backend.BackendStandIn
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VoucherRepositoryImplTest {

    @Test
    fun `an accepted voucher is kept for its restaurant and a refused one is not`() = runBlocking {
        val helper = RequestHelper(TakeawayConfiguration(RuntimeEnvironment.getApplication()))
        val repository = VoucherRepositoryImpl(VoucherRemoteDataSource(helper), SelectedVoucherLocalKeyValueDataSource())
        fun params(code: String) = VoucherParameters(code, "r1", Country(1, "nl"), "anna@example.com", "guest-1", listOf("p1"))

        val accepted = repository.addVoucher(params("GIFT25"))
        assertEquals("GIFT25", accepted.successBody?.code)
        val refused = repository.addVoucher(params("DIAVOLA"))
        assertNull(refused.successBody)
        assertEquals(1310, refused.requestError?.errorCode)
        assertEquals("Pizza Diavola", refused.requestError?.message)
        assertEquals("GIFT25", repository.getVoucher("r1")?.code)
        assertEquals("GIFT25", repository.removeVoucher("r1")?.code)
        assertNull(repository.getVoucher("r1"))
    }

    companion object {
        private lateinit var backend: BackendStandIn

        @BeforeClass @JvmStatic fun startBackend() { backend = TestBackend.start() }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }
}
