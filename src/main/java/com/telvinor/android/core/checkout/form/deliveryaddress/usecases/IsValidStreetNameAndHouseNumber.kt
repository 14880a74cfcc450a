/*
 * Validates the street and house number field of the delivery address, taking the caller's value
 * or, when that is null, the value stored for the selected delivery area and country. The country
 * and the selected location are required up front, so if either is missing the call returns an
 * error before the input is looked at. The validator is given the country ISO code alongside the
 * value.
 */
package com.telvinor.android.core.checkout.form.deliveryaddress.usecases

import com.telvinor.android.base.ResultUseCase
import com.telvinor.android.core.checkout.form.deliveryaddress.validator.StreetAndHouseNumberValidator
import com.telvinor.android.domain.checkoutform.deliveryaddress.StreetAndHouseNumber
import com.telvinor.android.domain.selectedlocation.SelectedLocationRepository
import com.telvinor.android.repositories.checkout.deliveryaddress.repository.DeliveryAddressRepository
import com.telvinor.android.repositories.config.country.CountryRepository
import com.telvinor.android.util.Result

import javax.inject.Inject

class IsValidStreetNameAndHouseNumber @Inject constructor(
    private val countryRepository: CountryRepository,
    private val selectedLocationRepository: SelectedLocationRepository,
    private val deliveryAddressRepository: DeliveryAddressRepository,
    private val streetAndHouseNumberValidator: StreetAndHouseNumberValidator
) : ResultUseCase<StreetAndHouseNumber?, StreetAndHouseNumberValidator.Validation>() {

    override suspend fun execute(
        params: StreetAndHouseNumber?
    ): Result<StreetAndHouseNumberValidator.Validation> {
        val country = countryRepository.getCountry()
            ?: return Result.Error("Country is missing")

        val selectedLocation = selectedLocationRepository.getSelectedLocation()
            ?: return Result.Error("No location selected")

        // A stored address with no street value gives the same "No input" error as having no
        // stored address at all.
        val streetAndHouseNumber = params ?: run {
            val delAddressStreetAndNumber =
                deliveryAddressRepository.getAddress(
                    deliveryAreaId = selectedLocation.deliveryAreaId,
                    countryCode = country.isoCode
                )?.streetAndHouseNumber ?: return Result.Error("No input")
            StreetAndHouseNumber(delAddressStreetAndNumber)
        }

        return Result.Success(
            streetAndHouseNumberValidator.validate(streetAndHouseNumber, country.isoCode)
        )
    }

    /**
     * Overload that validates only the stored value, exactly as if null had been passed.
     */
    suspend fun execute(): Result<StreetAndHouseNumberValidator.Validation> {
        return execute(null)
    }

}
