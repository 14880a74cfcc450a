/*
 * Turns stored newsletter subscription data into its domain model; only the subscribed flag is
 * carried over.
 */
package com.telvinor.android.core.checkout.form.personaldetails.mapper

import com.telvinor.android.domain.checkoutform.personaldetails.NewsletterSubscription
import com.telvinor.android.repositories.newsletter.model.NewsletterSubscriptionData
import javax.inject.Inject

class NewsletterSubscriptionMapper @Inject constructor() {
    fun map(data: NewsletterSubscriptionData): NewsletterSubscription = NewsletterSubscription(data.subscribed)
}
