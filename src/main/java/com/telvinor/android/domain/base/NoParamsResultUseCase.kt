/*
 * A use case run with no arguments; its suspending execute returns a TResult typed by the value
 * and CommonError.
 */
package com.telvinor.android.domain.base

import com.telvinor.android.commonkotlin.error.CommonError
import com.telvinor.android.commonkotlin.result.TResult

interface NoParamsResultUseCase<T> {

    suspend fun execute(): TResult<T, CommonError>
}
