package com.telvinor.android.repositories.shared.request.result

import com.telvinor.android.requests.result.RequestError

/**
 * The parsed answer of a web service call. Each call's answer is a subclass; [requestError] is set
 * when the service refused the request.
 */
open class RequestResult {
    var requestError: RequestError? = null
    var emergencyMessage: String? = null
}
