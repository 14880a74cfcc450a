/*
 * Declares the hygiene-rating repository on BffBaseRepository, typed by a parameter class and a
 * data model that have no fields. It holds the injected HygieneRatingService.
 */
package com.telvinor.android.repositories.hygienerating

import com.telvinor.android.repositories.bff.api.v1.services.HygieneRatingService
import com.telvinor.android.repositories.bff.repository.BffBaseRepository
import com.telvinor.android.repositories.hygienerating.model.HygieneRatingDataModel
import javax.inject.Inject

class HygieneRatingRequestParameters

class HygieneRatingRepository @Inject constructor(
    private val service: HygieneRatingService
) : BffBaseRepository<HygieneRatingRequestParameters, HygieneRatingDataModel>()
