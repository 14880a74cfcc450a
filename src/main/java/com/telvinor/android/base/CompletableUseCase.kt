/*
 * A base for suspending use cases that take parameters and return a CompletableResult.
 */
package com.telvinor.android.base

import com.telvinor.android.util.CompletableResult

abstract class CompletableUseCase<ParamType> {

    abstract suspend fun execute(params: ParamType): CompletableResult
}
