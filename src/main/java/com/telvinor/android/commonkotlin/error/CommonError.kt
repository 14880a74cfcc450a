package com.telvinor.android.commonkotlin.error

/**
 * The error of a use case's [com.telvinor.android.commonkotlin.result.TResult].
 */
sealed class CommonError {

  data class Other(val throwable: Throwable) : CommonError()
}
