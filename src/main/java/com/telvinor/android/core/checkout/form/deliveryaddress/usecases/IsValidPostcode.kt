/*
 * Validates a postcode for the delivery address form against the country, the selected location
 * and an optional restaurant. A missing country is always an error. A missing selected location is
 * an error only when the postcode has to come from the stored address; otherwise the validator
 * simply receives a null location. When a restaurant id is given, it is resolved through the
 * restaurant repository in the current language, and a failed fetch leaves the restaurant null
 * instead of stopping validation.
 */
package com.telvinor.android.core.checkout.form.deliveryaddress.usecases

import com.telvinor.android.base.ResultUseCase
import com.telvinor.android.commonkotlin.cachepolicy.CachePolicy
import com.telvinor.android.core.checkout.form.deliveryaddress.validator.PostcodeValidator
import com.telvinor.android.domain.checkoutform.deliveryaddress.Postcode
import com.telvinor.android.domain.selectedlocation.SelectedLocationRepository
import com.telvinor.android.repositories.checkout.deliveryaddress.repository.DeliveryAddressRepository
import com.telvinor.android.repositories.config.country.CountryRepository
import com.telvinor.android.repositories.config.country.hasPostcodeInput
import com.telvinor.android.repositories.config.language.LanguageRepository
import com.telvinor.android.repositories.restaurant.RestaurantRepository
import com.telvinor.android.repositories.restaurant.datasources.RestaurantParameters
import com.telvinor.android.util.Result

import javax.inject.Inject

class IsValidPostcode @Inject constructor(
    private val countryRepository: CountryRepository,
    private val languageRepository: LanguageRepository,
    private val restaurantRepository: RestaurantRepository,
    private val selectedLocationRepository: SelectedLocationRepository,
    private val deliveryAddressRepository: DeliveryAddressRepository,
    private val postcodeValidator: PostcodeValidator
) : ResultUseCase<IsValidPostcode.Parameters, PostcodeValidator.Validation>() {

    /**
     * Both fields are optional: a null postcode falls back to the stored address, and a null
     * restaurantId skips the restaurant lookup entirely.
     */
    data class Parameters(
        val postcode: Postcode?,
        val restaurantId: String?,
    )

    override suspend fun execute(
        params: Parameters
    ): Result<PostcodeValidator.Validation> {

        val country = countryRepository.getCountry()
            ?: return Result.Error("Country is missing")

        val currentLanguage = languageRepository.getCurrentLanguage()

        val location = selectedLocationRepository.getSelectedLocation()

        /**
         * Any repository result without a successBody gives a null restaurant, so the validator
         * then runs without restaurant data.
         */
        val restaurant = params.restaurantId?.let {
            restaurantRepository.get(
                parameters = RestaurantParameters(
                    restaurantId = it,
                    language = currentLanguage
                ),
                cachePolicy = CachePolicy(CachePolicy.Type.ALWAYS)
            ).successBody?.restaurant
        }

        /**
         * The stored postcode is consulted only when the country has postcode input; otherwise a
         * missing postcode is reported as "No input". This is the one place where a missing
         * location becomes the "No location" error, and it is raised before the address lookup.
         */
        val postcode = params.postcode ?: run {
            if (country.hasPostcodeInput()) {
                val delAddressPostcode =
                    deliveryAddressRepository.getAddress(
                        deliveryAreaId = location?.deliveryAreaId ?: return Result.Error(
                            "No location"
                        ),
                        countryCode = country.isoCode
                    )?.postcode ?: return Result.Error("No input")
                Postcode(delAddressPostcode)
            } else {
                return Result.Error("No input")
            }
        }

        val validation = postcodeValidator.validate(
            postcode = postcode,
            country = country,
            restaurant = restaurant,
            selectedLocation = location
        )

        return Result.Success(validation)
    }

}
