package com.telvinor.android.repositories.service

/**
 * An error that a web service request ended with.
 */
open class RequestError(
    val errorCode: Int? = null,
    override val message: String? = null,
    val startMessage: String? = null,
    val endMessage: String? = null
) : Throwable(message)
