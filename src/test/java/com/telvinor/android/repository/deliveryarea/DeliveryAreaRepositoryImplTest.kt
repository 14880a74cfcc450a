/*
 * Tests the delivery-area repository from the order-flow component against the local test backend.
 * A restaurant that delivers to a postcode returns its minimum order value, delivery time and cost
 * ranges. One that does not deliver returns no delivery area. NEVER makes each call go to the
 * network.
 */
package com.telvinor.android.repository.deliveryarea

import com.telvinor.android.TakeawayApplication
import com.telvinor.android.commonkotlin.cachepolicy.CachePolicy
import com.telvinor.android.domain.deliveryinfo.model.DeliveryCostRangeDomainModel
import com.telvinor.android.repositories.deliveryarea.mapper.DeliveryAreaInfoMapper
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
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class DeliveryAreaRepositoryImplTest {

    /**
     * A field initialiser runs once per test instance, after the class-level backend start.
     */
    private val repository = TakeawayApplication.getOrderFlowComponent().deliveryAreaRepository()

    @Test
    fun `a restaurant's terms for an area come as cost ranges, and none where it does not deliver`() = runBlocking {
        val info = repository.getDeliveryInfo(DeliveryAreaRequestParameters("r1", "1011"), CachePolicy(CachePolicy.Type.NEVER))
        val area = info.deliveryArea!!
        assertEquals("15.00", area.mov)
        assertEquals(30, area.deliveryTime)
        // BigDecimal.equals compares scale too, so "2.50" and "2.5" differ. The expected values
        // therefore fix the exact text the backend sends, e.g. the first range runs from 0 to
        // 30.00 at a cost of 2.50.
        assertEquals(
            listOf(
                DeliveryCostRangeDomainModel(BigDecimal("0"), BigDecimal("30.00"), BigDecimal("2.50")),
                DeliveryCostRangeDomainModel(BigDecimal("30.00"), BigDecimal.ZERO, BigDecimal("0"))
            ),
            area.deliveryCostRanges
        )
        // The open-ended last range reads zero and is written back as "0".
        assertEquals("0", DeliveryAreaInfoMapper.mapToData(info).deliveryArea!!.deliveryCostRanges[1].until)
        // Restaurant r2 does not deliver to 1012, so the info carries a null deliveryArea.
        assertNull(repository.getDeliveryInfo(DeliveryAreaRequestParameters("r2", "1012"), CachePolicy(CachePolicy.Type.NEVER)).deliveryArea)
    }

    companion object {
        private lateinit var backend: BackendStandIn

        @BeforeClass @JvmStatic fun startBackend() { backend = TestBackend.start() }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }
}
