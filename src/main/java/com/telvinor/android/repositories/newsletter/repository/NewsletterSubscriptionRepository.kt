/*
 * Reads an email address's newsletter subscription at the web service, or sets it and reads it,
 * and returns the result as a RequestResponse. get only forwards to request. request awaits the
 * Retrofit answer, converts any requestError found in the body, and keeps the body as success only
 * when no such error exists. Coroutine cancellation is rethrown; every other throwable becomes a
 * response with status -1 and a parsed error.
 */
package com.telvinor.android.repositories.newsletter.repository

import com.telvinor.android.repositories.newsletter.model.NewsletterSubscriptionData
import com.telvinor.android.repositories.newsletter.parameter.NewsletterSubscriptionParameters
import com.telvinor.android.repositories.service.RequestResponse
import com.telvinor.android.repositories.service.WsRequestDataSource
import com.telvinor.android.repositories.service.api.ApiRequestManager
import com.telvinor.android.repositories.service.requests.RequestErrorParser
import com.telvinor.android.repositories.shared.request.RequestHelper
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

/** The newsletter subscription of an email address at the web service (read, or set and read). */
class NewsletterSubscriptionRepository @Inject constructor(
    private val requestHelper: RequestHelper,
) : WsRequestDataSource<NewsletterSubscriptionParameters, NewsletterSubscriptionData> {

    /**
     * Public entry point; it gives the same result as request.
     */
    suspend fun get(parameters: NewsletterSubscriptionParameters): RequestResponse<NewsletterSubscriptionData> =
        request(parameters)

    override suspend fun request(params: NewsletterSubscriptionParameters): RequestResponse<NewsletterSubscriptionData> =
        try {
            // A fresh Retrofit service is built per call from the full parameters, then the
            // deferred answer is awaited.
            val response = requestHelper.getRetrofitNewsletterSubscription(params)
                .create(ApiRequestManager::class.java).deferred.await()
            // With Retrofit, body() is null on a non-success HTTP status. Then the error is null
            // too, and the response carries only the code.
            val body = response.body()
            val error = body?.requestError?.let { convertRequestError(it) }
            // A body that carries an error is dropped, so success body and error are never both
            // set. The as? cast also gives null when the body is of another type.
            RequestResponse(response.code(), (body as? NewsletterSubscriptionData)?.takeIf { error == null }, error)
        } catch (cancellation: CancellationException) {
            // Rethrown before the Throwable catch below, which would otherwise swallow
            // cancellation and let the coroutine carry on.
            throw cancellation
        } catch (throwable: Throwable) {
            // Status -1 is used when the call threw instead of answering.
            RequestResponse(-1, requestError = RequestErrorParser.parse(throwable))
        }
}
