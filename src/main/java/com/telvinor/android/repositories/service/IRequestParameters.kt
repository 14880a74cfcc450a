package com.telvinor.android.repositories.service

/**
 * Marks the parameters of a web service request.
 */
interface IRequestParameters
