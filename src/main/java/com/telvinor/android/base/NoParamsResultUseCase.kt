/*
 * A base for suspending use cases that take no parameters and return a Result.
 */
package com.telvinor.android.base

import com.telvinor.android.util.Result

abstract class NoParamsResultUseCase<ResultType> {

    abstract suspend fun execute(): Result<ResultType>
}
