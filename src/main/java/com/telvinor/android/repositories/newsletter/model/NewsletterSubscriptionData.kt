package com.telvinor.android.repositories.newsletter.model

import com.telvinor.android.repositories.shared.request.result.RequestResult

/** The web service's answer on an email address's newsletter subscription. */
class NewsletterSubscriptionData : RequestResult() {
    var subscribed: Boolean = false
}
