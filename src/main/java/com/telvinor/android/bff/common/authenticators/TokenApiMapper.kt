/*
 * Converts the token-exchange API model into the data-layer token model.
 */
package com.telvinor.android.bff.common.authenticators

import com.telvinor.android.bff.authentication.model.TokenApiModel
import com.telvinor.android.bff.common.throwable.ApiMapperException
import com.telvinor.android.data.common.authentication.TokenDataModel
import javax.inject.Inject

class TokenApiMapper @Inject constructor() {

    /**
     * Any Exception raised while building the data model is rethrown as ApiMapperException, so
     * callers see one exception type for mapping failures.
     */
    @Throws(ApiMapperException::class)
    fun mapToData(model: TokenApiModel): TokenDataModel =
        try {
            TokenDataModel(
                accessToken = model.accessToken,
                refreshToken = model.refreshToken
            )
        } catch (exception: Exception) {
            throw ApiMapperException()
        }
}
