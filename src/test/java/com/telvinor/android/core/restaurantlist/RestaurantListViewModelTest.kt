package com.telvinor.android.core.restaurantlist

import android.os.Looper
import com.telvinor.android.commonkotlin.configuration.TakeawayConfiguration
import com.telvinor.android.core.restaurantlist.RestaurantListCard.Restaurant.StampCardVariation
import com.telvinor.android.data.experiments.repository.FeatureToggleRepositoryImpl
import com.telvinor.android.domain.config.model.Language
import com.telvinor.android.domain.config.model.SelectedLocation
import com.telvinor.android.domain.country.Country
import com.telvinor.android.domain.ordermode.OrderMode
import com.telvinor.android.domain.restaurantlist.model.StampCardDomainModel
import com.telvinor.android.domain.restaurantlist.model.Variation
import com.telvinor.android.domain.restaurantlist.usecase.ETARangeEnabled
import com.telvinor.android.repositories.config.ConfigRepositoryImpl
import com.telvinor.android.repositories.config.country.CountryRepositoryImpl
import com.telvinor.android.repositories.config.language.LanguageRepositoryImpl
import com.telvinor.android.repositories.enums.SortingValue
import com.telvinor.android.repositories.ordermode.OrderModeAndOrderFlowRepositoryImpl
import com.telvinor.android.repositories.restaurant.RestaurantListRepositoryImpl
import com.telvinor.android.repositories.restaurant.datasources.RestaurantListLocalDataSource
import com.telvinor.android.repositories.restaurant.datasources.RestaurantListRemoteDataSource
import com.telvinor.android.repositories.restaurant.model.fallback.restaurantlist.RestaurantListItemLegacyConverter
import com.telvinor.android.repositories.selectedlocation.SelectedLocationRepositoryImpl
import com.telvinor.android.repositories.shared.request.RequestHelper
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RestaurantListViewModelTest {

    @Test
    fun `the selected location's restaurants are published as open and closed sections`() = runBlocking {
        val countries = CountryRepositoryImpl().apply { setCountry(Country(1, "nl")) }
        val languages = LanguageRepositoryImpl().apply { setCurrentLanguage(Language.EN) }
        val orderModes = OrderModeAndOrderFlowRepositoryImpl().apply { setOrderMode(OrderMode.DELIVERY) }
        val locations = SelectedLocationRepositoryImpl().apply { setSelectedLocation(SelectedLocation.Postcode("1011")) }
        val helper = RequestHelper(TakeawayConfiguration(RuntimeEnvironment.getApplication()))
        val viewModel = RestaurantListViewModel(
            ConfigRepositoryImpl(countries, languages), orderModes, locations,
            RestaurantListRepositoryImpl(
                RestaurantListRemoteDataSource(helper, RestaurantListItemLegacyConverter()), RestaurantListLocalDataSource()
            ),
            ETARangeEnabled(countries, FeatureToggleRepositoryImpl())
        )
        viewModel.stampCardDomainModel = StampCardDomainModel(Variation.VARIANT_2)

        viewModel.loadRestaurantList(SortingValue.RATING)
        shadowOf(Looper.getMainLooper()).idle()

        val cards = viewModel.restaurantList.value!!
        assertEquals(RestaurantListCard.SectionHeader("Order from 2 restaurants"), cards[0])
        val open = cards[1] as RestaurantListCard.Restaurant
        assertEquals("Pizzeria Napoli", open.name)
        assertEquals(StampCardVariation.Variation2, open.stampCardVariation)
        // nl shows ETA ranges: the stand-in's 25-40 minutes for r1.
        assertEquals("25-40 min", open.details.first().text)
        assertEquals(RestaurantListCard.SectionHeader("Closed for delivery"), cards[2])
        assertEquals(true, (cards[3] as RestaurantListCard.Restaurant).isClosed)
        assertFalse(viewModel.showLoadingState.value!!)
    }

    companion object {
        private lateinit var backend: BackendStandIn

        @BeforeClass @JvmStatic fun startBackend() { backend = TestBackend.start() }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }
}
