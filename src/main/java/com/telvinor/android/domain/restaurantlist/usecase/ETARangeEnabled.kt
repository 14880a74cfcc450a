/*
 * Decides whether ETA ranges are enabled by loading the current country, then querying the feature
 * toggle repository with its ISO code.
 */
package com.telvinor.android.domain.restaurantlist.usecase

import com.telvinor.android.commonkotlin.error.CommonError
import com.telvinor.android.commonkotlin.result.TResult
import com.telvinor.android.domain.base.NoParamsResultUseCase
import com.telvinor.android.domain.country.repository.CountryRepository
import com.telvinor.android.domain.experiments.repository.FeatureToggleRepository

import javax.inject.Inject

class ETARangeEnabled @Inject constructor(
    private val countryRepository: CountryRepository,
    private val featureToggleRepository: FeatureToggleRepository
) : NoParamsResultUseCase<Boolean> {

    override suspend fun execute(): TResult<Boolean, CommonError> {
        // A missing country becomes an error rather than false, so callers can tell a failed load
        // from a disabled feature.
        val country = countryRepository.getCountry()
            ?: return TResult.Error(CommonError.Other(Throwable("Error loading country")))

        // A null toggle value counts as disabled, giving Success(false).
        return TResult.Success(
            featureToggleRepository.getEtaRangeEnabled(country.isoCode) ?: false
        )
    }
}
