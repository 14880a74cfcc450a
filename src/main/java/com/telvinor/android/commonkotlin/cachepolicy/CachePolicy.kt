package com.telvinor.android.commonkotlin.cachepolicy

/**
 * How a repository or an HTTP call may use its cache: [cacheExpire] is the lifetime in
 * milliseconds that [Type.EXPIRES] gives an answer.
 */
data class CachePolicy(val type: Type, val cacheExpire: Long = 0) {

  enum class Type { NEVER, ALWAYS, REFRESH, CLEAR, EXPIRES }
}
