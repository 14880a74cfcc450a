package com.telvinor.android.repositories.shared.request.result

/**
 * The answer of a call that only reports that it was done.
 */
class GenericOkResult : RequestResult() {
    var ok: Boolean = false
}
