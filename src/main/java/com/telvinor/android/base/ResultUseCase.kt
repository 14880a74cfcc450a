/*
 * A base for suspending use cases that turn parameters of one type into a Result.
 */
package com.telvinor.android.base

import com.telvinor.android.util.Result

abstract class ResultUseCase<ParamType, ResultType> {

    abstract suspend fun execute(params: ParamType): Result<ResultType>
}
