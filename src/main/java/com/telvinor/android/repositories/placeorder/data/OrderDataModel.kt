/*
 * Raw fields of the order placement answer, each nullable and null by default. OrderMapper in
 * PlaceOrderRepositoryImpl turns them into the domain result.
 */
package com.telvinor.android.repositories.placeorder.data

import com.telvinor.android.repositories.shared.request.result.RequestResult

/** The web service's answer to a placed (or reserved) order. */
class OrderDataModel : RequestResult() {
    var orderNumber: String? = null
    var orderInformation: String? = null
    var foodTrackerUrl: String? = null
    var foodTrackerShareUrl: String? = null
    var clientId: String? = null
    var adjustClientId: String? = null
    /**
     * Kept as a string, not a Boolean.
     */
    var recurringPaymentSuccessful: String? = null
    var invoiceKey: String? = null
    var paymentUrl: String? = null
    /**
     * Also a string, like recurringPaymentSuccessful.
     */
    var externalPayment: String? = null
}
