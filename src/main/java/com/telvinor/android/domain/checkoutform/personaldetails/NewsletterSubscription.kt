package com.telvinor.android.domain.checkoutform.personaldetails

/** Whether the customer's email address gets the newsletter. */
data class NewsletterSubscription(val subscribed: Boolean)
