package com.telvinor.android.core.restaurantlist

import android.os.Looper
import com.telvinor.android.TakeawayApplication
import com.telvinor.android.core.restaurantlist.RestaurantListCard.Restaurant.StampCardVariation
import com.telvinor.android.domain.config.model.SelectedLocation
import com.telvinor.android.domain.country.Country
import com.telvinor.android.domain.restaurantlist.model.StampCardDomainModel
import com.telvinor.android.domain.restaurantlist.model.Variation
import com.telvinor.android.repositories.enums.SortingValue
import com.telvinor.android.testing.TestBackend
import com.telvinor.backend.BackendStandIn
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RestaurantListViewModelTest {

    @Test
    fun `the selected location's restaurants are published as open and closed sections`() = runBlocking {
        val graph = TakeawayApplication.getOrderFlowComponent()
        graph.countryRepository().setCountry(Country(1, "nl"))
        graph.selectedLocationRepository().selectedLocation = SelectedLocation.Postcode("1011")
        val viewModel = graph.restaurantListViewModel()
        // VARIANT_2 of the domain model shows up as Variation2 on the open card.
        viewModel.stampCardDomainModel = StampCardDomainModel(Variation.VARIANT_2)

        viewModel.loadRestaurantList(SortingValue.RATING)
        // Runs the tasks queued on the Robolectric main looper, so the published values are in
        // place before they are read.
        shadowOf(Looper.getMainLooper()).idle()

        val cards = viewModel.restaurantList.value!!
        assertEquals(RestaurantListCard.SectionHeader("Order from 1 restaurant"), cards[0])
        val open = cards[1] as RestaurantListCard.Restaurant
        assertEquals("Pizzeria Napoli", open.name)
        assertEquals(StampCardVariation.Variation2, open.stampCardVariation)
        // nl shows ETA ranges: the stand-in's 25-40 minutes for r1.
        assertEquals("25-40 min", open.details.first().text)
        assertEquals(RestaurantListCard.SectionHeader("Closed for delivery"), cards[2])
        // Index 3 follows the closed header, and that card is flagged closed.
        assertEquals(true, (cards[3] as RestaurantListCard.Restaurant).isClosed)
        // Loading has finished, so the loading flag reads false.
        assertFalse(viewModel.showLoadingState.value!!)
    }

    companion object {
        private lateinit var backend: BackendStandIn

        /**
         * One backend for the whole class, stopped after its last test.
         */
        @BeforeClass @JvmStatic fun startBackend() { backend = TestBackend.start() }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }
}
