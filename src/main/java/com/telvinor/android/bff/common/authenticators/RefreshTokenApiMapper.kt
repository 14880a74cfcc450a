/*
 * Copies a token refresh answer into the data-layer token model. Any exception raised while
 * building that model is turned into ApiMapperException.
 */
package com.telvinor.android.bff.common.authenticators

import com.telvinor.android.bff.authentication.model.RefreshTokenApiModel
import com.telvinor.android.bff.common.throwable.ApiMapperException
import com.telvinor.android.data.common.authentication.RefreshTokenDataModel
import javax.inject.Inject

class RefreshTokenApiMapper @Inject constructor() {

    @Throws(ApiMapperException::class)
    fun mapToData(model: RefreshTokenApiModel): RefreshTokenDataModel =
        try {
            RefreshTokenDataModel(
                authToken = model.authToken,
                refreshToken = model.refreshToken
            )
        } catch (exception: Exception) {
            // Callers get only ApiMapperException, because the caught exception is not attached as
            // its cause.
            throw ApiMapperException()
        }
}
