/*
 * Loads the current country, then asks the feature toggle repository for loyalty banner content
 * keyed by that country's ISO code. It returns the content as a success, or a CommonError.Other
 * whenever either lookup yields nothing usable.
 */
package com.telvinor.android.domain.loyalty.usecase

import com.telvinor.android.commonkotlin.error.CommonError
import com.telvinor.android.commonkotlin.result.TResult
import com.telvinor.android.domain.base.NoParamsResultUseCase
import com.telvinor.android.domain.country.repository.CountryRepository
import com.telvinor.android.domain.experiments.repository.FeatureToggleRepository
import com.telvinor.android.domain.loyalty.model.LoyaltyBannerDomainModel
import javax.inject.Inject

class GetLoyaltyBannerContent @Inject constructor(
    private val countryRepository: CountryRepository,
    private val featureToggleRepository: FeatureToggleRepository
) : NoParamsResultUseCase<LoyaltyBannerDomainModel> {

    override suspend fun execute(): TResult<LoyaltyBannerDomainModel, CommonError> {
        // A null country returns an error at once, so the toggle repository is never queried
        // without an ISO code.
        val country = countryRepository.getCountry() ?: return TResult.Error(CommonError.Other(Throwable("Error loading country")))
        val loyaltyBannerDomainModel = featureToggleRepository.getLoyaltyBannerContent(country.isoCode)
        // A model equal to the all-defaults instance counts as no content
        val loyalty = if (loyaltyBannerDomainModel == null || loyaltyBannerDomainModel == LoyaltyBannerDomainModel()) {
            null
        } else {
            loyaltyBannerDomainModel
        }
        // The absent case and the empty case end in the same CommonError.Other, which differs from
        // the country failure only by its message.
        return loyalty?.let {
            TResult.Success(it)
        } ?: TResult.Error(CommonError.Other(Throwable("Error loading loyalty banner content")))
    }
}
