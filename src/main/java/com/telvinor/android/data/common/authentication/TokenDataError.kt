/*
 * Token errors; only an unknown failure wrapping its Throwable is defined.
 */
package com.telvinor.android.data.common.authentication

sealed class TokenDataError {

    data class Unknown(val throwable: Throwable) : TokenDataError()
}
