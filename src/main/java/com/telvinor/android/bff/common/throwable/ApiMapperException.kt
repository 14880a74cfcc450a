package com.telvinor.android.bff.common.throwable

/** An API answer that could not be mapped to the data layer's model. */
class ApiMapperException : Exception()
