/*
 * Groups every input needed to place one order into a single immutable value, with a nested enum
 * for recurring-payment handling and a nested type for each ordered product line.
 */
package com.telvinor.android.repository.placeorder

import com.telvinor.android.domain.checkoutform.deliveryaddress.DeliveryAddress
import com.telvinor.android.domain.checkoutform.deliveryaddress.DeliveryNote
import com.telvinor.android.domain.checkoutform.personaldetails.PersonalDetails
import com.telvinor.android.domain.config.model.Language
import com.telvinor.android.domain.country.Country
import com.telvinor.android.domain.menurules.model.ProductAgeRestrictionDomainModel
import com.telvinor.android.domain.ordermode.OrderMode
import com.telvinor.android.domain.user.User
import java.math.BigDecimal

/**
 * As a data class it compares by field values and copy() can replace single fields. Nullable
 * properties such as deliveryAddress, orderTime or voucherCode may be absent, while the non-null
 * ones must always be supplied.
 */
data class PlaceOrderParameters(
    val restaurantId: String,
    val personalDetails: PersonalDetails,
    val deliveryAddress: DeliveryAddress?,
    val orderTime: String?,
    val cashComposition: BigDecimal?,
    val deliveryNote: DeliveryNote?,
    val subscribeToNewsletter: Boolean,
    val orderedProducts: List<OrderedProduct>,
    val country: Country,
    val language: Language,
    val clientId: String?,
    val paymentMethodId: Int,
    val bankId: String?,
    val firebaseToken: String,
    val latitude: Double?,
    val longitude: Double?,
    val googlePlaceId: String?,
    val deliveryAreaId: String,
    val applicationId: String,
    val user: User,
    val recurringPaymentPassword: String?,
    val orderMode: OrderMode,
    val useRecurringPayment: RecurringPaymentStatus,
    val voucherCode: String?,
    val takeawayPayAllowanceId: String?,
    val takeawayPayAmount: BigDecimal?,
    val takeawayPayReference: String?,
    val ageRestrictions: List<ProductAgeRestrictionDomainModel>,
    val googlePayRequestData: GooglePayRequestDomainModel?
) {

    /**
     * Selects one of three recurring-payment modes: save the payment credentials, reuse saved
     * ones, or neither.
     */
    enum class RecurringPaymentStatus {
        SAVE_CREDENTIALS,
        USE_SAVED_CREDENTIALS,
        NONE
    }

    /**
     * One product line: additionIds may be empty and note is optional. Identical lines compare
     * equal, so duplicate entries in a list cannot be told apart.
     */
    data class OrderedProduct(val id: String, val additionIds: List<String>, val note: String?)
}
