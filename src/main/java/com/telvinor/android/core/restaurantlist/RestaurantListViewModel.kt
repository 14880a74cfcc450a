/*
 * Holds the restaurant list state for the screen. Country, language and order mode are read live
 * from repositories, a few flags are plain mutable fields, and the list is exposed as LiveData.
 * Loading reads the ETA flag, fetches the list for the selected location and hands the sorted
 * result to publishRestaurantList.
 */
package com.telvinor.android.core.restaurantlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telvinor.android.commonkotlin.result.getSuccessValueOrNull
import com.telvinor.android.domain.config.model.Language
import com.telvinor.android.domain.country.Country
import com.telvinor.android.domain.ordermode.OrderMode
import com.telvinor.android.domain.ordermode.repository.OrderModeAndOrderFlowRepository
import com.telvinor.android.domain.restaurantlist.model.StampCardDomainModel
import com.telvinor.android.domain.restaurantlist.model.Variation
import com.telvinor.android.domain.restaurantlist.usecase.ETARangeEnabled
import com.telvinor.android.domain.selectedlocation.SelectedLocationRepository
import com.telvinor.android.repositories.config.ConfigRepository
import com.telvinor.android.repositories.enums.SortingValue
import com.telvinor.android.repositories.restaurant.RestaurantListParameters
import com.telvinor.android.repositories.restaurant.RestaurantListRepository
import com.telvinor.android.repositories.restaurant.model.Cuisine
import javax.inject.Inject

/**
 * The restaurant list of the selected location, as cards with their section titles.
 */
class RestaurantListViewModel @Inject constructor(
    private val configRepository: ConfigRepository,
    private val orderModeRepository: OrderModeAndOrderFlowRepository,
    private val selectedLocationRepository: SelectedLocationRepository,
    private val restaurantListRepository: RestaurantListRepository,
    private val isEtaRangeEnabled: ETARangeEnabled
) : ViewModel() {

    /**
     * These are getters, so each read returns the repository's current value rather than one
     * captured at creation.
     */
    val country: Country get() = configRepository.country
    val language: Language get() = configRepository.currentLanguage
    val orderMode: OrderMode get() = orderModeRepository.orderMode

    var selectedCuisine: Cuisine? = null
    var minimumDeliveryCostFromEnabled = false
    var etaRangeEnabled = false
    var stampCardDomainModel = StampCardDomainModel(Variation.CONTROL)

    /**
     * Exposed as read-only LiveData but created mutable. mediator and mutable cast back to the
     * concrete type, and casting a LiveData that is not of that type throws ClassCastException.
     */
    val restaurantList: LiveData<List<RestaurantListCard>?> = MediatorLiveData()
    /**
     * Starts true before any list arrives.
     */
    val showLoadingState: LiveData<Boolean> = MutableLiveData(true)

    fun <T> mediator(liveData: LiveData<T>): MediatorLiveData<T> = liveData as MediatorLiveData<T>

    fun <T> mutable(liveData: LiveData<T>): MutableLiveData<T> = liveData as MutableLiveData<T>

    /** Loads the selected location's restaurants and publishes them sorted by [sortingValue]. */
    suspend fun loadRestaurantList(sortingValue: SortingValue) {
        // A failed ETA check leaves the range disabled.
        etaRangeEnabled = isEtaRangeEnabled.execute().getSuccessValueOrNull() ?: false
        // Without a selected location nothing is fetched and null reaches publishRestaurantList.
        val list = selectedLocationRepository.selectedLocation?.let { location ->
            restaurantListRepository.getRestaurantList(RestaurantListParameters(country, location.deliveryAreaId, language, orderMode))
        }
        // The sorting is applied only when a list was fetched.
        publishRestaurantList(list?.let { SortingTransformationLambda(it, sortingValue) })
    }
}
