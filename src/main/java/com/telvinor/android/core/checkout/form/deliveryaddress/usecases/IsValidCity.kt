/*
 * Validates a city for the delivery address form, using either the city passed in or, when none is
 * given, the city stored for the selected delivery area in the current country. The country and
 * the selected location are looked up before the input is checked. So if either is missing, the
 * call ends with an error even when a city was passed.
 */
package com.telvinor.android.core.checkout.form.deliveryaddress.usecases

import com.telvinor.android.base.ResultUseCase
import com.telvinor.android.core.checkout.form.deliveryaddress.validator.CityValidator
import com.telvinor.android.domain.checkoutform.deliveryaddress.City
import com.telvinor.android.domain.selectedlocation.SelectedLocationRepository
import com.telvinor.android.repositories.checkout.deliveryaddress.repository.DeliveryAddressRepository
import com.telvinor.android.repositories.config.country.CountryRepository
import com.telvinor.android.util.Result

import javax.inject.Inject

class IsValidCity @Inject constructor(
    private val countryRepository: CountryRepository,
    private val selectedLocationRepository: SelectedLocationRepository,
    private val deliveryAddressRepository: DeliveryAddressRepository,
    private val cityValidator: CityValidator
) : ResultUseCase<City?, CityValidator.Validation>() {

    override suspend fun execute(params: City?): Result<CityValidator.Validation> {
        val country = countryRepository.getCountry() ?: return Result.Error("No country")
        val selectedDeliveryLocation = selectedLocationRepository.getSelectedLocation()
            ?: return Result.Error("No location")

        // Without an explicit city, fall back to the stored delivery address
        val city = params ?: City(deliveryAddressRepository.getAddress(selectedDeliveryLocation.deliveryAreaId, country.isoCode)?.city
            ?: return Result.Error("No input"))
        val validation = cityValidator.validate(city)

        return Result.Success(validation)
    }

    /**
     * Validates only the stored city. It succeeds only when the country, the selected location and
     * a stored address with a city all exist.
     */
    suspend fun execute(): Result<CityValidator.Validation> {
        return execute(null)
    }
}
