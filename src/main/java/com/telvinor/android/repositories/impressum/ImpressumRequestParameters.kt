/*
 * Request key for one restaurant's impressum, where data-class equality compares restaurantId.
 */
package com.telvinor.android.repositories.impressum

import com.telvinor.android.repositories.service.IRequestParameters

data class ImpressumRequestParameters(val restaurantId: String) : IRequestParameters
